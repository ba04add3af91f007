// Stand-in for Minecraft 1.19.2's ContainerLevelAccess.
package net.minecraft.world.inventory;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;

public interface ContainerLevelAccess {
    boolean evaluate(BiPredicate<Level, BlockPos> test);

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { return test -> test.test(level, pos); }
}
