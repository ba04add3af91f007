/*
 * Builds the menu for a machine block entity. After the 36 player slots, it adds one slot for each
 * slot of the entity's item handler, in rows of three, and then tracks the data values. The buffer
 * constructor finds the entity from the position written into the opening buffer.
 */
package fr.dordatia.blocrouter.gui.menu.menus;

import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu shared by the retrievers, scatters, the energy scatter and the buffer: their slots in a
 * three-by-three grid and the two energy values.
 */
public class MachineMenu extends BaseContainerMenuEnergy {

    public MachineMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(2));
    }

    public MachineMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.MACHINE_MENU.get(), data, entity);
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            for (int i = 0; i < itemHandler.getSlots(); i++) {
                // Slots sit three per row from (62, 17), 18 pixels apart: slot 4 is at column 1,
                // row 1, which is (80, 35). A handler with more than nine slots would continue
                // downward.
                this.m_38897_(new SlotItemHandler(itemHandler, i, 62 + (i % 3) * 18, 17 + (i / 3) * 18));
            }
        });
        // Adding the data to the menu lets the two values in the client's SimpleContainerData
        // follow those on the server.
        this.m_38884_(data);
    }
}
