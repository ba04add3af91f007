/*
 * Slot router block entity whose routing is inherited from BaseEntityEnergyRouter. This class
 * gives its type, name and constructor numbers, and it opens a SlotRouterMenu.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.SlotRouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class SlotRouterEntity extends BaseEntityEnergyRouter {

    public SlotRouterEntity(BlockPos pos, BlockState state) {
        // The numbers match RouterEntity's 15, 15, -1, 16, but they begin with 17, 17 instead of
        // 20, 20 and stop after 16.
        super(EntitiesRegistry.SLOT_ROUTER_ENTITY.get(), pos, state, 17, 17, "Slot Router", 15, 15, -1, 16);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new SlotRouterMenu(id, inventory, this, this.data);
    }
}
