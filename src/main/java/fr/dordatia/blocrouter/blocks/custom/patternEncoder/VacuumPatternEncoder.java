/*
 * A block tied to VacuumPatternEncoderEntity across its whole lifecycle. m_142194_ creates the
 * entity, and m_142354_ forwards ticks to VacuumPatternEncoderEntity.tick. m_6227_ opens the
 * entity's screen via NetworkHooks.openScreen when m_5776_ is false, throwing if the entity is
 * absent. m_6810_ calls drops() before the superclass handling whenever the new state has a
 * different m_60734_ value.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.VacuumPatternEncoderEntity;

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

public class VacuumPatternEncoder extends BaseBlockRouterBlock {

    /**
     * Every instance is configured from one Material constant.
     */
    public VacuumPatternEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // True only for VacuumPatternEncoderEntity and its subclasses; null yields false.
        return o instanceof VacuumPatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops() happens only if m_60734_ gives different objects for the two states; a
        // same-value state change keeps the entity untouched.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof VacuumPatternEncoderEntity) {
                ((VacuumPatternEncoderEntity) blockEntity).drops();
            }
        }

        // Always called, after any drops() call.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // Covers an empty position as well as a wrong entity type, because instanceof rejects
            // null.
            if (!(entity instanceof VacuumPatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The cast expects a ServerPlayer here; any other Player subtype throws
            // ClassCastException.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (VacuumPatternEncoderEntity) entity, pPos);
        }
        // The result comes from m_5776_ only, so it does not show whether a screen opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Returns a new entity each call, bound to pos and state.
        return new VacuumPatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticker is created only for the registered vacuum encoder type.
        return m_152132_(type, EntitiesRegistry.VACUUM_PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> VacuumPatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
