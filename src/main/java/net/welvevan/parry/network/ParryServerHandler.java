/*
 * Declares the parry network payloads and wires them up: one serverbound request to start a parry
 * and two clientbound notices for success and miss. register() records the three payload types
 * with their codecs and installs the receiver that passes an activation to ServerParryManager. The
 * send methods are called by the damage hook and by the parry manager's tick to report a result to
 * a single player. None of the payloads carries data, so each packet means only what its type
 * says.
 */
package net.welvevan.parry.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.welvevan.parry.server.ServerParryManager;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ParryServerHandler {

    public static void register() {
        PayloadTypeRegistry.serverboundPlay().register(ParryActivatePayload.TYPE, ParryActivatePayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ParrySuccessPayload.TYPE, ParrySuccessPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(ParryMissPayload.TYPE,    ParryMissPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ParryActivatePayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // The work is handed to the server thread with execute, so the parry maps are changed
            // on the same thread that handles damage.
            context.server().execute(() -> {
                ServerParryManager.activateParry(player.getUUID(), player);
            });
        });
    }

    public static void sendParrySuccess(ServerPlayer player) {
        ServerPlayNetworking.send(player, new ParrySuccessPayload());
    }

    public static void sendParryMiss(ServerPlayer player) {
        ServerPlayNetworking.send(player, new ParryMissPayload());
    }

    public record ParryActivatePayload() implements CustomPacketPayload {
        public static final Type<ParryActivatePayload> TYPE = new Type<>(ParryPackets.PARRY_ACTIVATE);
        /**
         * A unit codec writes no bytes and decodes every packet to this one shared instance.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ParryActivatePayload> CODEC =
                StreamCodec.unit(new ParryActivatePayload());
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record ParrySuccessPayload() implements CustomPacketPayload {
        public static final Type<ParrySuccessPayload> TYPE = new Type<>(ParryPackets.PARRY_SUCCESS_SOUND);
        public static final StreamCodec<RegistryFriendlyByteBuf, ParrySuccessPayload> CODEC =
                StreamCodec.unit(new ParrySuccessPayload());
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }

    public record ParryMissPayload() implements CustomPacketPayload {
        public static final Type<ParryMissPayload> TYPE = new Type<>(ParryPackets.PARRY_MISS);
        public static final StreamCodec<RegistryFriendlyByteBuf, ParryMissPayload> CODEC =
                StreamCodec.unit(new ParryMissPayload());
        @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
    }
}
