// Stand-in for Minecraft 1.19.2's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
    private final S first;

    private StateDefinition(S first) { this.first = first; }

    public S m_61090_() { return first; }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * A property added twice keeps its first place here; Minecraft throws on a duplicate name.
         */
        public Builder<O, S> m_61104_(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                if (property.m_6908_().size() < 2) {
                    throw new IllegalArgumentException(owner + " has property " + property.m_61708_() + " with fewer than two values");
                }
                values.put(property, property.m_6908_().iterator().next());
            }
            return this;
        }

        // Other states are made as setValue reaches them.
        public StateDefinition<O, S> create() {
            return new StateDefinition<>((S) new BlockState((Block) owner, values, new HashMap<>()));
        }
    }
}
