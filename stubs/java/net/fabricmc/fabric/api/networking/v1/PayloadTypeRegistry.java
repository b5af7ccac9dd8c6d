// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, one registry per
// direction. A payload of a type with no codec there cannot be sent.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry<B extends ByteBuf> {
    private static final PayloadTypeRegistry<ByteBuf> CLIENTBOUND = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<ByteBuf> SERVERBOUND = new PayloadTypeRegistry<>();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<ByteBuf> clientboundPlay() {
        return CLIENTBOUND;
    }

    public static PayloadTypeRegistry<ByteBuf> serverboundPlay() {
        return SERVERBOUND;
    }

    /**
     * A second codec for the same type silently replaces the first here. Fabric API throws for a
     * type already registered and returns the type with its codec.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
        codecs.put(type, codec);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ByteBuf encode(CustomPacketPayload payload) {
        StreamCodec codec = codecs.get(payload.type());
        if (codec == null) throw new IllegalArgumentException("Packet type " + payload.type().id() + " is not registered");
        ByteBuf data = Unpooled.buffer();
        codec.encode(data, payload);
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> T decode(CustomPacketPayload.Type<T> type, ByteBuf data) {
        return ((StreamCodec<ByteBuf, T>) codecs.get(type)).decode(data);
    }
}
