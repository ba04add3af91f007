// Stand-in for Minecraft 1.19.2's Containers.
package net.minecraft.world;

import net.minecraft.core.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                // The dropped copies leave the container's stacks intact, while Minecraft splits
                // them down to empty.
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, container.m_8020_(i).m_41777_()));
            }
        }
    }
}
