/*
 * Backs a trading station block whose RetrieverEntity-style screen is absent: it creates a
 * TradingStationEntity, renders as a model, and ticks through TradingStationEntity.tick. Using the
 * block only returns a result, removal delegates straight to the superclass with no drops, and the
 * item tooltip gains a fixed "Disabled.." line before the superclass adds its own.
 */
package fr.dordatia.blocrouter.blocks.custom;

import fr.dordatia.blocrouter.blocks.BaseBlockRouterBlock;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.entities.custom.TradingStationEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TradingStation extends BaseBlockRouterBlock {

    public TradingStation() {
        // The properties come from Material.f_76281_, unlike the Material.f_76279_ used by the
        // other blocks in this package.
        super(
                BlockBehaviour.Properties.m_60939_(Material.f_76281_)
        );
    }

    @Override
    public void m_6810_(
            BlockState pState,
            Level pLevel,
            BlockPos pPos,
            BlockState pNewState,
            boolean pIsMoving) {
        // No contents are dropped here; removal is left entirely to the superclass.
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
        // No screen is opened and the block entity is not looked up, so using the block changes
        // nothing; the result depends only on pLevel.m_5776_().
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Override
    protected boolean isEntityInstanceOf(Object object) {
        // The check accepts only TradingStationEntity, and a null object fails it.
        return object instanceof TradingStationEntity;
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        // MODEL makes the block draw from its model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed block gets its own TradingStationEntity at the given position and state.
        return new TradingStationEntity(pPos, pState);
    }

    @Override
    public void m_5871_(ItemStack pStack, @Nullable BlockGetter pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The "Disabled.." line is added first, so it appears above any lines the superclass adds.
        pTooltip.add(Component.m_237113_("Disabled.."));
        super.m_5871_(pStack, pLevel, pTooltip, pFlag);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The tick only runs for TRADING_STATION_ENTITY.
        return m_152132_ (pBlockEntityType, EntitiesRegistry.TRADING_STATION_ENTITY.get(),
                (pLevelTicker,pPosTicker, pStateTicker, pBlockEntity) ->TradingStationEntity.tick(pLevelTicker, pPosTicker, pStateTicker, pBlockEntity)
        );
    }
}
