/*
 * Enumerates six block sides with display names, plus an integer index mapping.
 */
package fr.dordatia.blocrouter.blocks.custom.statesProperties;

import net.minecraft.util.StringRepresentable;

public enum Sides implements StringRepresentable {

    NORTH("North"),
    SOUTH("South"),
    EAST("East"),
    WEST("West"),
    UP("Up"),
    DOWN("Down");

    public static final int NUMBER_OF_SIDES = 6;
    private final String name;
    Sides(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the display name, such as "North", rather than the constant name NORTH.
        return this.m_7912_();
    }

    public String m_7912_() {
        return this.name;
    }

    /**
     * The index order differs from declaration order (0 is UP, 1 is NORTH, 5 is DOWN), so
     * ordinal() cannot stand in for it; indexes outside 0 to 5 return null.
     */
    public static Sides fromIndex(int i) {
        return switch (i) {
            case 0 -> UP;
            case 1 -> NORTH;
            case 2 -> SOUTH;
            case 3 -> EAST;
            case 4 -> WEST;
            case 5 -> DOWN;
            default -> null;
        };
    }

}
