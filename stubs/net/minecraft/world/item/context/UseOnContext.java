// Stand-in for Minecraft 1.19.2's UseOnContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class UseOnContext {
    final Player player;
    final ItemStack stack;
    final BlockPos pos;
    final Direction face;

    public UseOnContext(Player player, ItemStack stack, BlockPos pos, Direction face) {
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    /**
     * Throws with a null player; Minecraft's context stores its own level.
     */
    public Level m_43725_() { return player.f_19853_; }

    public ItemStack m_43722_() { return stack; }

    public BlockPos m_8083_() { return pos; }
}
