/*
 * Backs a switchable facing block that owns a RetrieverEntity: the block creates the entity, opens
 * its screen through NetworkHooks when pLevel.m_5776_() is false, has it drop its contents when
 * the block at the position becomes a different block, and ticks it with the shared
 * BaseEntityEnergyMachine.tick. The entity type is tested inline with instanceof before each cast.
 * A private helper keeps the ENABLED property in step with the redstone signal at the position.
 */
package fr.dordatia.blocrouter.blocks.custom;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.RetrieverEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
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

public class Retriever extends BaseSwitchableFacingBlock {
    public Retriever(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object object) {
        // This returns false for every object, so the removal and interaction code below does its
        // own instanceof test against RetrieverEntity.
        return false;
    }

    @Override
    public void m_6810_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            BlockState pNewState,
            boolean pIsMoving) {
        // The comparison is between the old and new states' m_60734_() values, so replacing this
        // block with a different one triggers drops and a plain state change does not.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // A null block entity fails instanceof, so a position without an entity drops nothing.
            if (blockEntity instanceof RetrieverEntity) {
                ((RetrieverEntity) blockEntity).drops();
            }
        }
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public @NotNull InteractionResult m_6227_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            Player pPlayer,
            InteractionHand pHand,
            BlockHitResult pHit) {
        // Only when pLevel.m_5776_() is false is the block entity looked up and a screen opened;
        // otherwise the call falls through to the return.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof RetrieverEntity) {
                // The player is cast to ServerPlayer for NetworkHooks.openScreen, and the
                // RetrieverEntity serves as the screen's provider.
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (RetrieverEntity) entity, pPos);
            } else {
                // A missing or foreign block entity is an error here, so it is thrown instead of
                // being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The returned result depends only on pLevel.m_5776_(), whatever the branch above did.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each block instance gets a new RetrieverEntity bound to the same position and state.
        return new RetrieverEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // This ticker only applies when the requested type equals RETRIEVER_ENTITY.
        return m_152132_ (pBlockEntityType, EntitiesRegistry.RETRIEVER_ENTITY.get(),
                (pLevelTicker,pPosTicker, pStateTicker, pBlockEntity) ->BaseEntityEnergyMachine.tick(pLevelTicker, pPosTicker, pStateTicker, pBlockEntity)
        );
    }

    // ENABLED is true while the block receives no redstone signal
    private void checkPoweredState(Level pLevel, BlockPos pPos, BlockState pState) {
        // The value is the inverse of the neighbour signal, so a powered block becomes disabled.
        boolean enabled = !pLevel.m_46753_(pPos);
        // The state is written only when the value differs, avoiding a redundant block update each
        // time.
        if (enabled != pState.m_61143_(ENABLED)) {
            // The stored state comes from the pState passed in with ENABLED paired to the computed
            // value, not from a state re-read from the level.
            pLevel.m_7731_(pPos, pState.m_61124_(ENABLED, enabled), 4);
        }
    }

}
