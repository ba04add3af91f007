package fr.dordatia.blocrouter.entities.custom.scatter;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Scatters like the scatter, under its own block and type.
 */
public class EnderScatterEntity extends ScatterEntity {

    /**
     * Same nine slots and tick as the scatter; only the registered type and the display name
     * differ.
     */
    public EnderScatterEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.ENDER_SCATTER_ENTITY.get(), pos, state, "Ender Scatter");
    }
}
