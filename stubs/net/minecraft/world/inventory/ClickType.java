// Stand-in for Minecraft 1.19.2's ClickType.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP
}
