// Stand-in for Minecraft 1.19.2's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
    BooleanProperty(String name) { super(name, List.of(true, false)); }
}
