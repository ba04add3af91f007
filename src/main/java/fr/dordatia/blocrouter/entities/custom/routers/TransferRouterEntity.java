/*
 * Transfer router block entity that overrides getSource so items come from the block on the side
 * opposite its facing, and it opens a TransferRouterMenu. The rest of its routing is inherited
 * from BaseEntityEnergyRouter, with its own small set of constructor numbers.
 */
package fr.dordatia.blocrouter.entities.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.routers.TransferRouterMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public class TransferRouterEntity extends BaseEntityEnergyRouter {

    public TransferRouterEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.TRANSFER_ROUTER_ENTITY.get(), pos, state, 0, 2, "Transfer Router", 0, -1, -1);
    }

    // Takes from the inventory of the block behind it
    @Nullable
    @Override
    protected IItemHandler getSource(BlockPos pos, Direction facing) {
        // itemHandlerAt can return null, as the check in RetrieverEntity shows, which is why this
        // result is @Nullable.
        return itemHandlerAt(pos.m_121945_(facing.m_122424_()));
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new TransferRouterMenu(id, inventory, this, this.data);
    }
}
