/*
 * Each work call moves items out of its nine slots through moveFirstStack into the inventory of
 * one neighbour chosen by serveNextNeighbour. The move is capped by affordable(1) and paid for
 * with spend. The protected constructor lets other block types reuse this.
 */
package fr.dordatia.blocrouter.entities.custom.scatter;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pushes items from its nine slots into its neighbours' inventories, one item to one neighbour a
 * tick, in turn.
 */
public class ScatterEntity extends BaseEntityEnergyMachine {

    public ScatterEntity(BlockPos pos, BlockState state) {
        this(EntitiesRegistry.SCATTER_ENTITY.get(), pos, state, "Scatter");
    }

    protected ScatterEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String name) {
        super(type, pos, state, 9, name);
    }

    @Override
    protected void work(BlockPos pos, BlockState state) {
        int max = affordable(1);
        serveNextNeighbour(pos, neighbour -> {
            int moved = moveFirstStack(itemHandler, 9, itemHandlerAt(neighbour), max);
            // It spends exactly what moved, so a neighbour that takes nothing costs nothing.
            spend(moved);
            return moved > 0;
        });
    }
}
