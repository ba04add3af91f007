/*
 * Test fixture where each instance loads the mod, creates a level with one server player standing
 * at 0.5, 1, 0.5, and joins the client to that player. place, tick and the static helpers let
 * tests put blocks down, advance time, and inspect a block entity's item and energy capabilities.
 */
package fr.dordatia.blocrouter;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod booted as the example boots it, and a fresh level with a player and its connected client.
 */
public class TestWorld {

    public final Level level = new Level(false);
    public final ServerPlayer player = new ServerPlayer(level);
    public final Minecraft client = Minecraft.getInstance();

    public TestWorld() {
        ModLoader.load(BlocRouter::new);
        player.setPos(0.5, 1, 0.5);
        client.join(player);
    }

    // Places the block at pos as the player looking that way would, and returns its block entity
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T place(RegistryObject<? extends Block> block, BlockPos pos, Direction looking) {
        // The looking direction is set before the use, and BlocksTest expects the placed block to
        // face that direction.
        player.looking = looking;
        // Clicks the top face of the block below pos, so the new block lands at pos itself: for
        // pos 0, 1, 1 the click falls on 0, 0, 1.
        player.useItemOn(new ItemStack(block.get()), pos.m_121945_(Direction.DOWN), Direction.UP);
        // Unchecked cast: the caller's target type has to match the entity actually at pos, or the
        // cast fails where the result is assigned.
        return (T) level.m_7702_(pos);
    }

    public void tick(int times) {
        // A count of zero or less ticks nothing.
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    public static ItemStack stack(RegistryObject<? extends Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    public static IItemHandler items(BlockEntity entity) {
        // Throws when the entity offers no item handler, so a test fails at once instead of
        // getting an empty handler.
        return entity.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
    }

    public static IEnergyStorage energy(BlockEntity entity) {
        return entity.getCapability(ForgeCapabilities.ENERGY).resolve().orElseThrow();
    }

    public static int count(BlockEntity entity) {
        // Sums stack sizes across every slot; for an entity holding 7 in slot 3 and nothing else,
        // the total is 7.
        IItemHandler handler = items(entity);
        int total = 0;
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            total += handler.getStackInSlot(slot).m_41613_();
        }
        return total;
    }
}
