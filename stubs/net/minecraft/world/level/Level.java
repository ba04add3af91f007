// Stand-in for Minecraft 1.19.2's Level, with redstone, ticking and a client mirror.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements BlockGetter {
    public final boolean f_46443_;
    public final List<Player> players = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> powered = new HashSet<>();
    private Level client;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    // Flags: 1 tells the neighbours, 2 sends the change to the client.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        Block block = state.m_60734_();
        states.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (old.m_60734_() != block) {
            m_46747_(pos);
        }
        // Unlike Minecraft, no onPlace call is made for the new block here.
        if (block instanceof BaseEntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) {
                be.blockState = state;
            } else if ((be = entityBlock.m_142194_(pos, state)) != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        if ((flags & 1) != 0) {
            notifyNeighbours(pos, block);
        }
        if ((flags & 2) != 0) {
            m_7260_(pos, old, state, flags);
        }
        return true;
    }

    private void notifyNeighbours(BlockPos pos, Block from) {
        for (Direction d : Direction.values()) {
            BlockState neighbour = m_8055_(pos.m_121945_(d));
            neighbour.m_60734_().m_6861_(neighbour, this, pos.m_121945_(d), from, pos, false);
        }
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    // Mirrors the state to the client, with the block entity's update packet.
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
        if (client != null) {
            client.m_7731_(pos, now, 0);
            var packet = m_7702_(pos) == null ? null : m_7702_(pos).m_58483_();
            if (packet != null && client.m_7702_(pos) != null) {
                client.m_7702_(pos).m_142466_(packet.m_131708_());
            }
        }
    }

    public void connectClient(Level client) {
        this.client = client;
        states.forEach((pos, state) -> client.m_7731_(pos, state, 0));
    }

    public void setPowered(BlockPos pos, boolean on) {
        if (on ? powered.add(pos) : powered.remove(pos)) {
            notifyNeighbours(pos, m_8055_(pos).m_60734_());
        }
    }

    /**
     * Power here comes only from positions that setPowered marked next to pos, not from
     * neighbouring blocks' redstone signals as in Minecraft.
     */
    public boolean m_46753_(BlockPos pos) {
        return Arrays.stream(Direction.values()).anyMatch(d -> powered.contains(pos.m_121945_(d)));
    }

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void m_46747_(BlockPos pos) { blockEntities.remove(pos); }

    public List<Entity> getEntities() { return entities; }

    // One tick: block entity tickers, then server players' open menus.
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            BlockEntityTicker ticker = blockEntities.get(be.m_58899_()) == be ? state.m_155944_(this, be.type) : null;
            if (ticker != null) {
                ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
        for (Player player : players) {
            var menu = player.f_36096_;
            if (player instanceof ServerPlayer && menu != null) {
                // This stub broadcasts only while the menu is still valid; Minecraft's server
                // player broadcasts changes before the stillValid check.
                if (menu.m_6875_(player)) {
                    menu.m_38946_();
                } else {
                    player.closeContainer();
                }
            }
        }
    }
}
