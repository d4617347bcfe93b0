// Stands in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerPlayNetworking {
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player) { }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        MinecraftServer server = Minecraft.getInstance().server;
        PayloadTypeRegistry.serverboundPlay().receive(type, payload -> handler.receive(payload, new Context(server, server.player)));
        return true;
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        // Ignores the player and delivers to the single client; Fabric API sends only to that
        // player.
        PayloadTypeRegistry.clientboundPlay().send(payload);
    }
}
