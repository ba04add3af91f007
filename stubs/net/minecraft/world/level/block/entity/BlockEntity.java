// Stand-in for Minecraft 1.19.2's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.*;

public class BlockEntity {
    public final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    public BlockState blockState;
    protected Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        worldPosition = pos;
        blockState = state;
    }

    public BlockPos m_58899_() { return worldPosition; }

    public BlockState m_58900_() { return blockState; }

    public void setLevel(Level level) { f_58857_ = level; }

    /**
     * Does nothing here; in Minecraft it marks the chunk for saving and updates comparators.
     */
    public void m_6596_() {}

    protected void m_183515_(CompoundTag tag) {}

    public void m_142466_(CompoundTag tag) {}

    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    public ClientboundBlockEntityDataPacket m_58483_() { return null; }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }
}
