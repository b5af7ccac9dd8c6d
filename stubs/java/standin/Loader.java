// How the stand-in game loads the mod and passes it input under one loader.
package standin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public interface Loader {

    /** Loads the mod as the loader does, before the world exists. */
    void start() throws Exception;

    /** The player's sitting flag, where the mod keeps it. */
    default boolean sitting(Player player) throws Exception {
        return (boolean) player.getClass().getMethod("isSitting").invoke(player);
    }

    default void clientTick(Minecraft client) {
    }

    /** A key event with its GLFW action: 1 press, 0 release. */
    default void key(int key, int action) throws Exception {
    }

    default void reload() throws Exception {
        Game.say("this loader reads the mod's config at start only");
    }

    /** The config screen the mod registered for the mod list, or null. */
    default Screen configScreen(Screen modList) {
        return null;
    }
}
