/*
 * A block type tied to DispatcherPatternEncoderEntity, the entity type it creates, opens and
 * ticks. When m_5776_ is false, an interaction fetches the entity at pPos and passes it to
 * NetworkHooks.openScreen as the menu provider. On a state change to a different m_60734_ value,
 * the entity's drops() runs before the superclass handling. Ticking is delegated to the entity
 * class's static tick through m_152132_. The interaction fails with IllegalStateException if no
 * matching entity is present.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.DispatcherPatternEncoderEntity;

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

public class PatternDispatcherEncoder extends BaseBlockRouterBlock {

    /**
     * All instances share properties built from a single Material constant.
     */
    public PatternDispatcherEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // Only DispatcherPatternEncoderEntity instances and their subclasses pass; null gives
        // false.
        return o instanceof DispatcherPatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops() runs only when m_60734_ yields a different object for the old and new states; a
        // change that keeps the same value leaves the entity alone.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Guards against a missing entity or one of another type, either of which skips
            // drops().
            if (blockEntity instanceof DispatcherPatternEncoderEntity) {
                ((DispatcherPatternEncoderEntity) blockEntity).drops();
            }
        }

        // Always reached, whether or not drops() ran.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // A null or foreign entity at pPos lands here, because instanceof rejects both.
            if (!(entity instanceof DispatcherPatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // pPlayer must be a ServerPlayer in this branch, or the cast throws
            // ClassCastException.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (DispatcherPatternEncoderEntity) entity, pPos);
        }
        // Computed from m_5776_ alone, so it is the same whether or not a screen was opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Returns a new entity on every call, for the given pos and state.
        return new DispatcherPatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks only for the registered dispatcher encoder type.
        return m_152132_(type, EntitiesRegistry.DISPATCHER_PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> DispatcherPatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
