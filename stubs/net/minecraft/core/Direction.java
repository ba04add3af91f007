// Stand-in for Minecraft 1.19.2's Direction (see README).
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x;
    final int y;
    final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getStepY() {
        return y;
    }

    // Opposites are declared in pairs.
    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
