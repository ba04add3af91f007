/*
 * Empty packet telling the server to encode the fake rows of the open encoder. It has no payload,
 * so toBytes writes nothing and the buffer constructor reads nothing.
 */
package fr.dordatia.blocrouter.network.packet;

import fr.dordatia.blocrouter.gui.menu.BaseContainerMenuPatternEncoder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Encodes the fake rows of the sender's open encoder onto its pattern item.
 */
public class PatternEncoderEncodeC2SPacket {

    public PatternEncoderEncodeC2SPacket() {
    }

    public PatternEncoderEncodeC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            BaseContainerMenuPatternEncoder menu = BaseContainerMenuPatternEncoder.openBy(context.getSender());
            // Any encoder menu the sender has open gets encoded; with none open, the packet does
            // nothing.
            if (menu != null) {
                menu.getEncoder().encode();
            }
        });
        context.setPacketHandled(true);
    }
}
