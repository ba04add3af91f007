// Stand-in for Minecraft 1.19.2's Inventory: 36 main, 4 armour and 1 off-hand slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(41);
        f_35978_ = player;
    }
}
