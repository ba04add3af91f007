// Stand-in for Minecraft 1.19.2's Rotation.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    private static final List<Direction> CLOCKWISE = List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);

    // Turns horizontal directions clockwise, seen from above.
    public Direction m_55954_(Direction direction) {
        return direction.getStepY() != 0 ? direction : CLOCKWISE.get((CLOCKWISE.indexOf(direction) + ordinal()) % 4);
    }
}
