/*
 * Handles a client's sitting request on the server by storing the new flag on the sending player
 * and broadcasting it, with that player's UUID, to each player in the same level.
 */
package renmevia.animations.justsit.fabric.networking.server;

import renmevia.animations.justsit.fabric.interfaces.IPlayer;
import renmevia.animations.justsit.fabric.networking.Networking;
import renmevia.animations.justsit.fabric.networking.client.IsSittingPacketFromServer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class IsSittingPayloadFromClient {

    public static void handler(ServerPlayNetworking.Context context, IsSittingPacketFromClient packetdata) {
        ServerPlayer sp = context.player();
        // Only a change is applied and broadcast, so if the stored flag is already true, a packet
        // carrying true sends nothing.
        if(!sp.level().isClientSide() && ((IPlayer) sp).isSitting() != packetdata.isSitting()){
            ((IPlayer) sp).isSitting(packetdata.isSitting());
            // Tell every player in the same level about the new sitting state
            for(Player p : sp.level().players()){
                // The sender is part of this loop, so its own client also receives the state the
                // server stored.
                Networking.sendToClient(new IsSittingPacketFromServer(packetdata.isSitting(), sp.getStringUUID()), (ServerPlayer) p);
            }
        }
    }
}
