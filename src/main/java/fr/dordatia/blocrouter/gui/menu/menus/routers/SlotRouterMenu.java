/*
 * Builds the slot router's container menu over BaseContainerMenuEnergy, adding seventeen
 * item-handler slots from the block entity. The buffer constructor resolves the entity through
 * getCasterEntity with a new 17-entry SimpleContainerData and delegates to the main constructor.
 * That constructor makes no m_38869_ call; it adds the slots inside ifPresent and then gives the
 * data to m_38884_. m_6875_ checks against the slot router block.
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

public class SlotRouterMenu extends BaseContainerMenuEnergy {

    public SlotRouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        // Seventeen entries, one per handler index 0 to 16 added below.
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(17));
    }

    public SlotRouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.SLOT_ROUTER_MENU.get(), data, entity);

        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            // Indices 0 to 8 fill a 3-by-3 grid from (12, 18) in 18-pixel steps, indices 9 to 11
            // the column at x 116, and 12 to 14 the column at x 134.
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 12, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 1, 30, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 2, 48, 18));

            this.m_38897_(new SlotItemHandler(itemHandler, 3, 12, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 4, 30, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 5, 48, 36));

            this.m_38897_(new SlotItemHandler(itemHandler, 6, 12, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 7, 30, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 8, 48, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 9, 116, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 10, 116, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 11, 116, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 12, 134, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 13, 134, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 14, 134, 54));

            this.m_38897_(new UpgradeSlot(itemHandler, 15, 180, 5));
            // There is only one pattern slot, index 16, and it sits under the upgrade slot at x
            // 180.
            this.m_38897_(new PatternSlot(itemHandler, 16, 180, 23));

        });

        this.m_38884_(data);
    }

    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                BlocksRegistry.BLOCK_SLOT_ROUTER.get());
    }

}
