// Stand-in for Minecraft 1.19.2's BlockHitResult: the clicked block and face.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Direction m_82434_, BlockPos m_82425_) {}
