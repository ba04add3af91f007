// Stand-in for Minecraft 1.19.2's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final BooleanProperty f_61431_ = new BooleanProperty("enabled");
    /**
     * Takes every Direction in declaration order; Minecraft's facing lists north, east, south,
     * west, up, down, so defaults can differ.
     */
    public static final DirectionProperty f_61372_ = new DirectionProperty("facing");
}
