// Stand-in for NeoForge's PayloadRegistrar: the codec and handler of each payload type, one table per
// direction. A payload of a type with none there cannot be sent.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import standin.Game;

public class PayloadRegistrar {
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_CLIENT = new HashMap<>();
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> TO_SERVER = new HashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_CLIENT.put(type, new Registration<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        TO_SERVER.put(type, new Registration<>(codec, handler));
        return this;
    }

    public static Registration<?> of(Map<CustomPacketPayload.Type<?>, Registration<?>> table, CustomPacketPayload payload) {
        Registration<?> registration = table.get(payload.type());
        if (registration == null) throw new IllegalArgumentException("Payload " + payload.type().id() + " is not registered for this direction");
        return registration;
    }

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        @SuppressWarnings("unchecked")
        public ByteBuf encode(CustomPacketPayload payload) {
            ByteBuf data = Unpooled.buffer();
            codec.encode(data, (T) payload);
            return data;
        }

        public void receive(ByteBuf data, Player player, BlockableEventLoop thread) {
            handler.handle(codec.decode(data), new Context(player, thread));
        }
    }

    private record Context(Player player, BlockableEventLoop thread) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            return CompletableFuture.runAsync(work, thread::execute);
        }

        @Override
        public void disconnect(Component reason) {
            // Only announces it; NeoForge closes the player's connection with that reason.
            Game.say(player.getScoreboardName() + " was disconnected: " + reason.getString());
        }
    }
}
