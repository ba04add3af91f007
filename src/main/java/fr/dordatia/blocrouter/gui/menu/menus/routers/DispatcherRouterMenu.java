/*
 * Sets up the dispatcher router's container menu on top of BaseContainerMenuEnergy, placing
 * sixteen of the block entity's item-handler slots. The buffer constructor resolves the entity
 * with getCasterEntity and a new 16-entry SimpleContainerData, then delegates to the main
 * constructor. That constructor adds the slots first and passes the data to m_38884_ last. m_6875_
 * returns m_38889_'s result for the entity's position and the dispatcher router block.
 */
package fr.dordatia.blocrouter.gui.menu.menus.routers;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;
import fr.dordatia.blocrouter.gui.menu.slot.PatternSlot;
import fr.dordatia.blocrouter.gui.menu.slot.TeleportationCardSlot;
import fr.dordatia.blocrouter.gui.menu.slot.UpgradeSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class DispatcherRouterMenu extends BaseContainerMenuEnergy {

    public DispatcherRouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        // Sixteen entries, matching both the count given to m_38869_ and handler indices 0 to 15.
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(16));
    }

    public DispatcherRouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.DISPATCHER_ROUTER_MENU.get(), data, entity);
        this.m_38869_(inv, 16);
        // If the entity exposes no item handler capability, ifPresent skips the lambda and no item
        // slots are added.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            // Indices 0 to 11 form a 4-by-3 grid at 18-pixel spacing: index i sits at x = 12 +
            // 18*(i % 4), y = 18 + 18*(i / 4), so index 6 lands at (48, 36).
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 12, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 1, 30, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 2, 48, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 3, 66, 18));

            this.m_38897_(new SlotItemHandler(itemHandler, 4, 12, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 5, 30, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 6, 48, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 7, 66, 36));

            this.m_38897_(new SlotItemHandler(itemHandler, 8, 12, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 9, 30, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 10, 48, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 11, 66, 54));

            // Handler index 13 is added before index 12, so the call order here does not follow
            // handler index order; both sit in the column at x 134.
            this.m_38897_(new TeleportationCardSlot(itemHandler, 13, 134, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 12, 134, 36));
            this.m_38897_(new UpgradeSlot(itemHandler, 14, 180, 5));
            this.m_38897_(new PatternSlot(itemHandler, 15, 180, 23));

        });

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                BlocksRegistry.BLOCK_DISPATCHER_ROUTER.get());
    }

}
