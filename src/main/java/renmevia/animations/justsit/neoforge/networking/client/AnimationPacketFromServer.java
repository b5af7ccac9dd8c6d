/*
 * Client-bound payload that tells a client whether one player is sitting. The player is named by
 * its UUID string, as produced by getStringUUID, and ClientPayloadHandler matches it as text.
 */
package renmevia.animations.justsit.neoforge.networking.client;

import renmevia.libs.helper.ModResourceLocation;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record AnimationPacketFromServer( boolean isSitting, String uuid) implements CustomPacketPayload {
    public static final Type<AnimationPacketFromServer> TYPE = new Type<>(new ModResourceLocation("justsit", "s2c").get());

    /**
     * The boolean is written first, then the UTF-8 string, and decoding reads them back in that
     * same order into the constructor.
     */
    public static final StreamCodec<ByteBuf, AnimationPacketFromServer> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            AnimationPacketFromServer::isSitting,
            ByteBufCodecs.STRING_UTF8,
            AnimationPacketFromServer::uuid,
            AnimationPacketFromServer::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
