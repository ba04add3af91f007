// Stand-in for Minecraft 1.19.2's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public class Player extends Entity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;
    // Where the player looks, for BlockPlaceContext.m_7820_.
    public Direction looking = Direction.NORTH;

    public Player(Level level) {
        super(level);
        level.players.add(this);
    }

    public Inventory m_150109_() { return inventory; }

    // A right click with the stack on the face of the block at pos
    public InteractionResult useItemOn(ItemStack stack, BlockPos pos, Direction face) {
        return stack.m_41720_().m_6225_(new UseOnContext(this, stack, pos, face));
    }

    // A right click on the block at pos
    public InteractionResult useBlock(BlockPos pos) {
        BlockState state = f_19853_.m_8055_(pos);
        return state.m_60734_().m_6227_(state, f_19853_, pos, this, InteractionHand.MAIN_HAND, new BlockHitResult(Direction.UP, pos));
    }

    /**
     * An empty stack still spawns an item here. Minecraft's drop gives null for it.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        ItemEntity item = new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public void closeContainer() { f_36096_ = null; }
}
