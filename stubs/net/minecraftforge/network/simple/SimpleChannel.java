// Stand-in for Forge's SimpleChannel (see README): client-to-server messages through bytes.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> deliveries = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // Ignores index, which Forge uses as the packet discriminator.
        deliveries.put(type, (message, sender) -> {
            var out = new FriendlyByteBuf();
            encoder.accept(type.cast(message), out);
            var context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(new FriendlyByteBuf(out.toByteArray())), () -> context);
        });
    }

    public <MSG> void sendToServer(MSG message) {
        var sender = Minecraft.getInstance().connection;
        if (sender != null) {
            // The handler runs at once in this process; Forge sends the message to the server.
            deliveries.get(message.getClass()).accept(message, sender);
        }
    }
}
