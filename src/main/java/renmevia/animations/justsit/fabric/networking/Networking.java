/*
 * Routes outgoing payloads to the Fabric senders: client-to-server payloads go through the client
 * Receiver, and server-to-client payloads go to one given player through the server Receiver.
 */
package renmevia.animations.justsit.fabric.networking;

import renmevia.animations.justsit.fabric.networking.client.Receiver;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class Networking{

    public static void sendToServer(CustomPacketPayload packet){
        Receiver.clientPacket(packet);
    }

    public static void sendToClient(CustomPacketPayload packet, ServerPlayer sp){
        renmevia.animations.justsit.fabric.networking.server.Receiver.serverPacket(sp, packet);
    }
}
