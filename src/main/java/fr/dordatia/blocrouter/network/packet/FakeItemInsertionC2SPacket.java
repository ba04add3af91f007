/*
 * Carries a container id, a slot index and an item stack from the encoder screen to the server,
 * where the stack is written into that slot of the player's open encoder. toBytes and the buffer
 * constructor must keep the same field order.
 */
package fr.dordatia.blocrouter.network.packet;

import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sets a fake slot of the sender's open encoder to a one-item copy of the stack.
 */
public class FakeItemInsertionC2SPacket {

    private final int containerId;
    private final int slot;
    private final ItemStack stack;

    public FakeItemInsertionC2SPacket(int containerId, int slot, ItemStack stack) {
        this.containerId = containerId;
        this.slot = slot;
        this.stack = stack;
    }

    public FakeItemInsertionC2SPacket(FriendlyByteBuf buf) {
        // Reads in the order toBytes writes: container id, then slot, then stack.
        this(buf.readInt(), buf.readInt(), buf.m_130267_());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(containerId);
        buf.writeInt(slot);
        buf.m_130055_(stack);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The change is queued onto the main server thread rather than applied on the network
        // thread.
        context.enqueueWork(() -> {
            BaseContainerMenuPatternEncoder menu = BaseContainerMenuPatternEncoder.openBy(context.getSender());
            // The id match drops a packet sent for a menu the player has since closed or replaced.
            if (menu != null && menu.f_38840_ == containerId) {
                menu.getEncoder().setFakeItem(slot, stack);
            }
        });
        context.setPacketHandled(true);
    }
}
