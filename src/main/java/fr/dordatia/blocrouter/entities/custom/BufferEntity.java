/*
 * Runs only on the server: the buffer hands its storage to moveFirstStack with the neighbour on
 * its FACING side as the target, and it opens a MachineMenu over its storage and data.
 */
package fr.dordatia.blocrouter.entities.custom;

import fr.dordatia.blocrouter.blocks.BaseFacingBlock;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.menus.MachineMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Nine-slot store that pushes its contents, a stack a tick, into the block it faces; it needs no
 * energy and no redstone state.
 */
public class BufferEntity extends BaseEntityEnergy {

    public BufferEntity(BlockPos pos, BlockState state) {
        // dataSize 2 gives the energy pair that BaseEntityEnergy writes and MachineMenu receives,
        // although this tick never draws energy.
        super(EntitiesRegistry.BUFFER_ENTITY.get(), pos, state, 9, 2, "Buffer");
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BufferEntity buffer) {
        if (!level.m_5776_()) {
            // When the faced side has no storage, itemHandlerAt gives null and nothing moves. The
            // 64 limit caps a single move, so a slot holding 20 offers all 20.
            moveFirstStack(buffer.itemHandler, 9, buffer.itemHandlerAt(pos.m_121945_(state.m_61143_(BaseFacingBlock.FACING))), 64);
        }
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return new MachineMenu(id, inventory, this, this.data);
    }
}
