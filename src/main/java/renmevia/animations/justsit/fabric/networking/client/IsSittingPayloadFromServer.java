/*
 * Applies a sitting-state update received from the server to the matching player entity in the
 * client's loaded level.
 */
package renmevia.animations.justsit.fabric.networking.client;

import renmevia.animations.justsit.fabric.interfaces.IPlayer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class IsSittingPayloadFromServer {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, IsSittingPacketFromServer packetdata) {
        // The level is null when the client has no world loaded, and the update is dropped in that
        // case.
        if (Minecraft.getInstance().level != null) {
            for (Player target : Minecraft.getInstance().level.players()) {
                // UUIDs are compared as strings, and a player not present in this client's level
                // is simply left unchanged.
                if(target.getStringUUID().equals(packetdata.uuid())) {
                    ((IPlayer) target).isSitting(packetdata.isSitting());
                }
            }
        }
    }

}
