// Stand-in for NeoForge's IPayloadContext: the receiving player, its side's main thread, and its
// connection.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** Runs the work on the next tick of the receiving side; the future fails if the work throws. */
    CompletableFuture<Void> enqueueWork(Runnable work);

    void disconnect(Component reason);
}
