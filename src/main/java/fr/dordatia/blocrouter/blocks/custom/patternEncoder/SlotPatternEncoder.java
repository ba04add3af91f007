/*
 * A block that keeps a SlotPatternEncoderEntity at its position and drives it. m_142194_ makes the
 * entity, m_142354_ sends ticks to its static tick, and m_6227_ opens the entity's screen through
 * NetworkHooks.openScreen. m_6810_ triggers drops() when the state becomes one with a different
 * m_60734_ value. Interaction throws unless a SlotPatternEncoderEntity sits at pPos.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.SlotPatternEncoderEntity;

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

public class SlotPatternEncoder extends BaseBlockRouterBlock {

    /**
     * Each instance uses properties from the same Material constant.
     */
    public SlotPatternEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // Returns true only for SlotPatternEncoderEntity instances and subclasses, and false for
        // null.
        return o instanceof SlotPatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This is an identity check on m_60734_; keeping the same value across states leaves
        // drops() uncalled.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof SlotPatternEncoderEntity) {
                ((SlotPatternEncoderEntity) blockEntity).drops();
            }
        }

        // Invoked on every path, after drops() when it applies.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // Reached both when the position holds no entity and when it holds one of another
            // class.
            if (!(entity instanceof SlotPatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // The ServerPlayer cast throws ClassCastException if pPlayer is any other Player
            // subtype.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (SlotPatternEncoderEntity) entity, pPos);
        }
        // Depends only on m_5776_, not on whether a screen was opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every call yields a new entity with the given pos and state.
        return new SlotPatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticker only for the registered slot encoder type.
        return m_152132_(type, EntitiesRegistry.SLOT_PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> SlotPatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
