/*
 * Receives a client's sitting flag, stores it on the sending player, and rebroadcasts it with the
 * sender's UUID to every player in the sender's level, where ClientPayloadHandler applies it. The
 * work is queued through the payload context, and a failure disconnects the sender with a
 * translated message.
 */
package renmevia.animations.justsit.neoforge.networking.server;

import renmevia.animations.justsit.neoforge.ModMain;
import renmevia.animations.justsit.neoforge.networking.Networking;
import renmevia.animations.justsit.neoforge.networking.client.AnimationPacketFromServer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ServerPayloadHandler {

    public static void handleData(final AnimationPacketFromClient data, final IPayloadContext context) {
        ServerPayloadHandler.playerChanged(data, context.player());
        context.enqueueWork(
                        () -> ServerPayloadHandler.playerChanged(data, context.player())
                )
                .exceptionally(e -> {
                    context.disconnect(Component.translatable("justsit.networking.failed.server", e.getMessage()));
                    return null;
                });
    }

    public static void playerChanged(final AnimationPacketFromClient data, final Player sender) {
        // Only acts on a server-side level, where the stored data is authoritative.
        if (sender.level() != null && !sender.level().isClientSide()) {
            // A request matching the stored value is ignored, so repeated identical packets cause
            // no store and no broadcast.
            if (sender.getData(ModMain.DATA_SITTING) != data.isSitting()) {
                sender.setData(ModMain.DATA_SITTING, data.isSitting());
                // The loop includes the sender, so their own client also receives the confirmed
                // state.
                for (Player sp : sender.level().players()) {
                    Networking.sendToClient(new AnimationPacketFromServer(data.isSitting(), sender.getStringUUID()), (ServerPlayer) sp);
                }
            }
        }
    }
}
