/*
 * Checks, tick by tick in a TestWorld, how the item and energy machines move their contents. Each
 * test places a machine at MACHINE, fills it through the static TestWorld helpers items and
 * energy, sets buffers beside it and compares counts after world.tick. The machine and buffer
 * helpers both read the world field, so the loops that test two block kinds first make a fresh
 * TestWorld, keeping the second kind from meeting the blocks the first one left behind.
 */
package fr.dordatia.blocrouter.entities;

import static fr.dordatia.blocrouter.TestWorld.count;
import static fr.dordatia.blocrouter.TestWorld.energy;
import static fr.dordatia.blocrouter.TestWorld.items;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.dordatia.blocrouter.TestWorld;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.custom.scatter.EnderEnergyScatterEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class MachinesTest {

    /**
     * Every machine in this class is placed here, and the buffers are placed relative to it, so
     * moving it moves the whole setup.
     */
    private static final BlockPos MACHINE = new BlockPos(0, 1, 3);

    /**
     * Not final: the loops over block kinds replace it, and the helpers always read its current
     * value.
     */
    private TestWorld world = new TestWorld();

    /**
     * Uses the buffer block's item as plain cargo, so the counts in the tests are simply numbers
     * of that item.
     */
    private static ItemStack cargo(int count) {
        return new ItemStack(BlocksRegistry.BLOCK_BUFFER.get(), count);
    }

    /**
     * Places a buffer facing UP at pos and puts contents into its slot 0 for real (simulate
     * false); the leftover insertItem returns is dropped, so contents should fit the slot.
     */
    private BlockEntity buffer(BlockPos pos, ItemStack contents) {
        BlockEntity buffer = world.place(BlocksRegistry.BLOCK_BUFFER, pos, Direction.UP);
        items(buffer).insertItem(0, contents, false);
        return buffer;
    }

    /**
     * Places the block at MACHINE facing NORTH, then gives it 1000 energy before inserting
     * contents into slot 0, so the energy assertions start from 1000.
     */
    private BlockEntity machine(RegistryObject<? extends Block> block, ItemStack contents) {
        BlockEntity machine = world.place(block, MACHINE, Direction.NORTH);
        energy(machine).receiveEnergy(1000, false);
        items(machine).insertItem(0, contents, false);
        return machine;
    }

    @Test
    void retrieversPullFromTheBlockTheyFaceAnItemATickUnlessPowered() {
        for (RegistryObject<? extends Block> block : List.of(BlocksRegistry.BLOCK_RETRIEVER, BlocksRegistry.BLOCK_ENDER_RETRIEVER)) {
            world = new TestWorld();
            BlockEntity retriever = machine(block, ItemStack.f_41583_);
            BlockEntity buffer = buffer(MACHINE.m_121945_(Direction.NORTH), cargo(4));
            // With 4 items in the buffer in front, the first tick moves 1 and three more ticks
            // move the other 3: the retriever ends with 4, the buffer with 0, and 4 ×
            // ENERGY_PER_ITEM has been taken from the 1000.
            world.tick(1);
            // The block id is the assertion message, so a failure names which of the two kinds
            // broke.
            assertEquals(1, count(retriever), block.getId().toString());
            world.tick(3);
            assertEquals(4, count(retriever), block.getId().toString());
            assertEquals(0, count(buffer));
            assertEquals(1000 - 4 * BaseEntityEnergyRouter.ENERGY_PER_ITEM, energy(retriever).getEnergyStored());
        }
        // After the loop the world holds only the last kind, the ender retriever; with the
        // position MACHINE.m_121945_(Direction.WEST) powered, a new buffer of 4 at the same spot
        // must still hold all 4 after two ticks.
        world.level.setPowered(MACHINE.m_121945_(Direction.WEST), true);
        BlockEntity buffer = buffer(MACHINE.m_121945_(Direction.NORTH), cargo(4));
        world.tick(2);
        assertEquals(4, count(buffer));
    }

    @Test
    void scattersShareTheirItemsBetweenTheirNeighboursInTurn() {
        for (RegistryObject<? extends Block> block : List.of(BlocksRegistry.BLOCK_SCATTER, BlocksRegistry.BLOCK_ENDER_SCATTER)) {
            world = new TestWorld();
            BlockEntity scatter = machine(block, cargo(4));
            BlockEntity west = buffer(MACHINE.m_121945_(Direction.WEST), ItemStack.f_41583_);
            BlockEntity east = buffer(MACHINE.m_121945_(Direction.EAST), ItemStack.f_41583_);
            // Four items and four ticks end as 2 on each side: one item leaves per tick and the
            // west and east buffers take turns rather than one of them taking all.
            world.tick(4);
            assertEquals(0, count(scatter), block.getId().toString());
            assertEquals(2, count(west), block.getId().toString());
            assertEquals(2, count(east), block.getId().toString());
        }
    }

    @Test
    void enderEnergyScatterHandsItsEnergyToItsNeighboursInTurn() {
        BlockEntity scatter = world.place(BlocksRegistry.BLOCK_ENDER_ENERGY_SCATTER, MACHINE, Direction.NORTH);
        energy(scatter).receiveEnergy(5000, false);
        BlockEntity west = world.place(BlocksRegistry.BLOCK_ROUTER, MACHINE.m_121945_(Direction.WEST), Direction.UP);
        BlockEntity east = world.place(BlocksRegistry.BLOCK_ROUTER, MACHINE.m_121945_(Direction.EAST), Direction.UP);
        // One tick hands out ENERGY_PER_TICK in total to the two routers; after the second tick
        // each holds exactly that amount, so they were served in turn, and the scatter is left
        // with 5000 - 2 × ENERGY_PER_TICK.
        world.tick(1);
        assertEquals(EnderEnergyScatterEntity.ENERGY_PER_TICK, energy(west).getEnergyStored() + energy(east).getEnergyStored());
        world.tick(1);
        assertEquals(EnderEnergyScatterEntity.ENERGY_PER_TICK, energy(west).getEnergyStored());
        assertEquals(EnderEnergyScatterEntity.ENERGY_PER_TICK, energy(east).getEnergyStored());
        assertEquals(5000 - 2 * EnderEnergyScatterEntity.ENERGY_PER_TICK, energy(scatter).getEnergyStored());
    }

    @Test
    void bufferEmptiesIntoTheBufferItFaces() {
        BlockEntity source = world.place(BlocksRegistry.BLOCK_BUFFER, MACHINE, Direction.NORTH);
        items(source).insertItem(0, cargo(20), false);
        items(source).insertItem(5, new ItemStack(BlocksRegistry.BLOCK_SCATTER.get(), 5), false);
        BlockEntity target = buffer(MACHINE.m_121945_(Direction.NORTH), ItemStack.f_41583_);
        // The source buffer holds 20 in slot 0 and 5 of another item in slot 5; two ticks must
        // move all 25 across both slots, far more than one item a tick.
        world.tick(2);
        assertEquals(0, count(source));
        assertEquals(25, count(target));
    }
}
