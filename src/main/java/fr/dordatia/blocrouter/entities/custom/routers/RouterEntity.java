/*
 * Plain router block entity whose routing is inherited from BaseEntityEnergyRouter. This class
 * gives its type, name and constructor numbers, and it opens a RouterMenu.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.RouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class RouterEntity extends BaseEntityEnergyRouter {

    public RouterEntity(BlockPos pos, BlockState state) {
        // These are the same numbers as EnderRouterEntity uses, so changing them here alone makes
        // the two routers behave differently.
        super(EntitiesRegistry.ROUTER_ENTITY.get(), pos, state, 20, 20, "Router", 15, 15, -1, 16, 17, 18, 19);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new RouterMenu(id, inventory, this, this.data);
    }
}
