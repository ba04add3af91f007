/*
 * A block whose behaviour centres on an EnderPatternEncoderEntity at its position. m_142194_
 * creates that entity, and m_142354_ routes ticks to the entity class's static tick. m_6227_ looks
 * the entity up and hands it to NetworkHooks.openScreen as the screen provider. m_6810_ calls the
 * entity's drops() when the state is replaced by one with a different m_60734_ value. The
 * interaction path assumes an EnderPatternEncoderEntity already sits at pPos and throws if none
 * does.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.EnderPatternEncoderEntity;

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

public class EnderPatternEncoder extends BaseBlockRouterBlock {

    /**
     * Every instance gets the same properties, built from one Material constant.
     */
    public EnderPatternEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // Returns false for null, since instanceof never matches null.
        return o instanceof EnderPatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This is an identity comparison, so drops() is skipped when the new state keeps the same
        // m_60734_ value as the old one.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof EnderPatternEncoderEntity) {
                ((EnderPatternEncoderEntity) blockEntity).drops();
            }
        }

        // Runs after drops(), so the entity at pPos is handled before the inherited logic runs.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // This also covers an empty position, because a null entity fails instanceof.
            if (!(entity instanceof EnderPatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The cast relies on pPlayer being a ServerPlayer in this branch; any other Player
            // subtype throws ClassCastException here.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (EnderPatternEncoderEntity) entity, pPos);
        }
        // Both branches return this value, which depends only on m_5776_.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each call builds a new entity bound to the given pos and state.
        return new EnderPatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is tied to the registered ender encoder type.
        return m_152132_(type, EntitiesRegistry.ENDER_PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> EnderPatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
