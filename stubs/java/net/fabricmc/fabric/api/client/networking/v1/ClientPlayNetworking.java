// Stands in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) { }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Always true, and replaces any earlier receiver; Fabric API returns false when the type
        // already has one.
        PayloadTypeRegistry.clientboundPlay().receive(type, payload -> handler.receive(payload, new Context(Minecraft.getInstance())));
        return true;
    }

    public static void send(CustomPacketPayload payload) {
        PayloadTypeRegistry.serverboundPlay().send(payload);
    }
}
