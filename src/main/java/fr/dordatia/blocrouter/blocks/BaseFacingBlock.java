/*
 * Block base whose state carries a six-way FACING property; it defaults to NORTH and is set from
 * the placement context when the block is placed.
 */
package fr.dordatia.blocrouter.blocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Base for blocks that face one of the six directions, chosen by the placing player.
 */
public abstract class BaseFacingBlock extends BaseBlockRouterBlock
{
	public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

	protected BaseFacingBlock(final BlockBehaviour.Properties pProperties)
	{
		super(pProperties);
		// The default state must be built from a definition that already holds FACING, which
		// m_7926_ adds.
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(final StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		pBuilder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(final BlockPlaceContext pContext)
	{
		// FACING follows the context's direction at placement, and other properties keep their
		// default values.
		return m_49966_().m_61124_(FACING, pContext.m_7820_());
	}
}
