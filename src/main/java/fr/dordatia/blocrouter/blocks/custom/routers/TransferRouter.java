/*
 * Defines the transfer router block. It extends BaseSwitchableFacingBlock directly rather than
 * Router, so it has its own Material and does not override rotation or mirroring. Each block gets
 * a TransferRouterEntity, which serves as the screen provider when a player clicks on the server
 * side. Ticking is forwarded to the shared BaseEntityEnergyRouter.tick. Its removal and tooltip
 * methods only delegate to the parent.
 */
package fr.dordatia.blocrouter.blocks.custom.routers;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.routers.TransferRouterEntity;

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

public class TransferRouter extends BaseSwitchableFacingBlock {

    public TransferRouter() {
        // Built from a different Material constant than Router and DispatcherRouter.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76281_));
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // This removal handler asks the entity for no drops, unlike the other router blocks, so
        // the outcome rests wholly on BaseSwitchableFacingBlock.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen is opened only on the branch where m_5776_ is false, where the player is cast
        // to ServerPlayer.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof TransferRouterEntity) {
                // The entity is the menu provider, and pPos is sent so the other side can find the
                // same block entity.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (TransferRouterEntity) entity, pPos);
            } else {
                // Any other entity at pPos, or none, makes the click throw rather than quietly do
                // nothing.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Override
    protected boolean isEntityInstanceOf(Object blockEntity) {
        return false;
    }

    public RenderShape m_7514_(BlockState pState) {
        // MODEL has the block drawn from its block model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each placed block gets its own TransferRouterEntity, found again through
        // pLevel.m_7702_(pPos) on click.
        return new TransferRouterEntity(pos, state);
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // No lines are added; the tooltip is whatever the parent writes into pTooltip.
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is bound to TRANSFER_ROUTER_ENTITY, and the per-tick work is shared with the
        // other routers through BaseEntityEnergyRouter.tick.
        return m_152132_(type, EntitiesRegistry.TRANSFER_ROUTER_ENTITY.get(), (l, p, s, t) -> BaseEntityEnergyRouter.tick(l, p, s, t));
    }
}
