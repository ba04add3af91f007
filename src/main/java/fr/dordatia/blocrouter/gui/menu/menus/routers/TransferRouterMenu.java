/*
 * Builds the transfer router's container menu over BaseContainerMenuEnergy with a 2-entry data
 * block and no item slots. The buffer constructor resolves the entity through getCasterEntity and
 * delegates. The main constructor passes 2 to m_38869_ and the data to m_38884_, and m_6875_
 * checks against the transfer router block.
 */
package fr.dordatia.blocrouter.gui.menu.menus.routers;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuEnergy;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class TransferRouterMenu extends BaseContainerMenuEnergy {

    public TransferRouterMenu(int id, Inventory inv, FriendlyByteBuf extraData) {

        this(id, inv, getCasterEntity(inv, extraData), new SimpleContainerData(2));
    }

    public TransferRouterMenu(int id, Inventory inv, BaseEntityEnergy entity, ContainerData data) {
        super(id, inv, MenuTypes.TRANSFER_ROUTER_MENU.get(), data, entity);
        this.m_38869_(inv, 2);
        // The ifPresent lambda is empty, so no slots are added even when an item handler exists.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(itemHandler -> {

        });

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(this.level, this.blockEntity.m_58899_()), player,
                BlocksRegistry.BLOCK_TRANSFER_ROUTER.get());
    }

}
