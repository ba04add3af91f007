// Stand-in for Minecraft 1.19.2's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    // The client's copy, kept in step by m_38946_.
    private AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        f_38840_ = containerId;
    }

    public void setRemote(AbstractContainerMenu remote) { this.remote = remote; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) { dataSlots.add(data); }

    protected static void m_38869_(Container container, int expected) {
        if (container.m_6643_() < expected) {
            throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + expected);
        }
    }

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0);
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    // Merges into matching stacks first, then fills empty slots; shrinks the given stack.
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.m_7993_();
                if (!slot.m_5857_(stack)) {
                    continue;
                }
                int max = Math.min(slot.m_6641_(), stack.m_41741_());
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < max) {
                    int amount = Math.min(max - in.m_41613_(), stack.m_41613_());
                    in.m_41769_(amount);
                    stack.m_41774_(amount);
                    slot.m_5852_(in);
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && max > 0) {
                    slot.m_5852_(stack.m_41620_(max));
                    moved = true;
                }
            }
        }
        return moved;
    }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    // Only the throw outside the window (slot -999) is played here.
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // The button is ignored, so a right click throws the whole stack, where Minecraft throws
        // just one item.
        if (slotId == -999 && !carried.m_41619_()) {
            player.m_36176_(carried, true);
            carried = ItemStack.f_41583_;
        }
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    public MenuType<?> m_6772_() { return menuType; }

    // Copies changed slots and data into the client's menu.
    public void m_38946_() {
        if (remote == null) {
            return;
        }
        for (int i = 0; i < Math.min(f_38839_.size(), remote.f_38839_.size()); i++) {
            ItemStack here = f_38839_.get(i).m_7993_();
            Slot there = remote.f_38839_.get(i);
            ItemStack old = there.m_7993_();
            if (!ItemStack.m_150942_(here, old) || here.m_41613_() != old.m_41613_()) {
                there.m_5852_(here.m_41777_());
            }
        }
        for (int i = 0; i < Math.min(dataSlots.size(), remote.dataSlots.size()); i++) {
            ContainerData here = dataSlots.get(i);
            ContainerData there = remote.dataSlots.get(i);
            for (int j = 0; j < Math.min(here.m_6499_(), there.m_6499_()); j++) {
                if (here.m_6413_(j) != there.m_6413_(j)) {
                    there.m_8050_(j, here.m_6413_(j));
                }
            }
        }
    }
}
