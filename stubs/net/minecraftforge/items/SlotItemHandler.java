// Stand-in for Forge's SlotItemHandler (see README).
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    private final int index;

    public SlotItemHandler(IItemHandler handler, int index, int x, int y) {
        super(new SimpleContainer(0), index, x, y);
        this.handler = handler;
        this.index = index;
    }

    public boolean m_5857_(ItemStack stack) {
        return !stack.m_41619_() && handler.isItemValid(index, stack);
    }

    public ItemStack m_7993_() {
        return handler.getStackInSlot(index);
    }

    /**
     * Needs an ItemStackHandler, where Forge casts to IItemHandlerModifiable.
     */
    public void m_5852_(ItemStack stack) {
        ((ItemStackHandler) handler).setStackInSlot(index, stack);
        m_6654_();
    }

    /**
     * Fixed here; Forge returns the handler's getSlotLimit.
     */
    public int m_6641_() {
        return 64;
    }

    public ItemStack m_6201_(int amount) {
        return handler.extractItem(index, amount, false);
    }

    public boolean m_8010_(Player player) {
        return !handler.extractItem(index, 1, true).m_41619_();
    }
}
