// Stand-in for Minecraft's RemotePlayer: another player as a client sees him.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(ClientLevel level, String name) {
        super(level, name);
    }
}
