/*
 * Defines the dispatcher router block. It creates a DispatcherRouterEntity for each position and,
 * on the server, opens that entity's screen for the clicking player. When the block is swapped for
 * a different one, the entity drops its contents, and its ticking is forwarded to the shared
 * BaseEntityEnergyRouter.tick. The methods are tied together only by position: m_142194_ creates
 * the entity, and the removal and click handlers look it up again with pLevel.m_7702_(pPos).
 */
package fr.dordatia.blocrouter.blocks.custom.routers;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.routers.DispatcherRouterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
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

public class DispatcherRouter extends BaseSwitchableFacingBlock {

    public DispatcherRouter() {
        // Uses the same Material constant as Router, while TransferRouter is built from a
        // different one.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object blockEntity) {
        return false;
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING is rewritten. The current direction is passed through pRotation.m_55954_ and
        // set back with m_61124_, so the other properties of the state carry over.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring is not written into FACING directly. pMirror.m_54846_ derives a value from the
        // current FACING, and pState.m_60717_ applies it to the state as a whole.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing blocks rather than states means a change within this block, such as a new
        // FACING or ENABLED value, keeps the entity's contents. Only a swap to another block, air
        // included, makes them drop.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // A missing entity is null and fails the instanceof check, so removal goes on quietly
            // when nothing is stored at pPos.
            if (blockEntity instanceof DispatcherRouterEntity) {
                ((DispatcherRouterEntity) blockEntity).drops();
            }
        }
        // The parent's removal runs only after drops, so the entity is read and emptied first.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The lookup and screen opening happen only when m_5776_ is false, and the player is cast
        // to ServerPlayer on that branch.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof DispatcherRouterEntity) {
                // NetworkHooks.openScreen opens the menu provided by the entity for this player
                // and also sends pPos along, so the other side can find the same entity.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (DispatcherRouterEntity) entity, pPos);
            } else {
                // Any entity of another type at pPos, or none at all, is treated as a broken
                // placement, and the click fails loudly instead of being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called once for each placed block; the new entity is keyed only by pos and state.
        return new DispatcherRouterEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ is given the requested type and the registered DISPATCHER_ROUTER_ENTITY type,
        // and every tick it yields goes to the common BaseEntityEnergyRouter.tick.
        return m_152132_(type, EntitiesRegistry.DISPATCHER_ROUTER_ENTITY.get(), (l, p, s, t) -> BaseEntityEnergyRouter.tick(l, p, s, t));
    }

    private void checkPoweredState(Level level, BlockPos pos, BlockState blockState) {
        boolean enabled = !level.m_46753_(pos);
        if (enabled != blockState.m_61143_(ENABLED)) {
            level.m_7731_(pos, blockState.m_61124_(ENABLED, enabled), 4);
        }
    }
}
