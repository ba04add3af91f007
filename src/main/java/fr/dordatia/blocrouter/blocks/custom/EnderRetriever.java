/*
 * Backs a switchable facing block that owns an EnderRetrieverEntity: the block creates the entity,
 * opens its screen when used while pLevel.m_5776_() is false, has it drop its contents when the
 * block at the position becomes a different block, and ticks it with the shared
 * BaseEntityEnergyMachine.tick. The entity type is tested inline with instanceof before each cast.
 */
package fr.dordatia.blocrouter.blocks.custom;

import fr.dordatia.blocrouter.blocks.BaseSwitchableFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergyMachine;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.EnderRetrieverEntity;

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

public class EnderRetriever extends BaseSwitchableFacingBlock {
    public EnderRetriever(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object object) {
        // This returns false for every object, and the methods below test for EnderRetrieverEntity
        // with instanceof directly instead of calling it.
        return false;
    }

    @Override
    public void m_6810_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            BlockState pNewState,
            boolean pIsMoving) {
        // Drops happen only when the block at pPos becomes a different block, so a state change
        // that keeps this block keeps the entity's contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            // A null or other block entity fails this test, and nothing is dropped.
            if (blockEntity instanceof EnderRetrieverEntity) {
                ((EnderRetrieverEntity) blockEntity).drops();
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
        // The entity lookup and screen opening happen only when pLevel.m_5776_() is false;
        // otherwise the method just returns a result.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof EnderRetrieverEntity) {
                // The player is cast to ServerPlayer because NetworkHooks.openScreen takes one,
                // and the entity itself is passed as the screen provider.
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (EnderRetrieverEntity) entity, pPos);
            } else {
                // A missing or foreign block entity is an error here, so it is thrown instead of
                // being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The returned result depends only on pLevel.m_5776_(), not on whether a screen was
        // opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed block gets a fresh EnderRetrieverEntity at its own position and state.
        return new EnderRetrieverEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The tick is the generic energy machine tick, and the ticker only applies when the type
        // is ENDER_RETRIEVER_ENTITY.
        return m_152132_ (pBlockEntityType, EntitiesRegistry.ENDER_RETRIEVER_ENTITY.get(),
                (pLevelTicker,pPosTicker, pStateTicker, pBlockEntity) ->BaseEntityEnergyMachine.tick(pLevelTicker, pPosTicker, pStateTicker, pBlockEntity)
        );
    }

}
