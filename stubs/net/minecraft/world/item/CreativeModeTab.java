// Stand-in for Minecraft 1.19.2's CreativeModeTab.
package net.minecraft.world.item;

import net.minecraft.network.chat.*;

public abstract class CreativeModeTab {
    public CreativeModeTab(String label) {}

    public abstract ItemStack m_6976_();

    public abstract Component m_40786_();
}
