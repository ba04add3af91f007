/*
 * Backs a facing block that owns a BufferEntity: m_142194_ creates the entity, m_6227_ opens its
 * screen through NetworkHooks when pLevel.m_5776_() is false, m_6810_ has it drop its contents
 * when the block at the position becomes a different block, and m_142354_ hands ticking to
 * BufferEntity.tick. Every cast goes through getCastedEntity and comes after an isEntityInstanceOf
 * check, so a missing or foreign block entity is never cast.
 */
package fr.dordatia.blocrouter.blocks.custom;

import fr.dordatia.blocrouter.blocks.BaseFacingBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.BufferEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Buffer extends BaseFacingBlock {
    public Buffer(){
        super(BlockBehaviour.Properties.m_60939_(Material.f_76279_));
    }

    @Override
    protected boolean isEntityInstanceOf(Object object) {
        // This type test guards every getCastedEntity call in this class, and a null block entity
        // fails it.
        return object instanceof BufferEntity;
    }

    private BufferEntity getCastedEntity(BlockEntity blockEntity){
        // The cast is unchecked and throws ClassCastException for any other entity type, so
        // callers must test with isEntityInstanceOf first.
        return (BufferEntity)blockEntity;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // No state properties are added here; the builder gets only what the superclass registers.
        super.m_7926_(pBuilder);
    }

    @Override
    public void m_6810_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            BlockState pNewState,
            boolean pIsMoving) {
        // Contents are dropped only when the block itself changes, so a state change that keeps
        // this block keeps the buffer's contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (isEntityInstanceOf(blockEntity)) {
                getCastedEntity(blockEntity).drops();
            }
        }
        // The superclass runs after drops(), once the entity's contents have already been handed
        // off.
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
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (isEntityInstanceOf(entity)) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, getCastedEntity(entity), pPos);
            } else {
                // A missing or foreign block entity is an error here, so it is thrown instead of
                // being ignored.
                throw new IllegalStateException("Our Container provider is missing!");
            }
        }

        // The result depends only on pLevel.m_5776_(), not on whether a screen was opened.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new BufferEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The ticker is supplied only when the requested type matches BUFFER_ENTITY.
        return m_152132_ (pBlockEntityType, EntitiesRegistry.BUFFER_ENTITY.get(),
                (pLevelTicker, pPosTicker, pStateTicker, pBlockEntity) -> BufferEntity.tick(pLevelTicker, pPosTicker, pStateTicker, pBlockEntity)
        );
    }
}
