/*
 * Registers the two sitting-state payloads on one registrar and wraps the NeoForge send calls for
 * each direction. Server-bound packets carry only a sitting flag, and client-bound packets add a
 * player UUID string. registerMessages must run during RegisterPayloadHandlersEvent before
 * anything is sent, because that is where each payload type is bound to its codec and handler.
 */
package renmevia.animations.justsit.neoforge.networking;

import renmevia.animations.justsit.neoforge.networking.client.AnimationPacketFromServer;
import renmevia.animations.justsit.neoforge.networking.client.ClientPayloadHandler;
import renmevia.animations.justsit.neoforge.networking.server.AnimationPacketFromClient;
import renmevia.animations.justsit.neoforge.networking.server.ServerPayloadHandler;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class Networking {
    public static void registerMessages(RegisterPayloadHandlersEvent event) {
        // The argument is the network version string that both sides compare when they connect.
        PayloadRegistrar registrar = event.registrar("justsit_networking");

        // Client-bound packets are decoded with the record's codec and passed to
        // ClientPayloadHandler.handleData.
        registrar.playToClient(
                AnimationPacketFromServer.TYPE,
                AnimationPacketFromServer.STREAM_CODEC,
                ClientPayloadHandler::handleData
        );
        registrar.playToServer(
                AnimationPacketFromClient.TYPE,
                AnimationPacketFromClient.STREAM_CODEC,
                ServerPayloadHandler::handleData
        );
    }

    /**
     * ServerPayloadHandler uses this once per player in the level to rebroadcast a change.
     */
    public static void sendToClient(CustomPacketPayload packet, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, packet);
    }

    /**
     * ClientPacketDistributor is a client-side class, so callers must be on the client.
     */
    public static void sendToServer(CustomPacketPayload packet) {
        ClientPacketDistributor.sendToServer(packet);
    }
}
