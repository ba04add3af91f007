/*
 * Defines a creative-mode tab with the id "block_router". The overrides return a stack of the
 * normal routing pattern item and a text component built from "Block Router".
 */
package fr.dordatia.blocrouter.tabs;

import fr.dordatia.blocrouter.items.ItemsRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class RouterCreativeTab extends CreativeModeTab {
    public RouterCreativeTab() {
        super("block_router");
    }

    @Override
    public ItemStack m_6976_() {
        // Builds a new ItemStack on every call, reading the registry entry through get() at that
        // moment.
        return new ItemStack(ItemsRegistry.ITEM_NORMAL_ROUTING_PATTERN.get());
    }

    @Override
    public Component m_40786_() {
        return Component.m_237113_("Block Router");
    }
}
