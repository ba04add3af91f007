/*
 * Pattern encoder with the vacuum encoder's entity type and display name. Its slots, ghost items,
 * encoding and menu all come unchanged from PatternEncoderEntity.
 */
package fr.dordatia.blocrouter.entities.custom.patternEncoder;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class VacuumPatternEncoderEntity extends PatternEncoderEntity {

    public VacuumPatternEncoderEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.VACUUM_PATTERN_ENCODER_ENTITY.get(), pos, state, "Vacuum Pattern Encoder");
    }
}
