// Stands in for Fabric API's PayloadTypeRegistry: each payload type's codec and receiver, one registry a direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry SERVERBOUND = new PayloadTypeRegistry("server"), CLIENTBOUND = new PayloadTypeRegistry("client");
    private final String side;
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();
    final Map<CustomPacketPayload.Type<?>, Consumer<CustomPacketPayload>> receivers = new HashMap<>();

    private PayloadTypeRegistry(String side) { this.side = side; }
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // Registering a type again replaces its codec here, where Fabric API throws.
        codecs.put(type, codec);
    }

    /** Sends the payload through its type's codec to the other side's receiver. */
    @SuppressWarnings("unchecked")
    public void send(CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type());
        if (codec == null) throw new IllegalStateException(payload.type().id() + " is not registered to the " + side);
        System.out.println("packet " + payload.type().id() + " to " + side);
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        CustomPacketPayload received = codec.decode(buffer);
        receivers.getOrDefault(received.type(), p -> { }).accept(received);
    }

    /** What ServerPlayNetworking and ClientPlayNetworking register. */
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void receive(CustomPacketPayload.Type<T> type, Consumer<T> receiver) {
        receivers.put(type, payload -> receiver.accept((T) payload));
    }
}
