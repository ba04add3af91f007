/*
 * Pairs a switchable facing block with an EnderScatterEntity. Each block creates its own entity,
 * and using the block opens that entity's screen through NetworkHooks. Replacing the block with a
 * different one calls the entity's drops() first. Entities of the ENDER_SCATTER_ENTITY type are
 * ticked by BaseEntityEnergyMachine.tick.
 */
package fr.dordatia.blocrouter.blocks.custom.scatter;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.scatter.EnderScatterEntity;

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

public class EnderScatter extends BaseSwitchableFacingBlock {

    public EnderScatter() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops() is called only when m_60734_() differs between the old and new state; a swap to
        // an equal m_60734_(), such as toggling ENABLED, keeps the contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof EnderScatterEntity) {
                ((EnderScatterEntity) blockEntity).drops();
            }
        }
        // The parent's handling always runs, after the optional drops().
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The cast to ServerPlayer relies on this branch running only where m_5776_() is false.
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof EnderScatterEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (EnderScatterEntity) entity, pPos);
            } else {
                // A block whose entity is missing or of another type fails here with an exception.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // Derived from the same m_5776_() flag, so both sides return matching results.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new EnderScatterEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Matches the requested type against ENDER_SCATTER_ENTITY.
        return m_152132_(pBlockEntityType, EntitiesRegistry.ENDER_SCATTER_ENTITY.get(), (pLevel1, pPos, pState1, pBlockEntity) -> BaseEntityEnergyMachine.tick(pLevel1, pPos, pState1, pBlockEntity));
    }

    /**
     * ENABLED becomes the negation of m_46753_ at pPos. For example, m_46753_ true gives enabled
     * false. The state is rewritten with flag 4 only when that value differs from the current
     * ENABLED, so an unchanged value writes nothing.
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
