// Stand-in for Forge's SimpleChannel: a message is encoded to bytes, then decoded and handled at the client's end.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void handle(FriendlyByteBuf buf) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buf), () -> context);
        }
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        messages.put(index, new Message<>(type, encoder, decoder, handler));
    }

    /** Only the game's own client is at the end of a connection here: messages to other clients are dropped. */
    @SuppressWarnings("unchecked")
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        messages.forEach((index, registered) -> {
            // Matches by isInstance, so a message fitting two registrations writes both; Forge
            // looks up the exact class.
            if (registered.type().isInstance(message)) {
                buf.m_130130_(index);
                ((Message<M>) registered).encoder().accept(message, buf);
            }
        });
        if (connection.local) {
            messages.get(buf.m_130242_()).handle(buf);
        }
    }
}
