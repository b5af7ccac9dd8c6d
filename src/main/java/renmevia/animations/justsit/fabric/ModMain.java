/*
 * Common initializer. It fills ModConfigs' static pose values before registering the server-side
 * packet receiver, then prints a startup line.
 */
package renmevia.animations.justsit.fabric;

import renmevia.animations.justsit.fabric.config.ModConfigs;
import renmevia.animations.justsit.fabric.networking.server.Receiver;

import net.fabricmc.api.ModInitializer;

public final class ModMain implements ModInitializer {
    public static final String MODID = "justsit";

    @Override
    public void onInitialize() {
        ModConfigs.registerConfigs();
        Receiver.onServerSide();
        System.out.println("Just Sit Mod is running");
    }
}
