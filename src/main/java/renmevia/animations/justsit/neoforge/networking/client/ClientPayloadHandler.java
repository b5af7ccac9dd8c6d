/*
 * Applies a sitting state sent by the server to the matching player in the client's loaded level.
 * handleData calls playerChanged directly and also queues it as work. If the queued work fails,
 * the client disconnects with a translated message that carries the exception text.
 */
package renmevia.animations.justsit.neoforge.networking.client;

import renmevia.animations.justsit.neoforge.ModMain;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadHandler {

    public static void handleData(final AnimationPacketFromServer data, final IPayloadContext context) {
        ClientPayloadHandler.playerChanged(data);
        context.enqueueWork(
                        () -> ClientPayloadHandler.playerChanged(data)
                )
                .exceptionally(e -> {
                    context.disconnect(Component.translatable("justsit.networking.failed", e.getMessage()));
                    return null;
                });
    }

    public static void playerChanged(final AnimationPacketFromServer data) {
        // With no level loaded, such as outside a world, the packet has no effect.
        if (Minecraft.getInstance().level != null) {
            for (Player target : Minecraft.getInstance().level.players()) {
                // If no loaded player has this UUID string, nothing changes.
                if (target.getStringUUID().equals(data.uuid())) {
                    target.setData(ModMain.DATA_SITTING, data.isSitting());
                }
            }
        }
    }
}
