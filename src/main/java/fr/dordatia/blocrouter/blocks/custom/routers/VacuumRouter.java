/*
 * Defines the vacuum router, a Router subclass that uses VacuumRouterEntity as its block entity,
 * screen provider and ticker type. Its Material, render shape, rotation and mirroring come from
 * Router. On removal a VacuumRouterEntity at the position drops its contents first, and then
 * Router's removal runs.
 */
package fr.dordatia.blocrouter.blocks.custom.routers;

import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.routers.VacuumRouterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VacuumRouter extends Router {

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A state change that keeps this block leaves the contents in place; only a different
        // block triggers drops.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Null fails instanceof, so a position without an entity drops nothing.
            if (blockEntity instanceof VacuumRouterEntity) {
                ((VacuumRouterEntity) blockEntity).drops();
            }
        }
        // Router's removal runs afterwards with its own entity check.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The lookup, ServerPlayer cast and screen opening happen only when m_5776_ is false.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof VacuumRouterEntity) {
                // The entity provides the menu, and pPos is sent along with it.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (VacuumRouterEntity) entity, pPos);
            } else {
                // A click where no VacuumRouterEntity is found ends in this exception.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // This replaces the RouterEntity that Router would otherwise create.
        return new VacuumRouterEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is bound to VACUUM_ROUTER_ENTITY, while the work stays in
        // BaseEntityEnergyRouter.tick.
        return m_152132_(type, EntitiesRegistry.VACUUM_ROUTER_ENTITY.get(), (l, p, s, t) -> BaseEntityEnergyRouter.tick(l, p, s, t));
    }

}
