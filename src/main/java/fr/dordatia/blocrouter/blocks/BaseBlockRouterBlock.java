/*
 * Abstract base for the router blocks: it adjusts the given properties with m_60978_(0.5f) and
 * then m_60999_ before passing them up, and reports RenderShape.MODEL for every state.
 */
package fr.dordatia.blocrouter.blocks;

import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseBlockRouterBlock extends BaseEntityBlock
{
	protected BaseBlockRouterBlock(final BlockBehaviour.Properties pProperties)
	{
		super(pProperties.m_60978_(0.5f).m_60999_());
	}

	/**
	 * Each concrete subclass supplies this type test on an arbitrary object.
	 */
	protected abstract boolean isEntityInstanceOf(Object entity);

	@Override
	public RenderShape m_7514_(final BlockState pState)
	{
		return RenderShape.MODEL;
	}
}
