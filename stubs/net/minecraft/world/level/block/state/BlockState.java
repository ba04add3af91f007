// Stand-in for Minecraft 1.19.2's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    // The block's states by values, each made once; setValue returns these.
    private final Map<Object, BlockState> states;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, Map<Object, BlockState> states) {
        this.owner = owner;
        this.values = values;
        this.states = states;
        states.put(values, this);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property) || value == null || !property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.m_61708_() + " to " + value + " on " + owner);
        }
        Map<Property<?>, Comparable<?>> wanted = new LinkedHashMap<>(values);
        wanted.put(property, value);
        return states.containsKey(wanted) ? states.get(wanted) : new BlockState(owner, wanted, states);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.m_61708_() + " on " + owner);
        }
        return (T) values.get(property);
    }

    public Block m_60734_() { return owner; }

    public boolean m_60713_(Block block) { return owner == block; }

    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }

    public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
        return owner instanceof BaseEntityBlock entityBlock ? entityBlock.m_142354_(level, this, type) : null;
    }

    public String toString() {
        return owner + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + (e.getValue() instanceof StringRepresentable s ? s.m_7912_() : e.getValue()))
                .collect(Collectors.joining(",", "[", "]")));
    }
}
