// Stand-in for Minecraft's integrated server: its task queue and its one level.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.thread.BlockableEventLoop;

public class MinecraftServer extends BlockableEventLoop {
    public final ServerLevel level = new ServerLevel(this);
}
