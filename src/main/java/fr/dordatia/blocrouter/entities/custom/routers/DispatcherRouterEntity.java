/*
 * Dispatcher router block entity whose routing is all inherited from BaseEntityEnergyRouter. This
 * class supplies only its entity type, display name and constructor numbers, and it opens a
 * DispatcherRouterMenu.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.DispatcherRouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class DispatcherRouterEntity extends BaseEntityEnergyRouter {

    public DispatcherRouterEntity(BlockPos pos, BlockState state) {
        // Its trailing numbers 13, 14, 13, 15 differ from those of every other router in this
        // package.
        super(EntitiesRegistry.DISPATCHER_ROUTER_ENTITY.get(), pos, state, 16, 16, "Dispatcher Router", 13, 14, 13, 15);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new DispatcherRouterMenu(id, inventory, this, this.data);
    }
}
