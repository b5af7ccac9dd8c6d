/*
 * Server-bound payload holding only the sitting flag the client asks for. The sender is taken from
 * the connection context on the server, so no player id is encoded.
 */
package renmevia.animations.justsit.neoforge.networking.server;

import renmevia.libs.helper.ModResourceLocation;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record AnimationPacketFromClient( boolean isSitting) implements CustomPacketPayload {
    public static final Type<AnimationPacketFromClient> TYPE = new Type<>(new ModResourceLocation("justsit", "c2s").get());

    /**
     * Single-field codec: one boolean in, one boolean out.
     */
    public static final StreamCodec<ByteBuf, AnimationPacketFromClient> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            AnimationPacketFromClient::isSitting,
            AnimationPacketFromClient::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
