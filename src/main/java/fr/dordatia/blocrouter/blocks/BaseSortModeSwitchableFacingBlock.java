/*
 * Adds a SORT_MODE block-state property, whose values come from the SortMode enum, on top of the
 * switchable facing block. ROUND_ROBIN is the starting value both for the constructed default
 * state and for every placement.
 */
package fr.dordatia.blocrouter.blocks;

import fr.dordatia.blocrouter.blocks.custom.statesProperties.SortMode;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;

public abstract class BaseSortModeSwitchableFacingBlock extends BaseSwitchableFacingBlock
{
	public static final EnumProperty<SortMode> SORT_MODE = EnumProperty.m_61587_(
			"sort_mode",
			SortMode.class);

	public BaseSortModeSwitchableFacingBlock()
	{
		super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
		// Setting SORT_MODE here depends on m_7926_ having registered it, since a state cannot
		// take a value for a property its definition lacks.
		m_49959_(f_49792_.m_61090_().m_61124_(SORT_MODE, SortMode.ROUND_ROBIN));
	}

	@Override
	protected void m_7926_(final StateDefinition.Builder<Block, BlockState> pBuilder)
	{
		super.m_7926_(pBuilder);
		// Calling super first keeps the properties the parent classes register, such as ENABLED,
		// in the same definition.
		pBuilder.m_61104_(SORT_MODE);
	}

	@Override
	public BlockState m_5573_(final BlockPlaceContext pContext)
	{
		return super.m_5573_(pContext).m_61124_(SORT_MODE, SortMode.ROUND_ROBIN);
	}
}
