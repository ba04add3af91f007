package fr.dordatia.blocrouter.gui.menu.slot;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot that takes only a teleportation card; the block entity's item handler refuses other items.
 */
public class TeleportationCardSlot extends SlotItemHandler {

    /**
     * Adds no check of its own; what the slot takes is decided by the handler's isItemValid.
     */
    public TeleportationCardSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }
}
