// Stand-in for Minecraft 1.19.2's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
    private final Container container;
    private final int slot;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public boolean m_5857_(ItemStack stack) { return true; }

    public int m_6641_() { return 64; }

    public ItemStack m_7993_() { return container.m_8020_(slot); }

    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }

    /**
     * Does nothing here, while Minecraft's Slot passes the change on to its container.
     */
    public void m_6654_() {}

    public ItemStack m_6201_(int amount) { return container.m_8020_(slot).m_41620_(amount); }

    public boolean m_8010_(Player player) { return true; }
}
