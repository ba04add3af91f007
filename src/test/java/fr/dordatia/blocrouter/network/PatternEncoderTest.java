/*
 * Drives the pattern encoder through its client screen. open has the TestWorld player use the
 * block and keeps the PatternEncoderScreen, clickFakeSlot sets the client menu's carried stack and
 * clicks one fake slot's pixel, and press fires a screen widget by index. The tests then check
 * fake items on the client and server entities, the pattern written by the encode button and read
 * back with RowsPattern, the button that swaps in the ender encoder, clicks outside the GUI, a
 * packet naming the wrong container, and saving fake items.
 */
package fr.dordatia.blocrouter.network;

import static fr.dordatia.blocrouter.TestWorld.count;
import static fr.dordatia.blocrouter.TestWorld.energy;
import static fr.dordatia.blocrouter.TestWorld.items;
import static fr.dordatia.blocrouter.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.dordatia.blocrouter.TestWorld;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.blocks.custom.patternEncoder.EnderPatternEncoder;
import fr.dordatia.blocrouter.blocks.custom.statesProperties.Sides;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.EnderPatternEncoderEntity;
import fr.dordatia.blocrouter.entities.custom.patternEncoder.PatternEncoderEntity;
import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;
import fr.dordatia.blocrouter.gui.screen.PatternEncoderScreen;
import fr.dordatia.blocrouter.items.ItemsRegistry;
import fr.dordatia.blocrouter.network.packet.FakeItemInsertionC2SPacket;
import fr.dordatia.blocrouter.util.patterns.RowsPattern;

import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

class PatternEncoderTest {

    private static final BlockPos ENCODER = new BlockPos(0, 1, 3);

    private final TestWorld world = new TestWorld();
    /**
     * Declared after world because field initialisers run in order and placing needs the world.
     */
    private final PatternEncoderEntity encoder = world.place(BlocksRegistry.BLOCK_PATTERN_ENCODER, ENCODER, Direction.NORTH);
    /**
     * Two distinct items, taken from the buffer and scatter blocks, so rows and slots can be told
     * apart.
     */
    private final Item itemA = BlocksRegistry.BLOCK_BUFFER.get().m_5456_();
    private final Item itemB = BlocksRegistry.BLOCK_SCATTER.get().m_5456_();
    /**
     * Set only by open, so tests that click or press must call open first.
     */
    private PatternEncoderScreen screen;

    private void open() {
        world.player.useBlock(ENCODER);
        screen = (PatternEncoderScreen) world.client.screen;
    }

    // Clicks fake slot i of row r holding the stack, as the player would on the screen
    private void clickFakeSlot(int row, int i, ItemStack carried) {
        world.client.player.f_36096_.m_142503_(carried);
        // Fake slots are 18-pixel cells starting 8 pixels into the centred 176 by 166 GUI, row
        // stepping x and i stepping y, and +4 lands inside the cell: row 1, i 2 clicks at (left +
        // 30, top + 48).
        int left = (screen.f_96543_ - 176) / 2, top = (screen.f_96544_ - 166) / 2;
        screen.m_6375_(left + 8 + row * 18 + 4, top + 8 + i * 18 + 4, 0);
    }

    private void press(int button) {
        ((Button) screen.getWidgets().get(button)).m_5691_();
    }

    @Test
    void encodeWritesTheClickedRowsOntoThePatternAndARouterReadsIt() {
        open();
        // Menu slot 36, the first after the player's 36, takes a blank pattern; the test later
        // reads it as slot 0 of the encoder's items.
        world.player.f_36096_.m_38853_(36).m_5852_(stack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN, 1));
        clickFakeSlot(0, 0, new ItemStack(itemA, 5));
        clickFakeSlot(1, 2, new ItemStack(itemB));
        PatternEncoderEntity clientEncoder = (PatternEncoderEntity) world.client.level.m_7702_(ENCODER);
        // Clicking with 5 of itemA stores a single itemA on the client entity, so a fake slot
        // keeps one item whatever count is carried.
        assertEquals(1, clientEncoder.getFakeItem(0).m_41613_());
        assertSame(itemA, clientEncoder.getFakeItem(0).m_41720_());
        press(0);

        ItemStack pattern = items(encoder).getStackInSlot(0);
        RowsPattern encoded = RowsPattern.readFrom(pattern);
        // The two clicked slots become two rows, row 0 then row 1, with sides UP and NORTH and the
        // clicked items as their first items.
        assertEquals(2, encoded.getRows().size());
        assertEquals(Sides.UP, encoded.getRows().get(0).getSide());
        assertSame(itemA, encoded.getRows().get(0).getItems().get(0).m_41720_());
        assertEquals(Sides.NORTH, encoded.getRows().get(1).getSide());
        assertSame(itemB, encoded.getRows().get(1).getItems().get(0).m_41720_());

