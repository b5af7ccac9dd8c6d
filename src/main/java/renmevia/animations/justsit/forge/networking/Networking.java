/*
 * Sets up the Forge channel for the two sitting messages and wraps sending on it. registerMessages
 * must run first, because both send methods use the channel it builds. The client-to-server
 * message is decoded by its constructor and written by toBytes, and so is the server-to-client
 * one. Each is handled on the network thread.
 */
package renmevia.animations.justsit.forge.networking;

import renmevia.animations.justsit.forge.ModMain;
import renmevia.animations.justsit.forge.networking.client.IsSittingPacketFromServer;
import renmevia.animations.justsit.forge.networking.server.IsSittingPacketFromClient;
import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * One channel carries both packets. Each packet enqueues its own work and marks itself handled, so
 * its handler runs as it arrives.
 */
public class Networking {

    /**
     * Null until registerMessages assigns it, so calling either send method earlier throws
     * NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    public static void registerMessages() {
        // The channel id is ModMain.MODID with path "main". ModResourceLocation.get() throws here
        // if either part has characters the game does not allow.
        INSTANCE = ChannelBuilder.named(new ModResourceLocation(ModMain.MODID, "main").get())
                .networkProtocolVersion(1)
                .simpleChannel();

        // The constructor reference reads a packet from the incoming buffer and toBytes writes
        // one. Handling runs on the network thread, not the game thread.
        INSTANCE.messageBuilder(IsSittingPacketFromClient.class, NetworkDirection.PLAY_TO_SERVER)
                .decoder(IsSittingPacketFromClient::new)
                .encoder(IsSittingPacketFromClient::toBytes)
                .consumerNetworkThread(IsSittingPacketFromClient::handle)
                .add();

        INSTANCE.messageBuilder(IsSittingPacketFromServer.class, NetworkDirection.PLAY_TO_CLIENT)
                .decoder(IsSittingPacketFromServer::new)
                .encoder(IsSittingPacketFromServer::toBytes)
                .consumerNetworkThread(IsSittingPacketFromServer::handle)
                .add();
    }

    /**
     * Used on the client; the server is the only target.
     */
    public static void sendToServer(Object message) {
        INSTANCE.send(message, PacketDistributor.SERVER.noArg());
    }

    /**
     * Reaches only the given player. Telling several players needs one call per player.
     */
    public static void sendToClient(Object message, ServerPlayer player) {
        INSTANCE.send(message, PacketDistributor.PLAYER.with(player));
    }
}
