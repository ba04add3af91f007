// Stand-in for Forge's ItemStackHandler (see README): slots of up to 64 items.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }
        if (!isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack existing = stacks.get(slot);
        // The limit is a fixed 64; Forge asks an overridable getSlotLimit, which defaults to 64.
        int accepted = Math.min(Math.min(64, stack.m_41741_()) - existing.m_41613_(), stack.m_41613_());
        if (accepted <= 0 || !existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) {
            return stack;
        }
        if (!simulate) {
            if (existing.m_41619_()) {
                stacks.set(slot, copy(stack, accepted));
            } else {
                existing.m_41769_(accepted);
            }
            onContentsChanged(slot);
        }
        return copy(stack, stack.m_41613_() - accepted);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(Math.min(amount, existing.m_41741_()), existing.m_41613_());
        if (amount <= 0 || existing.m_41619_()) {
            return ItemStack.f_41583_;
        }
        if (!simulate) {
            stacks.set(slot, copy(existing, existing.m_41613_() - taken));
            onContentsChanged(slot);
        }
        return copy(existing, taken);
    }

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_()) {
                CompoundTag item = new CompoundTag();
                item.m_128405_("Slot", i);
                items.add(stacks.get(i).m_41739_(item));
            }
        }
        CompoundTag nbt = new CompoundTag();
        nbt.m_128365_("Items", items);
        nbt.m_128405_("Size", stacks.size());
        return nbt;
    }

    public void deserializeNBT(CompoundTag nbt) {
        stacks = NonNullList.m_122780_(nbt.m_128425_("Size", 3) ? nbt.m_128451_("Size") : stacks.size(), ItemStack.f_41583_);
        ListTag items = nbt.m_128437_("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.m_128728_(i);
            // Slot numbers outside the stored size throw here, where Forge skips them, and no
            // onLoad hook runs after loading.
            stacks.set(item.m_128451_("Slot"), ItemStack.m_41712_(item));
        }
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {}

    private static ItemStack copy(ItemStack stack, int size) {
        if (size <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }
}
