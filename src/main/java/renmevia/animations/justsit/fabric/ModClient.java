/*
 * Sets up client-only input and networking when the client starts. The key is bound to V by
 * default, under a category whose identifier is built from ModMain.MODID and InputKeys.MOD_KEY.
 * The registered mapping is stored in InputKeys.SIT_KEYBIND.
 */
package renmevia.animations.justsit.fabric;

import renmevia.animations.justsit.fabric.networking.client.Receiver;
import renmevia.libs.helper.ModResourceLocation;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

/**
 * Client entry point: registers the sit key binding and its tick handler, then the client-side
 * packet receiver.
 */
public class ModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        InputKeys.SIT_KEYBIND = KeyMappingHelper.registerKeyMapping(
                new KeyMapping(
                        "key.justsit.sit",
                        InputConstants.KEY_V,
                        new KeyMapping.Category(new ModResourceLocation(ModMain.MODID, InputKeys.MOD_KEY).get())
                )
        );
        // This is registered after the key mapping is assigned, so InputKeys.SIT_KEYBIND is
        // already set when the first end-of-tick callback runs.
        ClientTickEvents.END_CLIENT_TICK.register(KeyHandler::onEndClientTick);
        Receiver.onClientSide();
    }
}
