// Stand-in for Minecraft's client: one player's level, player and options. The stand-in game makes
// the client it is running the instance.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.thread.BlockableEventLoop;

public class Minecraft extends BlockableEventLoop {
    private static Minecraft instance;

    public ClientLevel level;
    public LocalPlayer player;
    public final Options options = new Options();

    public static Minecraft getInstance() {
        return instance;
    }

    public static void setInstance(Minecraft client) {
        instance = client;
    }
}
