// Stand-in for Forge's PacketDistributor: where a message goes, the server or one player.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public PacketTarget noArg() {
        return new PacketTarget(this, null);
    }

    public PacketTarget with(T value) {
        return new PacketTarget(this, value);
    }

    public record PacketTarget(PacketDistributor<?> distributor, Object value) {
    }
}
