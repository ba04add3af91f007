/*
 * Defines the basic router block, which the ender, slot and vacuum routers extend. It supplies the
 * Material, the model render shape, and the handling of FACING under rotation and mirroring. Each
 * placed block gets a RouterEntity, found again by position when the block is removed or clicked.
 * Removal lets the entity drop its contents before BaseSwitchableFacingBlock's own removal runs. A
 * server-side click opens the entity's screen, and ticking goes to BaseEntityEnergyRouter.tick.
 */
package fr.dordatia.blocrouter.blocks.custom.routers;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyRouter;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.routers.RouterEntity;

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

public class Router extends BaseSwitchableFacingBlock {

    public Router() {
        // Subclasses declare no constructor, so they all get this Material through the implicit
        // one.
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object blockEntity) {
        return false;
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // The current FACING is passed through pRotation.m_55954_ and written back into an
        // otherwise unchanged state.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is turned into a value from the current FACING, which m_60717_ then applies
        // to the state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    public RenderShape m_7514_(BlockState pState) {
        // MODEL has the block drawn from its block model.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // A same-block state change, for example a new FACING value, keeps the contents; only a
        // change to another block drops them.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // Null fails instanceof, so a position with no entity is skipped without error.
            if (blockEntity instanceof RouterEntity) {
                ((RouterEntity) blockEntity).drops();
            }
        }
        // The parent's removal comes after drops, once the entity has been emptied.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the branch where m_5776_ is false opens a screen and relies on the ServerPlayer
        // cast.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof RouterEntity) {
                // openScreen uses the entity as the menu provider and sends pPos along.
                NetworkHooks.openScreen(((ServerPlayer)pPlayer), (RouterEntity) entity, pPos);
            } else {
                // A missing or wrongly typed entity at pPos is treated as an error, not ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Subclasses override this to supply their own entity type.
        return new RouterEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is bound to ROUTER_ENTITY and defers to the shared
        // BaseEntityEnergyRouter.tick.
        return m_152132_(type, EntitiesRegistry.ROUTER_ENTITY.get(), (l, p, s, t) -> BaseEntityEnergyRouter.tick(l, p, s, t));
    }

    private void checkPoweredState(Level level, BlockPos pos, BlockState blockState) {
        boolean enabled = !level.m_46753_(pos);
        if (enabled != blockState.m_61143_(ENABLED)) {
            level.m_7731_(pos, blockState.m_61124_(ENABLED, enabled), 4);
        }
    }
}
