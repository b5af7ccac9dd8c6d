/*
 * Registers both payload types with their codecs, attaches the server-side handler, and sends
 * clientbound payloads to a single player. onServerSide must run before any of these packets are
 * sent or received.
 */
package renmevia.animations.justsit.fabric.networking.server;

import renmevia.animations.justsit.fabric.networking.client.IsSittingPacketFromServer;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class Receiver {

    public static void onServerSide() {
        // Both directions are registered here, so the client Receiver's handler for this
        // clientbound type relies on this having run.
        PayloadTypeRegistry.clientboundPlay().register(IsSittingPacketFromServer.TYPE, IsSittingPacketFromServer.STREAM_CODEC);
        PayloadTypeRegistry.serverboundPlay().register(IsSittingPacketFromClient.TYPE, IsSittingPacketFromClient.STREAM_CODEC);
        // As on the client, the handler is queued on the server's executor instead of running
        // directly inside the receiver callback.
        ServerPlayNetworking.registerGlobalReceiver(IsSittingPacketFromClient.TYPE, (payload, context) -> context.server().execute(() -> IsSittingPayloadFromClient.handler(context, payload)));
    }

    public static void serverPacket(ServerPlayer sp, CustomPacketPayload packet) {
        ServerPlayNetworking.send(sp, packet);
    }
}
