// Stand-in for NeoForge's PacketDistributor: sends payloads from the server to a player's client.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import standin.Game;

public final class PacketDistributor {
    /**
     * Sends only the first payload; NeoForge also sends the extra ones.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.of(PayloadRegistrar.TO_CLIENT, payload);
        ByteBuf data = registration.encode(payload);
        Game.toClient(player, payload.type().id().toString(), data,
                () -> registration.receive(data, Minecraft.getInstance().player, Minecraft.getInstance()));
    }
}
