package fr.dordatia.blocrouter.entities.custom;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Retrieves like the retriever, under its own block and type.
 */
public class EnderRetrieverEntity extends RetrieverEntity {

    /**
     * Same nine slots and tick as the retriever; only the registered block entity type and the
     * display name differ.
     */
    public EnderRetrieverEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.ENDER_RETRIEVER_ENTITY.get(), pos, state, "Ender Retriever");
    }
}
