package fr.dordatia.blocrouter.gui.menu.slot;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Slot that takes only a routing pattern; the block entity's item handler refuses other items.
 */
public class PatternSlot extends SlotItemHandler {

    /**
     * Adds no check of its own; what the slot takes is decided by the handler's isItemValid.
     */
    public PatternSlot(IItemHandler itemHandler, int index, int x, int y) {
        super(itemHandler, index, x, y);
    }
}
