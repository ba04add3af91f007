/*
 * Adds an ENABLED boolean block state to a facing block and ties it to the result of m_46753_ at
 * the block's own position. The constructed default and each placement both start at true. Each
 * m_6861_ call then recomputes the value and writes it back only when it differs from the stored
 * state.
 */
package fr.dordatia.blocrouter.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class BaseSwitchableFacingBlock extends BaseFacingBlock
{
	public static final BooleanProperty ENABLED = BlockStateProperties.f_61431_;

	protected BaseSwitchableFacingBlock(final BlockBehaviour.Properties pProperties)
	{
		super(pProperties);
		m_49959_(f_49792_.m_61090_().m_61124_(ENABLED, true));
	}

	@Override
	protected void m_7926_(final StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		super.m_7926_(pBuilder);
		pBuilder.m_61104_(ENABLED);
	}

	@Override
	public BlockState m_5573_(final BlockPlaceContext pContext)
	{
		// Power is not read here, so a block placed while powered keeps true until m_6861_ next
		// runs.
		return super.m_5573_(pContext).m_61124_(ENABLED, true);
	}

	@Override
	public void m_6861_(
			final BlockState pState,
			final Level pLevel,
			final BlockPos pPos,
			final Block pBlock,
			final BlockPos pFromPos,
			final boolean pIsMoving)
	{
		checkPoweredState(pLevel, pPos, pState);
	}

	// The block is enabled only while it receives no redstone signal
	private void checkPoweredState(final Level level, final BlockPos pos, final BlockState blockState)
	{
		final boolean enabled = !level.m_46753_(pos);
		if (enabled != blockState.m_61143_(ENABLED))
		{
			// Example: once powered, m_46753_ returns true, so enabled is false and a true state
			// is replaced; later calls under the same power find equal values and skip the write.
			level.m_7731_(pos, blockState.m_61124_(ENABLED, enabled), 4);
		}
	}
}
