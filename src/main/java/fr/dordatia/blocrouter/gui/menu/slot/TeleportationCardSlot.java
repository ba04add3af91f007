package fr.dordatia.blocrouter.gui.menu.slot;

import fr.dordatia.blocrouter.items.ItemsRegistry;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot that takes only a teleportation card.
 */
public class TeleportationCardSlot extends SlotItemHandler {

    public TeleportationCardSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return stack.m_41720_() == ItemsRegistry.ITEM_TELEPORTATION_CARD.get() && super.m_5857_(stack);
    }
}
