/*
 * Checks that a client or server payload handler disconnects with a translated reason when its
 * queued work fails.
 */
package renmevia.animations.justsit.neoforge.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import renmevia.animations.justsit.neoforge.networking.client.AnimationPacketFromServer;
import renmevia.animations.justsit.neoforge.networking.client.ClientPayloadHandler;
import renmevia.animations.justsit.neoforge.networking.server.AnimationPacketFromClient;
import renmevia.animations.justsit.neoforge.networking.server.ServerPayloadHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.junit.jupiter.api.Test;

class PayloadFailureTest {

    @Test
    void failedWorkDisconnectsWithTheTranslatedMessage() {
        // Loads the justsit translations, so getString returns English text instead of a
        // translation key.
        Component.loadLanguage("justsit");
        // Sets a client instance before the handlers run.
        Minecraft.setInstance(new Minecraft());
        List<String> reasons = new ArrayList<>();
        // enqueueWork returns a future that has already failed, so the work never runs and each
        // handler's failure path is taken.
        IPayloadContext failing = new IPayloadContext() {
            public Player player() {
                return new LocalPlayer(new ClientLevel(), "Steve");
            }

            public CompletableFuture<Void> enqueueWork(Runnable work) {
                // Dependent actions on an already-completed future run in the calling thread, so
                // disconnect is called before handleData returns.
                return CompletableFuture.failedFuture(new IllegalStateException("boom"));
            }

            // Records the reason text in call order for the single assertion below.
            public void disconnect(Component reason) {
                reasons.add(reason.getString());
            }
        };
        // The client handler runs first, so its reason is first in the list. The server message is
        // the same with "on the server" added, and both end with the exception's message.
        ClientPayloadHandler.handleData(new AnimationPacketFromServer(true, "Steve"), failing);
        ServerPayloadHandler.handleData(new AnimationPacketFromClient(true), failing);
        assertEquals(List.of("Just Sit could not update the sitting state: boom",
                "Just Sit could not update the sitting state on the server: boom"), reasons);
    }
}
