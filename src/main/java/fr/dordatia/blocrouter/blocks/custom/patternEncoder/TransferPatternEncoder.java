/*
 * Block logic for the transfer encoder, built around a TransferPatternEncoderEntity at its
 * position. The block creates that entity in m_142194_ and ticks it through its static tick via
 * m_142354_. m_6227_ passes the entity to NetworkHooks.openScreen as the menu provider when
 * m_5776_ is false. m_6810_ calls drops() when the replacing state has a different m_60734_ value,
 * then defers to the superclass. A missing or mismatched entity at interaction time raises
 * IllegalStateException.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.TransferPatternEncoderEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TransferPatternEncoder extends BaseBlockRouterBlock {

    /**
     * The same Material-based properties are used for every instance.
     */
    public TransferPatternEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // Null or any unrelated type gives false; only TransferPatternEncoderEntity instances
        // match.
        return o instanceof TransferPatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops() is skipped when old and new states share the same m_60734_ object, because the
        // comparison is by reference.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof TransferPatternEncoderEntity) {
                ((TransferPatternEncoderEntity) blockEntity).drops();
            }
        }

        // Superclass handling follows drops() and runs unconditionally.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // instanceof fails for null, so an empty position also throws here.
            if (!(entity instanceof TransferPatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // Relies on pPlayer being a ServerPlayer in this branch; otherwise the cast throws
            // ClassCastException.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (TransferPatternEncoderEntity) entity, pPos);
        }
        // A single expression of m_5776_ serves both branches.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call produces a separate entity for pos and state.
        return new TransferPatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Bound to the registered transfer encoder type.
        return m_152132_(type, EntitiesRegistry.TRANSFER_PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> TransferPatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
