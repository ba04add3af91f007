/*
 * Boots the mod through TestWorld and checks that the registries hold what the mod declares. It
 * expects 19 blocks, each paired with a block item under the same id and in the router tab, and
 * every plain item in that tab. It also expects 19 block entity types, 8 menu types, and the tab's
 * title and icon. Each check compares the deferred entry with the Forge registry lookup by id, so
 * an entry registered under another id would fail.
 */
package fr.dordatia.blocrouter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.entities.EntitiesRegistry;
import fr.dordatia.blocrouter.gui.menu.MenuTypes;
import fr.dordatia.blocrouter.items.ItemsRegistry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class BootTest {

    @Test
    void bootRegistersBlocksWithTheirItemsEntityTypesMenusAndTheTab() {
        // Constructing TestWorld loads the mod, so registration happens here, before any entry is
        // read.
        new TestWorld();
        assertEquals(19, BlocksRegistry.BLOCKS.getEntries().size());
        for (RegistryObject<Block> block : BlocksRegistry.BLOCKS.getEntries()) {
            assertSame(block.get(), ForgeRegistries.BLOCKS.getValue(block.getId()));
            Item item = ForgeRegistries.ITEMS.getValue(block.getId());
            // The item found under the block's id has to be the very item the block itself turns
            // into.
            assertSame(item, block.get().m_5456_());
            assertSame(ItemsRegistry.ROUTER_TAB, item.m_41471_());
        }
        for (RegistryObject<Item> item : ItemsRegistry.ITEMS.getEntries()) {
            assertSame(ItemsRegistry.ROUTER_TAB, item.get().m_41471_());
        }
        // Only the pattern's stack limit of 1 is checked; the upgrade and the card are only
        // checked to exist.
        assertEquals(1, new ItemStack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get()).m_41741_());
        assertNotNull(ItemsRegistry.ITEM_UPGRADE.get());
        assertNotNull(ItemsRegistry.ITEM_TELEPORTATION_CARD.get());
        assertEquals(19, EntitiesRegistry.BLOCK_ENTITIES.getEntries().size());
        EntitiesRegistry.BLOCK_ENTITIES.getEntries().forEach(type -> assertSame(type.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(type.getId())));
        assertEquals(8, MenuTypes.MENUS.getEntries().size());
        MenuTypes.MENUS.getEntries().forEach(type -> assertSame(type.get(), ForgeRegistries.MENU_TYPES.getValue(type.getId())));
        assertEquals("Block Router", ItemsRegistry.ROUTER_TAB.m_40786_().getString());
        // The tab's icon is expected to be built from the normal routing pattern.
        assertSame(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get(), ItemsRegistry.ROUTER_TAB.m_6976_().m_41720_());
    }
}
