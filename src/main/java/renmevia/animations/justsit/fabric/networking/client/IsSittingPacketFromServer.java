/*
 * Carries one player's sitting flag and that player's UUID string from the server to clients, with
 * a stream codec that writes and reads the two fields in a fixed order.
 */
package renmevia.animations.justsit.fabric.networking.client;

import renmevia.libs.helper.ModResourceLocation;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record IsSittingPacketFromServer(boolean isSitting, String uuid) implements CustomPacketPayload {

    public static final Type<IsSittingPacketFromServer> TYPE = new Type<>(new ModResourceLocation("justsit", "sit-c").get());
    /**
     * The order of these pairs is the wire layout, a boolean followed by a UTF-8 string, and the
     * encoder and decoder both follow it, so changing it breaks any peer that uses the other
     * order.
     */
    public static final StreamCodec<ByteBuf, IsSittingPacketFromServer> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            IsSittingPacketFromServer::isSitting,
            ByteBufCodecs.STRING_UTF8,
            IsSittingPacketFromServer::uuid,
            IsSittingPacketFromServer::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
