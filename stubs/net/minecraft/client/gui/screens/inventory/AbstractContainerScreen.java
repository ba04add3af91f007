// Stand-in for Minecraft's AbstractContainerScreen (see README).
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97735_;
    protected int f_97736_;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
    }

    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    /**
     * Only the background hook runs here, while Minecraft also draws the slots, their items and
     * the labels.
     */
    public void m_6305_(PoseStack pose, int x, int y, float tick) {
        m_7286_(pose, tick, x, y);
    }

    protected abstract void m_7286_(PoseStack pose, float tick, int x, int y);

    /**
     * Shows no tooltip here, unlike Minecraft, which draws the hovered slot's item tooltip.
     */
    protected void m_7025_(PoseStack pose, int x, int y) {}

    // Clicks on real slots go to the server menu directly; a click that no widget takes and that
    // falls outside the window is slot -999, which throws the carried stack.
    public boolean m_6375_(double x, double y, int button) {
        if (!super.m_6375_(x, y, button) && m_7467_(x, y, f_97735_, f_97736_, button)) {
            m_6597_(null, -999, button, ClickType.PICKUP);
        }
        return true;
    }

    protected boolean m_7467_(double x, double y, int left, int top, int button) {
        return x < left || y < top || x >= left + f_97726_ || y >= top + f_97727_;
    }

    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {
        f_97732_.m_150399_(slotId, button, type, Minecraft.getInstance().player);
    }

    public T m_6262_() {
        return f_97732_;
    }
}
