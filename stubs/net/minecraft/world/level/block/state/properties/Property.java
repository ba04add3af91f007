// Stand-in for Minecraft 1.19.2's Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Uses identity equality; Minecraft's Property equality compares names, not instances.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public Collection<T> m_6908_() { return values; }

    public String m_61708_() { return name; }
}
