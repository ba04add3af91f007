/*
 * Defines the PatternEncoder block, which pairs with a PatternEncoderEntity at its position.
 * m_142194_ creates the entity, and m_142354_ forwards ticks to PatternEncoderEntity.tick. m_6227_
 * opens the entity's screen through NetworkHooks when m_5776_ is false. m_6810_ calls drops() on
 * the entity before the superclass handling when the state changes to a different m_60734_ value.
 * Unlike the other encoder blocks, it also appends one extra line to its item tooltip.
 */
package fr.dordatia.blocrouter.blocks.custom.patternEncoder;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.PatternEncoderEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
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

public class PatternEncoder extends BaseBlockRouterBlock {

    /**
     * Properties come from one Material constant, identical for every instance.
     */
    public PatternEncoder() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object o) {
        // Matches PatternEncoderEntity and its subclasses only; null does not match.
        return o instanceof PatternEncoderEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // The references are compared by identity, so a new state with the same m_60734_ value
        // does not trigger drops().
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof PatternEncoderEntity) {
                ((PatternEncoderEntity) blockEntity).drops();
            }
        }

        // Delegates after drops(), so the entity is dealt with first; this call runs on every
        // path.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            // Null at pPos also reaches the throw, since instanceof is false for null.
            if (!(entity instanceof PatternEncoderEntity)) {
                throw new IllegalStateException("Our Container provider is missing!");
            }
            // Casting pPlayer assumes a ServerPlayer here; any other Player subtype throws
            // ClassCastException.
            NetworkHooks.openScreen((ServerPlayer) pPlayer, (PatternEncoderEntity) entity, pPos);
        }
        // The same expression covers both branches and depends only on m_5776_.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The inherited lines are added first, so the extra line always comes after them.
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
        // Exactly one fixed line is appended on each call, whatever the stack or flag.
        pTooltip.add(Component.m_237113_("Can be converted to others Pattern Encoder"));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // A fresh entity for each call, tied to pos and state.
        return new PatternEncoderEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticker bound to the registered pattern encoder type; other types get none.
        return m_152132_(type, EntitiesRegistry.PATTERN_ENCODER_ENTITY.get(),
                (lvl, pos, blockState, blockEntity) -> PatternEncoderEntity.tick(lvl, pos, blockState, blockEntity));
    }
}
