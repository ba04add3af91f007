/*
 * Ender router block entity whose routing is inherited from BaseEntityEnergyRouter. This class
 * fixes its type, name and constructor numbers, and it opens an EnderRouterMenu.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.EnderRouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class EnderRouterEntity extends BaseEntityEnergyRouter {

    public EnderRouterEntity(BlockPos pos, BlockState state) {
        // It passes the same numbers as RouterEntity, so the two differ only in entity type, name
        // and menu.
        super(EntitiesRegistry.ENDER_ROUTER_ENTITY.get(), pos, state, 20, 20, "Ender Router", 15, 15, -1, 16, 17, 18, 19);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new EnderRouterMenu(id, inventory, this, this.data);
    }
}
