/*
 * Exercises block behaviour in a TestWorld: facing and enabled state on placement, rotation and
 * mirroring, redstone switching, spilling contents on removal, item tooltips, and saving and
 * loading a router entity. JUnit builds a new instance for each test, so each test gets its own
 * world from the field.
 */
package fr.dordatia.blocrouter.blocks;

import static fr.dordatia.blocrouter.TestWorld.count;
import static fr.dordatia.blocrouter.TestWorld.energy;
import static fr.dordatia.blocrouter.TestWorld.items;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.dordatia.blocrouter.TestWorld;
import fr.dordatia.blocrouter.blocks.custom.scatter.EnderEnergyScatter;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.SortMode;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.entities.custom.routers.RouterEntity;
import fr.dordatia.blocrouter.items.ItemsRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BlocksTest {

    /**
     * One block above y 0 beside the player's spot, so place clicks the top of 0, 0, 1.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 1);

    private final TestWorld world = new TestWorld();

    /**
     * The blocks checked for both FACING and ENABLED on placement, so each must carry both
     * properties.
     */
    private static final List<RegistryObject<? extends Block>> SWITCHABLE = List.of(
            BlocksRegistry.BLOCK_ROUTER, BlocksRegistry.BLOCK_ENDER_ROUTER, BlocksRegistry.BLOCK_SLOT_ROUTER,
            BlocksRegistry.BLOCK_TRANSFER_ROUTER, BlocksRegistry.BLOCK_VACUUM_ROUTER, BlocksRegistry.BLOCK_DISPATCHER_ROUTER,
            BlocksRegistry.BLOCK_RETRIEVER, BlocksRegistry.BLOCK_ENDER_RETRIEVER, BlocksRegistry.BLOCK_SCATTER,
            BlocksRegistry.BLOCK_ENDER_SCATTER, BlocksRegistry.BLOCK_ENDER_ENERGY_SCATTER);

    @Test
    void placingFacesThePlayersLookAndEnables() {
        // Each block is placed looking east, so FACING has to read EAST whatever kind the block
        // is.
        for (RegistryObject<? extends Block> block : SWITCHABLE) {
            world.place(block, POS, Direction.EAST);
            BlockState state = world.level.m_8055_(POS);
            // The block id is the failure message, so a failing assertion names the block.
            assertEquals(Direction.EAST, state.m_61143_(BaseFacingBlock.FACING), block.getId().toString());
            assertTrue(state.m_61143_(BaseSwitchableFacingBlock.ENABLED), block.getId().toString());
            // Air replaces the block so the next one in the list is placed on a free spot.
            world.level.m_46597_(POS, Blocks.f_50016_.m_49966_());
        }
        // The ender energy scatter is placed looking up and must start in ROUND_ROBIN sort mode;
        // it stays at POS afterwards.
        assertEquals(SortMode.ROUND_ROBIN, world.level.m_8055_(world.place(BlocksRegistry.BLOCK_ENDER_ENERGY_SCATTER, POS, Direction.UP)
                .m_58899_()).m_61143_(EnderEnergyScatter.SORT_MODE));
        // Placed one block east of POS, beside the scatter, since POS is still taken.
        world.place(BlocksRegistry.BLOCK_BUFFER, POS.m_121945_(Direction.EAST), Direction.DOWN);
        assertEquals(Direction.DOWN, world.level.m_8055_(POS.m_121945_(Direction.EAST)).m_61143_(BaseFacingBlock.FACING));
    }

    @Test
    void routersRotateAndMirror() {
        for (RegistryObject<? extends Block> block : List.of(BlocksRegistry.BLOCK_ROUTER, BlocksRegistry.BLOCK_DISPATCHER_ROUTER)) {
            // Only a north-facing state is used, and every expectation below follows from it.
            BlockState north = block.get().m_49966_().m_61124_(BaseFacingBlock.FACING, Direction.NORTH);
            // A quarter turn clockwise takes north to east.
            assertEquals(Direction.EAST, north.m_60717_(Rotation.CLOCKWISE_90).m_61143_(BaseFacingBlock.FACING));
            // A left-right mirror flips north to south, while front-back leaves it north.
            assertEquals(Direction.SOUTH, block.get().m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(BaseFacingBlock.FACING));
            assertEquals(Direction.NORTH, block.get().m_6943_(north, Mirror.FRONT_BACK).m_61143_(BaseFacingBlock.FACING));
        }
    }

    @Test
    void redstoneDisablesAndUnpoweringEnables() {
        world.place(BlocksRegistry.BLOCK_ROUTER, POS, Direction.NORTH);
        // The powered spot is the block west of the router.
        BlockPos lever = POS.m_121945_(Direction.WEST);
        world.level.setPowered(lever, true);
        // Power turns ENABLED off and removing it turns ENABLED back on, both checked straight
        // after setPowered with no tick in between.
        assertFalse(world.level.m_8055_(POS).m_61143_(BaseSwitchableFacingBlock.ENABLED));
        world.level.setPowered(lever, false);
        assertTrue(world.level.m_8055_(POS).m_61143_(BaseSwitchableFacingBlock.ENABLED));
    }

    @Test
    void breakingSpillsTheContentsOnce() {
        for (RegistryObject<? extends Block> block : List.of(BlocksRegistry.BLOCK_ROUTER, BlocksRegistry.BLOCK_ENDER_ROUTER,
                BlocksRegistry.BLOCK_SLOT_ROUTER, BlocksRegistry.BLOCK_VACUUM_ROUTER, BlocksRegistry.BLOCK_SCATTER,
                BlocksRegistry.BLOCK_PATTERN_ENCODER)) {
            // Clearing first keeps drops from the previous block in the list out of this block's
            // count.
            world.level.getEntities().clear();
            BaseEntityEnergy entity = world.place(block, POS, Direction.NORTH);
            // One pattern in slot 0 is the only content, so exactly 1 item on the ground means the
            // contents dropped once and nothing else dropped.
            items(entity).insertItem(0, new ItemStack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get()), false);
            world.level.m_46597_(POS, Blocks.f_50016_.m_49966_());
            // Every entity is cast to ItemEntity, so the check relies on removal producing only
            // item entities.
            int spilled = world.level.getEntities().stream().mapToInt(e -> ((ItemEntity) e).m_32055_().m_41613_()).sum();
            assertEquals(1, spilled, block.getId().toString());
        }
    }

    @Test
    void patternEncoderAndTradingStationShowTheirTooltips() {
        assertEquals(List.of("Can be converted to others Pattern Encoder"), tooltip(BlocksRegistry.BLOCK_PATTERN_ENCODER));
        assertEquals(List.of("Disabled.."), tooltip(BlocksRegistry.BLOCK_TRADING_STATION));
    }

    private static List<String> tooltip(RegistryObject<? extends Block> block) {
        List<Component> lines = new ArrayList<>();
        ItemStack stack = new ItemStack(block.get());
        // Asked with no level and the normal tooltip flag, and each line is turned into its plain
        // string.
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.Default.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void aSavedAndLoadedEntityKeepsItsItemsAndEnergy() {
        RouterEntity router = world.place(BlocksRegistry.BLOCK_ROUTER, POS, Direction.NORTH);
        // Slot 3 gets 7 buffer blocks and the router takes 1234 energy, two distinct values, so a
        // loss or a swap shows after reload.
        items(router).insertItem(3, new ItemStack(BlocksRegistry.BLOCK_BUFFER.get(), 7), false);
        energy(router).receiveEnergy(1234, false);
        // A new entity at the same position and state, filled only from the saved tag, so anything
        // it keeps must have gone through saving.
        RouterEntity loaded = new RouterEntity(POS, world.level.m_8055_(POS));
        loaded.m_142466_(router.m_187482_());
        assertEquals(7, items(loaded).getStackInSlot(3).m_41613_());
        // A total of 7 also shows that no items appeared in other slots.
        assertEquals(7, count(loaded));
        // Relies on the router accepting all 1234 in the one receive call.
        assertEquals(1234, energy(loaded).getEnergyStored());
    }
}
