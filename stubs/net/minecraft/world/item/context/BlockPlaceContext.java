// Stand-in for Minecraft 1.19.2's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    // The block goes next to the clicked one, on the clicked face.
    public BlockPlaceContext(UseOnContext context) {
        // Always the neighbour here; Minecraft places into the clicked block itself when that
        // block can be replaced.
        super(context.player, context.stack, context.pos.m_121945_(context.face), context.face);
    }

    public Direction m_7820_() { return player.looking; }
}
