// Stand-in for Fabric API's ServerPlayNetworking: the server's payload receivers, and sending to a
// player's client through the clientbound codec.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import standin.Game;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        ByteBuf data = PayloadTypeRegistry.clientboundPlay().encode(payload);
        Game.toClient(player, payload.type().id().toString(), data, () -> ClientPlayNetworking.receive(payload.type(), data));
    }

    /** A payload from a client, decoded with the serverbound codec; one with no receiver is dropped. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void receive(ServerPlayer sender, CustomPacketPayload.Type<T> type, ByteBuf data) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type);
        if (handler != null) handler.receive(PayloadTypeRegistry.serverboundPlay().decode(type, data), new Context(sender));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    /**
     * Unlike Fabric API's Context, this one has no responseSender(); it holds only the player and
     * gets server() from the player's level.
     */
    public record Context(ServerPlayer player) {
        public MinecraftServer server() {
            return ((ServerLevel) player.level()).getServer();
        }
    }
}
