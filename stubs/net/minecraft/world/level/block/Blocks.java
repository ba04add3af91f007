// Stand-in for Minecraft 1.19.2's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block(null);
}
