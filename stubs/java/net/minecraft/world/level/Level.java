// Stand-in for Minecraft's Level: its players and which side it is on.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public abstract class Level {
    private final boolean clientSide;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public abstract List<? extends Player> players();
}
