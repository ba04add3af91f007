/*
 * Sets up the ender router's container menu over BaseContainerMenuEnergy, exposing twenty
 * item-handler slots of the block entity. The buffer constructor resolves the entity through
 * getCasterEntity with a new 20-entry SimpleContainerData and delegates to the main constructor.
 * That constructor calls m_38869_, adds the slots only when an item handler is present, then
 * passes the data to m_38884_. m_6875_ checks against the ender router block at the entity's
 * position.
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

public class EnderRouterMenu extends BaseContainerMenuEnergy {

    public EnderRouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        // Twenty entries, the same count passed to m_38869_ and covered by handler indices 0 to
        // 19.
        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(20));
    }

    public EnderRouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.ENDER_ROUTER_MENU.get(), data, entity);
        this.m_38869_(inv, 20);
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {
            // Indices 0 to 8 form a 3-by-3 grid with 18-pixel steps: index i is at x = 12 + 18*(i
            // % 3), y = 18 + 18*(i / 3), so index 5 is at (48, 36).
            this.m_38897_(new SlotItemHandler(itemHandler, 0, 12, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 1, 30, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 2, 48, 18));

            this.m_38897_(new SlotItemHandler(itemHandler, 3, 12, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 4, 30, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 5, 48, 36));

            this.m_38897_(new SlotItemHandler(itemHandler, 6, 12, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 7, 30, 54));
            this.m_38897_(new SlotItemHandler(itemHandler, 8, 48, 54));

            // Indices 9 to 14 fill two columns at x 116 and 134, three rows each at y 18, 36 and
            // 54.
            this.m_38897_(new SlotItemHandler(itemHandler, 9, 116, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 10, 116, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 11, 116, 54));

            this.m_38897_(new SlotItemHandler(itemHandler, 12, 134, 18));
            this.m_38897_(new SlotItemHandler(itemHandler, 13, 134, 36));
            this.m_38897_(new SlotItemHandler(itemHandler, 14, 134, 54));

            this.m_38897_(new UpgradeSlot(itemHandler, 15, 180, 5));

            // Four pattern slots, indices 16 to 19, stack down the x 180 column from y 23 in
            // 18-pixel steps, under the upgrade slot at y 5.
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
                BlocksRegistry.BLOCK_ENDER_ROUTER.get());
    }

}
