/*
 * Sets up the client side of the sitting sync by registering the handler for server packets, and
 * sends payloads to the server.
 */
package renmevia.animations.justsit.fabric.networking.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class Receiver {

    public static void onClientSide() {
        // execute queues the handler as a task on the client's executor instead of running it
        // directly inside the receiver callback.
        ClientPlayNetworking.registerGlobalReceiver(IsSittingPacketFromServer.TYPE,
                (payload, context) ->
                        context.client().execute(() ->
                                IsSittingPayloadFromServer.handler(context, payload)));
    }

    public static void clientPacket(CustomPacketPayload packet) {
        // The payload type must already be registered serverbound, which the server Receiver's
        // onServerSide does.
        ClientPlayNetworking.send(packet);
    }

}
