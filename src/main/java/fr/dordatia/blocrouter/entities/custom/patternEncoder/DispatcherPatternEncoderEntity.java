/*
 * Pattern encoder with the dispatcher encoder's entity type and display name. Its slots, ghost
 * items, encoding and menu all come unchanged from PatternEncoderEntity.
 */
package fr.dordatia.blocrouter.entities.custom.patternEncoder;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DispatcherPatternEncoderEntity extends PatternEncoderEntity {

    public DispatcherPatternEncoderEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.DISPATCHER_PATTERN_ENCODER_ENTITY.get(), pos, state, "Dispatcher Pattern Encoder");
    }
}
