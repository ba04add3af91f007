/*
 * Defines a switchable facing block that keeps a sort mode in its block state and owns an
 * EnderEnergyScatterEntity. SORT_MODE is added to the state definition, then set to ROUND_ROBIN
 * both in the default state and again on placement. Using the block opens the entity's screen
 * through NetworkHooks. Replacing the block with a different one calls the entity's drops().
 * Entities of the ENDER_ENERGY_SCATTER_ENTITY type are ticked through
 * BaseEntityEnergyMachine.tick.
 */
package fr.dordatia.blocrouter.blocks.custom.scatter;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.SortMode;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.scatter.EnderEnergyScatterEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EnderEnergyScatter extends BaseSwitchableFacingBlock {

    /**
     * State property stored under the name "sort_mode"; its allowed values are the SortMode
     * constants.
     */
    public static final EnumProperty<SortMode> SORT_MODE = EnumProperty.m_61587_("sort_mode", SortMode.class);

    public EnderEnergyScatter() {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
        // Takes the base state from f_49792_ and fixes SORT_MODE to ROUND_ROBIN, so the default
        // state always holds a sort mode.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(SORT_MODE, SortMode.ROUND_ROBIN));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // The parent's properties go in first and SORT_MODE is appended, so the definition holds
        // both; the m_61124_ calls in the constructor and on placement depend on this.
        super.m_7926_(pBuilder);
        pBuilder.m_61104_(SORT_MODE);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Whatever state the parent picks, SORT_MODE is forced back to ROUND_ROBIN, so every newly
        // placed block starts in that mode.
        return super.m_5573_(pContext).m_61124_(SORT_MODE, SortMode.ROUND_ROBIN);
    }

    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops() runs only when m_60734_() differs between the old and new state, so a
        // replacement with an equal m_60734_(), such as a changed SORT_MODE, keeps the entity's
        // contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof EnderEnergyScatterEntity) {
                ((EnderEnergyScatterEntity) blockEntity).drops();
            }
        }
        // The parent's handling runs in every case, whether or not drops() was called.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @NotNull
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The cast to ServerPlayer relies on this branch running only where m_5776_() is false.
        if(!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if(entity instanceof EnderEnergyScatterEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (EnderEnergyScatterEntity) entity, pPos);
            } else {
                // A block with no entity, or an entity of another type, fails here with an
                // exception instead of returning a result.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }
        // The result is derived from the same m_5776_() flag, so both sides report a matching
        // outcome.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new EnderEnergyScatterEntity(pPos, pState);
    }

    /**
     * Ticking is delegated to the static BaseEntityEnergyMachine.tick, which the other scatter
     * blocks use as well.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker is returned only when the requested type matches this block's registered
        // entity type.
        return m_152132_(pBlockEntityType, EntitiesRegistry.ENDER_ENERGY_SCATTER_ENTITY.get(), (pLevel1, pPos, pState1, pBlockEntity) -> BaseEntityEnergyMachine.tick(pLevel1, pPos, pState1, pBlockEntity));
    }

    /**
     * Answers false for any object passed in.
     */
    @Override
    protected boolean isEntityInstanceOf(Object blockEntity) {
        return false;
    }
}
