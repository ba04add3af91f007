/*
 * Block entity that, on each work call, finds the item handler of the block its FACING state
 * points to and moves items from it into its own nine slots through moveFirstStack. Each move is
 * capped by affordable(1) and paid for with spend. The protected constructor lets other block
 * types reuse this under their own type and name.
 */
package fr.dordatia.blocrouter.entities.custom;

import fr.dordatia.blocrouter.blocks.BaseFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.IItemHandler;

/**
 * Pulls items, one a tick, from the inventory of the block it faces into its nine slots.
 */
public class RetrieverEntity extends BaseEntityEnergyMachine {

    public RetrieverEntity(BlockPos pos, BlockState state) {
        this(EntitiesRegistry.RETRIEVER_ENTITY.get(), pos, state, "Retriever");
    }

    protected RetrieverEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, String name) {
        super(type, pos, state, 9, name);
    }

    @Override
    protected void work(BlockPos pos, BlockState state) {
        IItemHandler facing = itemHandlerAt(pos.m_121945_(state.m_61143_(BaseFacingBlock.FACING)));
        // With no handler on that side, nothing moves and nothing is spent.
        if (facing != null) {
            spend(moveFirstStack(facing, facing.getSlots(), itemHandler, affordable(1)));
        }
    }
}
