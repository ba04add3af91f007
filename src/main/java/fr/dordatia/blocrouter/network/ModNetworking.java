/*
 * Builds the mod's single SimpleChannel and registers its five client-to-server packets, each with
 * its encoder, decoding constructor and handler. register has to run before any call to
 * sendToServer, since INSTANCE stays null until then. Screens call sendToServer, and the server
 * decodes each packet and runs the matching handle method.
 */
package fr.dordatia.blocrouter.network;

import fr.dordatia.blocrouter.BlocRouter;
import fr.dordatia.blocrouter.network.packet.FakeItemInsertionC2SPacket;
import fr.dordatia.blocrouter.network.packet.FakeItemRemoveC2SPacket;
import fr.dordatia.blocrouter.network.packet.PatternEncoderChangeC2SPacket;
import fr.dordatia.blocrouter.network.packet.PatternEncoderEncodeC2SPacket;
import fr.dordatia.blocrouter.network.packet.VacuumRouterHeightC2SPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel; every packet goes from the client's screens to the server.
 */
public class ModNetworking {

    private static final String PROTOCOL_VERSION = "1";

    private static SimpleChannel INSTANCE;

    public static void register() {
        // Both acceptance checks compare the remote version string with PROTOCOL_VERSION, so a
        // client and a server with different values refuse each other's channel.
        SimpleChannel channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(BlocRouter.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        INSTANCE = channel;
        // Ids come from this counter in call order, 0 to 4. Both sides have to register in the
        // same order, so inserting a packet in the middle renumbers every packet after it.
        int id = 0;
        channel.registerMessage(id++, FakeItemInsertionC2SPacket.class, FakeItemInsertionC2SPacket::toBytes,
                FakeItemInsertionC2SPacket::new, FakeItemInsertionC2SPacket::handle);
        channel.registerMessage(id++, FakeItemRemoveC2SPacket.class, FakeItemRemoveC2SPacket::toBytes,
                FakeItemRemoveC2SPacket::new, FakeItemRemoveC2SPacket::handle);
        channel.registerMessage(id++, PatternEncoderEncodeC2SPacket.class, PatternEncoderEncodeC2SPacket::toBytes,
                PatternEncoderEncodeC2SPacket::new, PatternEncoderEncodeC2SPacket::handle);
        channel.registerMessage(id++, PatternEncoderChangeC2SPacket.class, PatternEncoderChangeC2SPacket::toBytes,
                PatternEncoderChangeC2SPacket::new, PatternEncoderChangeC2SPacket::handle);
        channel.registerMessage(id++, VacuumRouterHeightC2SPacket.class, VacuumRouterHeightC2SPacket::toBytes,
                VacuumRouterHeightC2SPacket::new, VacuumRouterHeightC2SPacket::handle);
    }

    /**
     * Only the five classes registered above have ids on this channel.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
