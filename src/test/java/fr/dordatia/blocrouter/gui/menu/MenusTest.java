/*
 * Opens each block's menu through the TestWorld player and checks the server menu in
 * world.player.f_36096_ against its client copy in world.client.player.f_36096_: the menu class,
 * the kinds of block slots, the size of the data and the screen shown. Layouts are compared as
 * strings built by kinds, one letter per slot after the first 36. Other tests cover a block that
 * opens nothing, when a menu stops being valid, which items the typed slots accept, and
 * shift-click moves between player and block.
 */
package fr.dordatia.blocrouter.gui.menu;

import static fr.dordatia.blocrouter.TestWorld.items;
import static fr.dordatia.blocrouter.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.dordatia.blocrouter.TestWorld;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.BaseEntityEnergy;
import fr.dordatia.blocrouter.gui.menu.menus.MachineMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.DispatcherRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.EnderRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.RouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.SlotRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.TransferRouterMenu;
import fr.dordatia.blocrouter.gui.menu.menus.routers.VacuumRouterMenu;
import fr.dordatia.blocrouter.gui.menu.slot.PatternSlot;
import fr.dordatia.blocrouter.gui.menu.slot.TeleportationCardSlot;
import fr.dordatia.blocrouter.gui.menu.slot.UpgradeSlot;
import fr.dordatia.blocrouter.gui.screen.EnergyScreen;
import fr.dordatia.blocrouter.gui.screen.PatternEncoderScreen;
import fr.dordatia.blocrouter.gui.screen.VacuumRouterScreen;
import fr.dordatia.blocrouter.items.ItemsRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class MenusTest {

    /**
     * One spot reused by every round of the loop, which clears it with m_46597_ to
     * Blocks.f_50016_'s default state before placing the next block.
     */
    private static final BlockPos POS = new BlockPos(0, 1, 1);
    /**
     * Fifteen plain slots, the storage grid at the start of most router layouts.
     */
    private static final String GRID = "S".repeat(15);

    private final TestWorld world = new TestWorld();

    /**
     * One expected row: the block, the menu class it must open, its block slots as letters from
     * kinds (S plain, P pattern, U upgrade, C card), the size of the menu's data and the screen
     * class.
     */
    private record Opens(RegistryObject<? extends Block> block, Class<?> menu, String slots, int data, Class<?> screen) {
    }

    @Test
    void usingEachBlockOpensItsMenuWithTheFirstCommitsLayoutAndItsScreen() {
        // For example, GRID + "UPPPP" is 15 storage slots, one upgrade and four pattern slots; the
        // transfer router and ender energy scatter expose no block slots at all.
        List<Opens> expected = List.of(
                new Opens(BlocksRegistry.BLOCK_ROUTER, RouterMenu.class, GRID + "UPPPP", 20, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_ENDER_ROUTER, EnderRouterMenu.class, GRID + "UPPPP", 20, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_SLOT_ROUTER, SlotRouterMenu.class, GRID + "UP", 17, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_TRANSFER_ROUTER, TransferRouterMenu.class, "", 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_VACUUM_ROUTER, VacuumRouterMenu.class, GRID + "UCPPPP", 21, VacuumRouterScreen.class),
                new Opens(BlocksRegistry.BLOCK_DISPATCHER_ROUTER, DispatcherRouterMenu.class, "S".repeat(12) + "CSUP", 16, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_BUFFER, MachineMenu.class, "S".repeat(9), 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_RETRIEVER, MachineMenu.class, "S".repeat(9), 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_ENDER_RETRIEVER, MachineMenu.class, "S".repeat(9), 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_SCATTER, MachineMenu.class, "S".repeat(9), 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_ENDER_SCATTER, MachineMenu.class, "S".repeat(9), 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_ENDER_ENERGY_SCATTER, MachineMenu.class, "", 2, EnergyScreen.class),
                new Opens(BlocksRegistry.BLOCK_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class),
                new Opens(BlocksRegistry.BLOCK_SLOT_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class),
                new Opens(BlocksRegistry.BLOCK_ENDER_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class),
                new Opens(BlocksRegistry.BLOCK_TRANSFER_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class),
                new Opens(BlocksRegistry.BLOCK_VACUUM_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class),
                new Opens(BlocksRegistry.BLOCK_DISPATCHER_PATTERN_ENCODER, BaseContainerMenuPatternEncoder.class, "P", 2, PatternEncoderScreen.class));
        for (Opens opens : expected) {
            world.place(opens.block(), POS, Direction.NORTH);
            world.player.useBlock(POS);
            // Both sides are cast to BaseContainerMenuEnergy, so every block here, encoders
            // included, must open a subclass of it.
            BaseContainerMenuEnergy server = (BaseContainerMenuEnergy) world.player.f_36096_;
            BaseContainerMenuEnergy client = (BaseContainerMenuEnergy) world.client.player.f_36096_;
            String name = opens.block().getId().toString();
            assertSame(opens.menu(), server.getClass(), name);
            assertSame(opens.menu(), client.getClass(), name);
            // Slots and data size are read from the server menu only; the client menu is checked
            // by class and, below, by one data value.
            assertEquals(opens.slots(), kinds(server), name);
            assertEquals(opens.data(), server.data.m_6499_(), name);
            if (!(server instanceof BaseContainerMenuPatternEncoder)) {
                // For all but the encoders, index 1 of the client's data must read 100000, showing
                // the value has reached the client copy.
                assertEquals(100000, client.data.m_6413_(1), name);
            }
            assertSame(opens.screen(), world.client.screen.getClass(), name);
            world.level.m_46597_(POS, Blocks.f_50016_.m_49966_());
        }
    }

    /**
     * Skips the first 36 slots, which the tests treat as the player's, and gives each remaining
     * slot a letter by class; the checks run in the order P, U, C, so a slot matching several
     * would get the first.
     */
    private static String kinds(AbstractContainerMenu menu) {
        StringBuilder kinds = new StringBuilder();
        for (Slot slot : menu.f_38839_.subList(36, menu.f_38839_.size())) {
            kinds.append(slot instanceof PatternSlot ? "P" : slot instanceof UpgradeSlot ? "U" : slot instanceof TeleportationCardSlot ? "C" : "S");
        }
        return kinds.toString();
    }

    @Test
    void tradingStationOpensNothing() {
        world.place(BlocksRegistry.BLOCK_TRADING_STATION, POS, Direction.NORTH);
        // Using the trading station must answer CONSUME yet leave no server menu and no client
        // screen.
        assertEquals(InteractionResult.CONSUME, world.player.useBlock(POS));
        assertNull(world.player.f_36096_);
        assertNull(world.client.screen);
    }

    @Test
    void menuStopsBeingValidWhenItsBlockIsGoneOrThePlayerIsFar() {
        world.place(BlocksRegistry.BLOCK_ROUTER, POS, Direction.NORTH);
        world.player.useBlock(POS);
        AbstractContainerMenu menu = world.player.f_36096_;
        assertTrue(menu.m_6875_(world.player));
        // Standing at (0.5, 1, 9.5) is about 8 blocks from POS's centre and must make the menu
        // invalid; moving back to (0.5, 1, 0.5) restores range, so only the removed block explains
        // the next false.
        world.player.setPos(0.5, 1, 9.5);
        assertFalse(menu.m_6875_(world.player));
        world.player.setPos(0.5, 1, 0.5);
        world.level.m_46597_(POS, Blocks.f_50016_.m_49966_());
        assertFalse(menu.m_6875_(world.player));
        // One tick after the block is gone, the server player must have no open menu.
        world.tick(1);
        assertNull(world.player.f_36096_);
    }

    @Test
    void typedSlotsAcceptOnlyTheirOwnItem() {
        world.place(BlocksRegistry.BLOCK_VACUUM_ROUTER, POS, Direction.NORTH);
        world.player.useBlock(POS);
        List<Slot> slots = world.player.f_36096_.f_38839_;
        // 36 + index skips the player's slots; the vacuum router layout GRID + "UCPPPP" puts the
        // upgrade at 15, the card at 16 and the first pattern at 17.
        Slot upgrade = slots.get(36 + 15), card = slots.get(36 + 16), pattern = slots.get(36 + 17);
        ItemStack upgradeItem = stack(ItemsRegistry.ITEM_UPGRADE, 1);
        ItemStack cardItem = stack(ItemsRegistry.ITEM_TELEPORTATION_CARD, 1);
        ItemStack patternItem = stack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN, 1);
        assertTrue(upgrade.m_5857_(upgradeItem));
        assertFalse(upgrade.m_5857_(cardItem));
        assertTrue(card.m_5857_(cardItem));
        assertFalse(card.m_5857_(patternItem));
        assertTrue(pattern.m_5857_(patternItem));
        assertFalse(pattern.m_5857_(upgradeItem));
        // A plain storage slot accepts even a pattern item; only the typed slots filter.
        assertTrue(slots.get(36).m_5857_(patternItem));
    }

    @Test
    void shiftClickMovesBetweenThePlayerAndTheBlock() {
        BaseEntityEnergy router = world.place(BlocksRegistry.BLOCK_ROUTER, POS, Direction.NORTH);
        world.player.m_150109_().m_6836_(0, stack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN, 1));
        world.player.useBlock(POS);
        AbstractContainerMenu menu = world.player.f_36096_;
        // Menu index 27 is expected to hold inventory slot 0, so m_7648_ on it moves the pattern
        // into router slot 0.
        menu.m_7648_(world.player, 27);
        assertSame(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get(), items(router).getStackInSlot(0).m_41720_());
        menu.m_7648_(world.player, 36);
        assertTrue(items(router).getStackInSlot(0).m_41619_());
        // m_7648_ on index 36, the router's first slot, sends it back; it may land in inventory
        // slot 0 or 9, so the sum of the two counts is checked.
        assertEquals(1, world.player.m_150109_().m_8020_(0).m_41613_() + world.player.m_150109_().m_8020_(9).m_41613_());
    }
}
