// Stand-in for Minecraft 1.19.2's BlockBehaviour; its methods are on Block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.*;

public abstract class BlockBehaviour {
    public static class Properties {
        /**
         * The material and all later settings are ignored here; Minecraft stores them.
         */
        public static Properties m_60939_(Material material) { return new Properties(); }

        public Properties m_60978_(float strength) { return this; }

        public Properties m_60999_() { return this; }
    }
}
