// Stand-in for Forge's CustomPayloadEvent: its Context, the side a message arrived on.
package net.minecraftforge.event.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.thread.BlockableEventLoop;

public class CustomPayloadEvent {

    public static class Context {
        private final ServerPlayer sender;
        private final BlockableEventLoop thread;

        /** sender is the player who sent a message to the server, or null on a client. */
        public Context(ServerPlayer sender, BlockableEventLoop thread) {
            this.sender = sender;
            this.thread = thread;
        }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, thread::execute);
        }

        /** Nothing reads it here: the stand-in channel hands every message to its consumer once. */
        public void setPacketHandled(boolean handled) {
        }

        public boolean isClientSide() {
            return sender == null;
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }
}
