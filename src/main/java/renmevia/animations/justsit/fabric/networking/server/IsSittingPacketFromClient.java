/*
 * Carries only the sender's requested sitting flag from client to server, and the server takes the
 * player's identity from the connection, so no UUID is sent.
 */
package renmevia.animations.justsit.fabric.networking.server;

import renmevia.libs.helper.ModResourceLocation;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record IsSittingPacketFromClient(boolean isSitting) implements CustomPacketPayload {

    public static final Type<IsSittingPacketFromClient> TYPE = new Type<>(new ModResourceLocation("justsit", "sit-s").get());
    /**
     * The codec encodes a single boolean, and the server Receiver registers it serverbound before
     * packets of this type can be sent or received.
     */
    public static final StreamCodec<ByteBuf, IsSittingPacketFromClient> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            IsSittingPacketFromClient::isSitting,
            IsSittingPacketFromClient::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