        BlockPos routerPos = new BlockPos(3, 1, 0);
        BlockEntity router = world.place(BlocksRegistry.BLOCK_ROUTER, routerPos, Direction.EAST);
        energy(router).receiveEnergy(100, false);
        items(router).insertItem(16, pattern.m_41777_(), false);
        items(router).insertItem(0, new ItemStack(itemB), false);
        BlockEntity north = world.place(BlocksRegistry.BLOCK_BUFFER, routerPos.m_121945_(Direction.NORTH), Direction.UP);
        // A router facing EAST with a copy of the pattern in slot 16 and one itemB in slot 0 sends
        // it NORTH in one tick, as the second row says.
        world.tick(1);
        assertEquals(1, count(north));
    }

    @Test
    void anEmptyHandClearsAFakeSlotAndEncodeWithoutAPatternChangesNothing() {
        open();
        clickFakeSlot(2, 1, new ItemStack(itemA));
        // Fake slots are indexed row × ROW_LENGTH + i, so (2, 1) is 2 × ROW_LENGTH + 1; the
        // server-side encoder already sees the click.
        assertSame(itemA, encoder.getFakeItem(2 * PatternEncoderEntity.ROW_LENGTH + 1).m_41720_());
        // Clicking again while carrying ItemStack.f_41583_ must clear that slot.
        clickFakeSlot(2, 1, ItemStack.f_41583_);
        assertTrue(encoder.getFakeItem(2 * PatternEncoderEntity.ROW_LENGTH + 1).m_41619_());
        clickFakeSlot(0, 0, new ItemStack(itemA));
        press(0);
        // With no pattern in slot 0, pressing encode leaves it empty.
        assertTrue(items(encoder).getStackInSlot(0).m_41619_());
    }

    @Test
    void thirdEncoderKindButtonTurnsTheBlockIntoTheEnderEncoderAndOpensIt() {
        open();
        // Kind buttons start at widget 1, so 1 + 2 is the third; the block at ENCODER must become
        // an EnderPatternEncoder, the menu must reopen on an EnderPatternEncoderEntity, and the
        // new screen must hold the client's current menu.
        press(1 + 2);
        assertInstanceOf(EnderPatternEncoder.class, world.level.m_8055_(ENCODER).m_60734_());
        BaseContainerMenuPatternEncoder menu = (BaseContainerMenuPatternEncoder) world.player.f_36096_;
        assertInstanceOf(EnderPatternEncoderEntity.class, menu.blockEntity);
        assertInstanceOf(PatternEncoderScreen.class, world.client.screen);
        assertSame(world.client.player.f_36096_, ((PatternEncoderScreen) world.client.screen).m_6262_());
    }

    @Test
    void aClickInTheRightmostPartOfTheGuiKeepsTheCarriedStackAndOneBeyondItThrowsIt() {
        open();
        ItemStack carried = new ItemStack(itemA);
        world.client.player.f_36096_.m_142503_(carried);
        int left = (screen.f_96543_ - 176) / 2, top = (screen.f_96544_ - 166) / 2;
        // x 190 is 14 pixels right of the 176-wide GUI and still keeps the carried stack; x 205,
        // 29 pixels beyond, must throw it.
        screen.m_6375_(left + 190, top + 20, 0);
        assertSame(carried, world.client.player.f_36096_.m_142621_());
        screen.m_6375_(left + 205, top + 20, 0);
        assertTrue(world.client.player.f_36096_.m_142621_().m_41619_());
    }

    @Test
    void aPacketNamingAnotherContainerChangesNothing() {
        open();
        // f_38840_ + 1 names a container id other than the open menu's, so the server must ignore
        // this insertion into fake slot 0.
        ModNetworking.sendToServer(new FakeItemInsertionC2SPacket(world.player.f_36096_.f_38840_ + 1, 0, new ItemStack(itemA)));
        assertTrue(encoder.getFakeItem(0).m_41619_());
    }

    @Test
    void fakeItemsAreSavedAndLoaded() {
        open();
        clickFakeSlot(5, 2, new ItemStack(itemB));
        PatternEncoderEntity loaded = new PatternEncoderEntity(ENCODER, world.level.m_8055_(ENCODER));
        // A new entity loaded from the encoder's m_187482_ output must keep the fake item at 5 ×
        // ROW_LENGTH + 2, while its slot 0 holds no pattern, so readFrom is expected to give null.
        loaded.m_142466_(encoder.m_187482_());
        assertSame(itemB, loaded.getFakeItem(5 * PatternEncoderEntity.ROW_LENGTH + 2).m_41720_());
        assertNull(RowsPattern.readFrom(items(loaded).getStackInSlot(0)));
    }
}
