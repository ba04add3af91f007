/*
 * Pattern encoder with the slot encoder's entity type and display name. Its slots, ghost items,
 * encoding and menu all come unchanged from PatternEncoderEntity.
 */
package fr.dordatia.blocrouter.entities.custom.patternEncoder;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SlotPatternEncoderEntity extends PatternEncoderEntity {

    public SlotPatternEncoderEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.SLOT_PATTERN_ENCODER_ENTITY.get(), pos, state, "Slot Pattern Encoder");
    }
}
