/*
 * Same flow as the insertion packet, but without a stack: the slot of the sender's open encoder is
 * set to the empty stack.
 */
package fr.dordatia.blocrouter.network.packet;

import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Clears a fake slot of the sender's open encoder.
 */
public class FakeItemRemoveC2SPacket {

    private final int containerId;
    private final int slot;

    public FakeItemRemoveC2SPacket(int containerId, int slot) {
        this.containerId = containerId;
        this.slot = slot;
    }

    public FakeItemRemoveC2SPacket(FriendlyByteBuf buf) {
        // Field order matches toBytes: container id, then slot.
        this(buf.readInt(), buf.readInt());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(containerId);
        buf.writeInt(slot);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            BaseContainerMenuPatternEncoder menu = BaseContainerMenuPatternEncoder.openBy(context.getSender());
            // Only the menu whose container id was sent is changed; a null menu or a different
            // open menu leaves everything as it was.
            if (menu != null && menu.f_38840_ == containerId) {
                // Clearing is done by writing ItemStack's shared empty stack into the slot.
                menu.getEncoder().setFakeItem(slot, ItemStack.f_41583_);
            }
        });
        context.setPacketHandled(true);
    }
}
