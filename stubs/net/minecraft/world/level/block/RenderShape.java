// Stand-in for Minecraft 1.19.2's RenderShape.
package net.minecraft.world.level.block;

/**
 * Minecraft also has ENTITYBLOCK_ANIMATED, which is absent here.
 */
public enum RenderShape {
    INVISIBLE, MODEL
}
