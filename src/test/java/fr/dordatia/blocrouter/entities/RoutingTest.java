/*
 * Checks each router kind's per-tick behaviour in a TestWorld. The router helper places a router
 * at ROUTER with 1000 energy and fills its slots from 0 upward, buffer places receivers around it,
 * and each test ticks the world and compares item counts and stored energy. Extra items go
 * straight into fixed handler slots: upgrades into 15, patterns into 16 and cards into 13 on the
 * dispatcher router or 16 on the vacuum router. pattern encodes PatternRow lists onto a pattern
 * item, and cardLinkedTo links a card by having the TestWorld player use it on a block.
 */
package fr.dordatia.blocrouter.entities;

import static fr.dordatia.blocrouter.TestWorld.count;
import static fr.dordatia.blocrouter.TestWorld.energy;
import static fr.dordatia.blocrouter.TestWorld.items;
import static fr.dordatia.blocrouter.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.dordatia.blocrouter.TestWorld;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;
import fr.dordatia.blocrouter.gui.screen.VacuumRouterScreen;
import fr.dordatia.blocrouter.items.ItemsRegistry;
import fr.dordatia.blocrouter.util.patterns.NormalRoutingPattern;
import fr.dordatia.blocrouter.util.patterns.PatternRow;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class RoutingTest {

    /**
     * The single router position shared by every test; all buffers are placed relative to it.
     */
    private static final BlockPos ROUTER = new BlockPos(0, 1, 3);

    /**
     * Not final because the loop in slotAndEnderRoutersRouteLikeTheRouter swaps in a fresh world
     * for each block kind.
     */
    private TestWorld world = new TestWorld();

    private static ItemStack cargo(int count) {
        return new ItemStack(BlocksRegistry.BLOCK_BUFFER.get(), count);
    }

    private static ItemStack otherCargo(int count) {
        return new ItemStack(BlocksRegistry.BLOCK_SCATTER.get(), count);
    }

    // A router with energy and items, and a buffer (facing up, so it keeps what it gets) on the given side
    private BaseEntityEnergyRouter router(RegistryObject<? extends Block> block, Direction facing, ItemStack... stacks) {
        BaseEntityEnergyRouter router = world.place(block, ROUTER, facing);
        energy(router).receiveEnergy(1000, false);
        // stacks[i] goes into slot i, so the argument order fixes which slot each stack starts in;
        // later tests read slots 0 and 1 by that order.
        for (int slot = 0; slot < stacks.length; slot++) {
            items(router).insertItem(slot, stacks[slot], false);
        }
        return router;
    }

    private BlockEntity buffer(BlockPos pos) {
        return world.place(BlocksRegistry.BLOCK_BUFFER, pos, Direction.UP);
    }

    @Test
    void routerMovesOneItemATickIntoTheBufferItFacesPayingEnergy() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.NORTH, cargo(3));
        BlockEntity buffer = buffer(ROUTER.m_121945_(Direction.NORTH));
        // One item per tick: 1 after the first tick, 3 after two more, each costing
        // ENERGY_PER_ITEM, so 1000 - 3 × ENERGY_PER_ITEM remains.
        world.tick(1);
        assertEquals(1, count(buffer));
        world.tick(2);
        assertEquals(3, count(buffer));
        assertEquals(1000 - 3 * BaseEntityEnergyRouter.ENERGY_PER_ITEM, energy(router).getEnergyStored());
        // router.data at index 0, read with m_6413_, is expected to equal the stored energy.
        assertEquals(energy(router).getEnergyStored(), router.data.m_6413_(0));
    }

    @Test
    void anUpgradeMovesTwoItemsATick() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.NORTH, cargo(3));
        // With the upgrade in slot 15, a single tick moves 2 of the 3 items instead of 1.
        items(router).insertItem(15, stack(ItemsRegistry.ITEM_UPGRADE, 1), false);
        BlockEntity buffer = buffer(ROUTER.m_121945_(Direction.NORTH));
        world.tick(1);
        assertEquals(2, count(buffer));
    }

    @Test
    void aFullRouterTakesNothingIntoItsUpgradePatternOrCardSlots() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.NORTH, cargo(10));
        BaseEntityEnergyRouter full = world.place(BlocksRegistry.BLOCK_ROUTER, ROUTER.m_121945_(Direction.NORTH), Direction.NORTH);
        // Fills the 15 storage slots of full with 64 of a different item each, so the router's
        // cargo can neither stack nor find a free storage slot.
        for (int slot = 0; slot < 15; slot++) {
            items(full).insertItem(slot, otherCargo(64), false);
        }
        world.tick(3);
        // After three ticks the router still has all 10, and slots 15 to 19 of full stay empty, so
        // the cargo was not pushed into the upgrade or pattern slots.
        assertEquals(10, count(router));
        for (int slot = 15; slot < 20; slot++) {
            assertEquals(ItemStack.f_41583_, items(full).getStackInSlot(slot));
        }
        // Emptying slot 4 frees one storage slot; ten ticks at one item a tick move all 10 into
        // it.
        items(full).extractItem(4, 64, false);
        world.tick(10);
        assertEquals(10, items(full).getStackInSlot(4).m_41613_());
    }

    @Test
    void redstoneOrTooLittleEnergyOrNoAcceptingTargetStopsTheRouter() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.NORTH, cargo(3));
        items(router).insertItem(15, stack(ItemsRegistry.ITEM_UPGRADE, 1), false);
        // No buffer yet: with nothing to take the item, the tick spends no energy and the 1000
        // stays.
        world.tick(1);
        assertEquals(1000, energy(router).getEnergyStored());
        BlockEntity buffer = buffer(ROUTER.m_121945_(Direction.NORTH));
        // Powering the position ROUTER.m_121945_(Direction.WEST) stops the router even though a
        // target and an upgrade are present.
        world.level.setPowered(ROUTER.m_121945_(Direction.WEST), true);
        world.tick(1);
        assertEquals(0, count(buffer));
        world.level.setPowered(ROUTER.m_121945_(Direction.WEST), false);
        // Leaves 15 energy: the next tick moves only 1 item despite the upgrade and leaves 5, and
        // the tick after moves nothing, so 5 is expected to be too little for a move.
        energy(router).extractEnergy(1000 - 15, false);
        world.tick(1);
        assertEquals(1, count(buffer));
        world.tick(1);
        assertEquals(1, count(buffer));
        assertEquals(5, energy(router).getEnergyStored());
    }

    @Test
    void aFullTargetPassesToTheNextStackWithAnAcceptingTarget() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.NORTH, cargo(1), otherCargo(1));
        BlockEntity full = buffer(ROUTER.m_121945_(Direction.NORTH));
        // All 9 slots of the front buffer hold full stacks of otherCargo, so the cargo in router
        // slot 0 cannot go there.
        for (int slot = 0; slot < 9; slot++) {
            items(full).insertItem(slot, otherCargo(64), false);
        }
        items(router).insertItem(16, pattern(new PatternRow(Sides.UP, List.of(otherCargo(1)))), false);
        BlockEntity above = buffer(ROUTER.m_121945_(Direction.UP));
        // The pattern sends otherCargo UP; after one tick the buffer above has 1, slot 0 keeps its
        // cargo and slot 1 is empty, so the router passed over the blocked stack within the same
        // tick.
        world.tick(1);
        assertEquals(1, count(above));
        assertEquals(1, items(router).getStackInSlot(0).m_41613_());
        assertEquals(0, items(router).getStackInSlot(1).m_41613_());
    }

    /**
     * Encodes the rows onto a new normal routing pattern item through writeTo; this is the item
     * the router reads from slot 16.
     */
    private static ItemStack pattern(PatternRow... rows) {
        ItemStack pattern = stack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN, 1);
        new NormalRoutingPattern(List.of(rows), "test").writeTo(pattern);
        return pattern;
    }

    @Test
    void aPatternRowSendsItsItemToItsSideAndOtherItemsGoToTheFront() {
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_ROUTER, Direction.EAST, cargo(1), otherCargo(1));
        items(router).insertItem(16, pattern(new PatternRow(Sides.NORTH, List.of(cargo(1)))), false);
        BlockEntity north = buffer(ROUTER.m_121945_(Direction.NORTH));
        BlockEntity east = buffer(ROUTER.m_121945_(Direction.EAST));
        // The router faces EAST and its pattern sends cargo NORTH: after two ticks cargo leads the
        // north buffer and otherCargo, which matches no row, leads the east one. Only the item
        // types are compared, not counts.
        world.tick(2);
        assertEquals(cargo(1).m_41720_(), items(north).getStackInSlot(0).m_41720_());
        assertEquals(otherCargo(1).m_41720_(), items(east).getStackInSlot(0).m_41720_());
    }

    @Test
    void slotAndEnderRoutersRouteLikeTheRouter() {
        for (RegistryObject<? extends Block> block : List.of(BlocksRegistry.BLOCK_SLOT_ROUTER, BlocksRegistry.BLOCK_ENDER_ROUTER)) {
            world = new TestWorld();
            router(block, Direction.NORTH, cargo(2));
            BlockEntity buffer = buffer(ROUTER.m_121945_(Direction.NORTH));
            world.tick(2);
            // Both kinds must move 2 items to the buffer they face in 2 ticks, as the plain router
            // does.
            assertEquals(2, count(buffer), block.getId().toString());
        }
    }

    @Test
    void transferRouterMovesFromTheBlockBehindToTheBlockInFront() {
        // No stacks: this router starts empty with 1000 energy, and what it moves comes from the
        // buffer behind it.
        router(BlocksRegistry.BLOCK_TRANSFER_ROUTER, Direction.NORTH);
        BlockEntity behind = buffer(ROUTER.m_121945_(Direction.SOUTH));
        items(behind).insertItem(4, cargo(2), false);
        BlockEntity front = buffer(ROUTER.m_121945_(Direction.NORTH));
        // Two ticks carry both items from slot 4 of the buffer behind into the buffer in front.
        world.tick(2);
        assertEquals(0, count(behind));
        assertEquals(2, count(front));
    }

    // A teleportation card the player has used on the block at pos
    private ItemStack cardLinkedTo(BlockPos pos) {
        ItemStack card = stack(ItemsRegistry.ITEM_TELEPORTATION_CARD, 1);
        world.player.useItemOn(card, pos, Direction.UP);
        return card;
    }

    @Test
    void dispatcherRouterFillsTheBufferItsCardLinks() {
        BlockPos far = new BlockPos(6, 1, -4);
        BlockEntity farBuffer = buffer(far);
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_DISPATCHER_ROUTER, Direction.NORTH, cargo(2));
        items(router).insertItem(13, cardLinkedTo(far), false);
        BlockEntity front = buffer(ROUTER.m_121945_(Direction.NORTH));
        // far is away from the router, yet two ticks put both items into farBuffer and none into
        // the buffer the router faces, so the linked card takes priority over the front.
        world.tick(2);
        assertEquals(2, count(farBuffer));
        assertEquals(0, count(front));
    }

    @Test
    void vacuumRouterDropsAboveItsCardsBlockAtTheHeightItsButtonSelected() {
        BlockPos target = new BlockPos(4, 1, 0);
        BaseEntityEnergyRouter router = router(BlocksRegistry.BLOCK_VACUUM_ROUTER, Direction.NORTH, cargo(1));
        items(router).insertItem(16, cardLinkedTo(target), false);
        world.player.useBlock(ROUTER);
        VacuumRouterScreen screen = (VacuumRouterScreen) world.client.screen;
        // left and top centre a 176 by 166 GUI in the screen, so the two clicks land at point (70,
        // 65) of the GUI, which the test expects to select the drop height.
        int left = (screen.f_96543_ - 176) / 2, top = (screen.f_96544_ - 166) / 2;
        screen.m_6375_(left + 70, top + 65, 0);
        screen.m_6375_(left + 70, top + 65, 0);
        // One tick drops the single item as an entity; get(0) assumes it is the first entity in
        // the level.
        world.tick(1);
        ItemEntity dropped = (ItemEntity) world.level.getEntities().get(0);
        assertEquals(1, dropped.m_32055_().m_41613_());
        // Expected height is target.m_6630_(4).m_123342_() + 0.5, and x is target's x + 0.5,
        // centring the drop over the linked block.
        assertEquals(target.m_6630_(4).m_123342_() + 0.5, dropped.m_20186_());
        assertEquals(target.m_123341_() + 0.5, dropped.m_20185_());
    }
}
