/*
 * Empty packet from the Height button. The server steps the height of whatever vacuum router menu
 * the sender has open, so the client never says which height it wants.
 */
package fr.dordatia.blocrouter.network.packet;

import fr.dordatia.blocrouter.gui.menu.menus.routers.VacuumRouterMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Selects the next drop height of the sender's open vacuum router.
 */
public class VacuumRouterHeightC2SPacket {

    public VacuumRouterHeightC2SPacket() {
    }

    public VacuumRouterHeightC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The sender has to be present and its open menu has to be a VacuumRouterMenu; with
            // any other open menu the packet is ignored.
            if (context.getSender() != null && context.getSender().f_36096_ instanceof VacuumRouterMenu menu) {
                menu.incrementHeightIndex();
            }
        });
        context.setPacketHandled(true);
    }
}
