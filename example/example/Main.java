/*
 * Runs the mod end to end on one level: the mod is loaded, a player places a buffer and a router,
 * the router's menu is opened and given items, the router is given energy, and the buffer's first
 * slot is printed after each of three level ticks.
 */
package example;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.blocks.BlocksRegistry;
import fr.dordatia.blocrouter.items.ItemsRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host (see README): loads the mod as Forge would, places a router facing a buffer in a
 * stand-in level, opens the router's menu, ticks the level and prints what it saw.
 */
public class Main {

    public static void main(String[] args) {
        // Loading must come first, because the RegistryObject fields read below through get() only
        // resolve once the mod constructor has attached its deferred registers.
        ModLoader.load(BlocRouter::new);
        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(0.5, 1, 2.5);
        Minecraft.getInstance().join(player);

        BlockPos routerPos = new BlockPos(0, 1, 0);
        player.looking = Direction.NORTH;
        // The buffer goes in first, aimed at the UP face of routerPos moved NORTH then DOWN; the
        // tick loop later reads it back at routerPos moved NORTH.
        player.useItemOn(new ItemStack(BlocksRegistry.BLOCK_BUFFER.get()), routerPos.m_121945_(Direction.NORTH).m_121945_(Direction.DOWN), Direction.UP);
        // FACING comes from the placement context in BaseFacingBlock, and the router then targets
        // the neighbour on that side when no card or pattern names another.
        player.useItemOn(new ItemStack(BlocksRegistry.BLOCK_ROUTER.get()), routerPos.m_121945_(Direction.DOWN), Direction.UP);
        System.out.println("Router: " + level.m_8055_(routerPos));

        // Using the block opens the menu that the router entity supplies, which the next line
        // inspects.
        player.useBlock(routerPos);
        System.out.println("Open menu: " + player.f_36096_.getClass().getSimpleName() + ", " + player.f_36096_.f_38839_.size()
                + " slots; screen: " + Minecraft.getInstance().screen.getClass().getSimpleName());
        // Slot 36 is an index into the menu's slot list; the router's isItemValid accepts upgrade
        // items only in its upgrade slot, and each upgrade stored there raises the router's
        // per-tick limit by one.
        player.f_36096_.m_38853_(36).m_5852_(new ItemStack(ItemsRegistry.ITEM_UPGRADE.get(), 3));
        BlockEntity router = level.m_7702_(routerPos);
        // At ENERGY_PER_ITEM 10, 1000 energy pays for 100 moved items; receiveEnergy also copies
        // the new total into data index 0 for the menu.
        router.getCapability(ForgeCapabilities.ENERGY).ifPresent(energy -> energy.receiveEnergy(1000, false));

        for (int tick = 1; tick <= 3; tick++) {
            level.tick();
            BlockEntity buffer = level.m_7702_(routerPos.m_121945_(Direction.NORTH));
            // An effectively final copy of tick, which the lambda can capture and tick cannot.
            int tickNumber = tick;
            buffer.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(items -> System.out.println(
                    "Tick " + tickNumber + ": buffer holds " + items.getStackInSlot(0)));
        }
        // Compared with the 1000 received, the remainder shows how many items the router moved, at
        // 10 energy each.
        router.getCapability(ForgeCapabilities.ENERGY).ifPresent(energy -> System.out.println(
                "Router energy left: " + energy.getEnergyStored() + " / " + energy.getMaxEnergyStored()));
    }
}
