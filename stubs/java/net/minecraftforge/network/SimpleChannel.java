// Stand-in for Forge's SimpleChannel: each message class gets a discriminator byte, an encoder, a
// decoder and a consumer; a message of a class never added cannot be sent.
package net.minecraftforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

import standin.Game;

public class SimpleChannel {
    private final Identifier name;
    private final List<MessageBuilder<?>> messages = new ArrayList<>();

    SimpleChannel(Identifier name) {
        this.name = name;
    }

    /**
     * Ignores the direction, so a message is handled on whichever side it reaches; Forge uses the
     * direction to reject a message arriving on the wrong side.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, NetworkDirection direction) {
        return new MessageBuilder<>(type);
    }

    public void send(Object message, PacketDistributor.PacketTarget target) {
        MessageBuilder<?> kind = messages.stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid message " + message.getClass().getName()));
        ByteBuf data = Unpooled.buffer().writeByte(messages.indexOf(kind));
        kind.encode(message, new FriendlyByteBuf(data));
        String what = name + " " + message.getClass().getSimpleName();
        if (target.distributor() == PacketDistributor.SERVER) {
            Game.toServer(what, data, sender -> receive(data, new CustomPayloadEvent.Context(sender, Game.server)));
        } else {
            Game.toClient((ServerPlayer) target.value(), what, data, () -> receive(data, new CustomPayloadEvent.Context(null, Minecraft.getInstance())));
        }
    }

    private void receive(ByteBuf data, CustomPayloadEvent.Context context) {
        messages.get(data.readByte()).consume(new FriendlyByteBuf(data), context);
    }

    public class MessageBuilder<M> {
        private final Class<M> type;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, CustomPayloadEvent.Context> consumer;

        private MessageBuilder(Class<M> type) {
            this.type = type;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        /** The consumer runs as the message arrives; it enqueues main-thread work itself. */
        public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, CustomPayloadEvent.Context> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            messages.add(this);
        }

        private void encode(Object message, FriendlyByteBuf buffer) {
            encoder.accept(type.cast(message), buffer);
        }

        private void consume(FriendlyByteBuf buffer, CustomPayloadEvent.Context context) {
            consumer.accept(decoder.apply(buffer), context);
        }
    }
}
