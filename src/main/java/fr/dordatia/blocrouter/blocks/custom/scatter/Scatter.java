/*
 * Pairs a switchable facing block with a ScatterEntity. Each block creates its own entity, and
 * using the block opens that entity's screen through NetworkHooks. Replacing the block with a
 * different one calls the entity's drops() first. Entities of the SCATTER_ENTITY type are ticked
 * by the shared BaseEntityEnergyMachine.tick.
 */
package fr.dordatia.blocrouter.blocks.custom.scatter;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.scatter.ScatterEntity;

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

public class Scatter extends BaseSwitchableFacingBlock {

    public Scatter() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Contents are dropped only when m_60734_() differs between the two states, so a change
        // that keeps the same m_60734_(), such as flipping ENABLED, leaves them in place.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof ScatterEntity) {
                ((ScatterEntity) blockEntity).drops();
            }
        }
        // Runs whether or not drops() was called.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The player is cast to ServerPlayer only inside this branch, where m_5776_() is false.
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof ScatterEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (ScatterEntity) entity, pPos);
            } else {
                // Any block lacking a ScatterEntity at pPos ends the interaction with an
                // exception.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // Uses the same m_5776_() flag, so both sides agree on the outcome.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new ScatterEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker applies only when the type is SCATTER_ENTITY.
        return m_152132_(pBlockEntityType, EntitiesRegistry.SCATTER_ENTITY.get(), (pLevel1, pPos, pState1, pBlockEntity) -> BaseEntityEnergyMachine.tick(pLevel1, pPos, pState1, pBlockEntity));
    }

    /**
     * Stores the negation of m_46753_ at pPos in ENABLED. For example, m_46753_ false gives
     * enabled true. The state is written with flag 4 only if ENABLED currently holds the opposite
     * value.
     */
    private void checkPoweredState(Level pLevel, BlockPos pPos, BlockState pState) {
        boolean enabled = !pLevel.m_46753_(pPos);
        if (enabled != pState.m_61143_(ENABLED)) {
            pLevel.m_7731_(pPos, pState.m_61124_(ENABLED, enabled), 4);
        }
    }

    /**
     * Answers false for any object passed in.
     */
    @Override
    protected boolean isEntityInstanceOf(Object blockEntity) {
        return false;
    }
}
