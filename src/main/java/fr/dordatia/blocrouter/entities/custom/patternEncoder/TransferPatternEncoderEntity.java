/*
 * Pattern encoder with the transfer encoder's entity type and display name. Its slots, ghost
 * items, encoding and menu all come unchanged from PatternEncoderEntity.
 */
package fr.dordatia.blocrouter.entities.custom.patternEncoder;

import fr.dordatia.blocrouter.entities.EntitiesRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TransferPatternEncoderEntity extends PatternEncoderEntity {

    public TransferPatternEncoderEntity(BlockPos pos, BlockState state) {
        super(EntitiesRegistry.TRANSFER_PATTERN_ENCODER_ENTITY.get(), pos, state, "Transfer Pattern Encoder");
    }
}
