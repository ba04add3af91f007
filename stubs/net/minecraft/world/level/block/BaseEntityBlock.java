// Stand-in for Minecraft 1.19.2's BaseEntityBlock, with EntityBlock's methods.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class BaseEntityBlock extends Block {
    protected BaseEntityBlock(Properties properties) { super(properties); }

    public abstract BlockEntity m_142194_(BlockPos pos, BlockState state);

    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return null;
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.INVISIBLE; }

    protected static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> m_152132_(
            BlockEntityType<A> requested, BlockEntityType<E> expected, BlockEntityTicker<? super E> ticker) {
        return expected == requested ? (BlockEntityTicker<A>) ticker : null;
    }
}
