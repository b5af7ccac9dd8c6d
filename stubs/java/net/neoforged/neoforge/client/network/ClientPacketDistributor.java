// Stand-in for NeoForge's ClientPacketDistributor: sends payloads from the client to the server.
package net.neoforged.neoforge.client.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import standin.Game;

public final class ClientPacketDistributor {
    /**
     * Sends only the first payload; NeoForge sends the extra ones too.
     */
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadRegistrar.Registration<?> registration = PayloadRegistrar.of(PayloadRegistrar.TO_SERVER, payload);
        ByteBuf data = registration.encode(payload);
        Game.toServer(payload.type().id().toString(), data, sender -> registration.receive(data, sender, Game.server));
    }
}
