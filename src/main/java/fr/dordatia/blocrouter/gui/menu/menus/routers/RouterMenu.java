/*
 * Builds the basic router's container menu over BaseContainerMenuEnergy with twenty item-handler
 * slots from the block entity. The buffer constructor obtains the entity via getCasterEntity and a
 * fresh 20-entry SimpleContainerData, then defers to the main constructor. There m_38869_ runs
 * first, the slots are added inside the capability's ifPresent, and the data goes to m_38884_
 * afterward. m_6875_ tests against the router block at the entity's position.
 */
package fr.dordatia.blocrouter.gui.menu.menus.routers;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;
import fr.dordatia.blocrouter.gui.menu.slot.PatternSlot;
import fr.dordatia.blocrouter.gui.menu.slot.UpgradeSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class RouterMenu extends BaseContainerMenuEnergy {

    public RouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        // The 20 here matches the m_38869_ argument and handler indices 0 to 19 used below.
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(20));

    }

    public RouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.ROUTER_MENU.get(), data, entity);
        this.m_38869_(inv, 20);
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            // Nine slots form a 3-by-3 grid with 18-pixel spacing from (12, 18); index i maps to
            // column i % 3 and row i / 3, so index 7 sits at (30, 54).
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 12, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 1, 30, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 2, 48, 18));

            this.m_38897_(new SlotItemHandler(itemHandler, 3, 12, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 4, 30, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 5, 48, 36));

            this.m_38897_(new SlotItemHandler(itemHandler, 6, 12, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 7, 30, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 8, 48, 54));

            // Indices 9 to 11 fill the column at x 116 and indices 12 to 14 the column at x 134,
            // one slot per row.
            this.m_38897_(new SlotItemHandler(itemHandler, 9, 116, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 10, 116, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 11, 116, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 12, 134, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 13, 134, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 14, 134, 54));

            // The upgrade slot at index 15 heads the x 180 column; the four pattern slots 16 to 19
            // follow it at y 23 to 77.
            this.m_38897_(new UpgradeSlot(itemHandler, 15, 180, 5));

            this.m_38897_(new PatternSlot(itemHandler, 16, 180, 23));
            this.m_38897_(new PatternSlot(itemHandler, 17, 180, 41));
            this.m_38897_(new PatternSlot(itemHandler, 18, 180, 59));
            this.m_38897_(new PatternSlot(itemHandler, 19, 180, 77));

        });

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                BlocksRegistry.BLOCK_ROUTER.get());
    }

}
