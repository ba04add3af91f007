// Stand-in for Minecraft 1.19.2's DirectionProperty.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public class DirectionProperty extends EnumProperty<Direction> {
    DirectionProperty(String name) { super(name, Direction.class); }
}
