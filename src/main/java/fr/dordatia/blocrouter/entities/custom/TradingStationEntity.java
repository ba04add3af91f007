package fr.dordatia.blocrouter.entities.custom;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The trading station is disabled (its block says "Disabled.."): it holds nothing and its tick does
 * nothing.
 */
public class TradingStationEntity extends BlockEntity {

    public TradingStationEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.TRADING_STATION_ENTITY.get(), pos, state);
    }

    /**
     * Left empty: the entity keeps no state, so a tick changes nothing.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, TradingStationEntity entity) {
    }
}
