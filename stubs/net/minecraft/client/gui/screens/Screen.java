// Stand-in for Minecraft's Screen (see README): rendering does nothing.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.network.chat.Component;

public class Screen {
    private final List<AbstractWidget> widgets = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    protected final ItemRenderer f_96542_ = new ItemRenderer();

    protected Screen(Component title) {}

    protected void m_7856_() {}

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> getWidgets() {
        return widgets;
    }

    /**
     * Draws nothing in this stub, unlike Minecraft's Screen, which renders every widget added
     * through m_142416_.
     */
    public void m_6305_(PoseStack pose, int x, int y, float tick) {}

    public void m_7333_(PoseStack pose) {}

    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {}

    public boolean m_6375_(double x, double y, int button) {
        return widgets.stream().anyMatch(widget -> widget.m_6375_(x, y, button));
    }
}
