/*
 * Client-side entry point that lets the player toggle sitting with a dedicated key and stand up
 * with movement keys. On each key press it updates the local player's DATA_SITTING attachment and
 * sends the same value to the server in an AnimationPacketFromClient, so both sides hold the same
 * flag. The sit key must be registered through registerKeybinds before keyPressed can read it, and
 * the constructor adds a config screen to the mod list.
 */
package renmevia.animations.justsit.neoforge;

import renmevia.animations.justsit.neoforge.networking.Networking;
import renmevia.animations.justsit.neoforge.networking.server.AnimationPacketFromClient;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Pose;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.lwjgl.glfw.GLFW;

@Mod(value = "justsit", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "justsit", value = Dist.CLIENT)
public class ClientForgeEvents {

    /**
     * Registers NeoForge's generic ConfigurationScreen as the screen that opens this mod's config.
     */
    public ClientForgeEvents(ModContainer modContainer) {
        modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void keyPressed(InputEvent.Key event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            // Only initial presses count. Repeats and releases are ignored, so holding the sit key
            // down does not flip the state on every repeat.
            if (event.getAction() != GLFW.GLFW_PRESS) return;
            mc.player.getData(ModMain.DATA_SITTING);
            // Any movement key while sitting stands the player up
            if (
                (mc.options.keyShift.isDown() || mc.options.keyJump.isDown() || mc.options.keyDown.isDown() || mc.options.keyLeft.isDown() || mc.options.keyRight.isDown() || mc.options.keyUp.isDown())  &&
                mc.player.getPose() == Pose.SITTING
            ) {
                mc.player.setData(ModMain.DATA_SITTING, false);
                Networking.sendToServer(new AnimationPacketFromClient(false));
                return;
            }
            if (
                    !(mc.options.keyShift.isDown() || mc.options.keyJump.isDown() || mc.options.keyDown.isDown() || mc.options.keyLeft.isDown() || mc.options.keyRight.isDown() || mc.options.keyUp.isDown()) &&
                    InputKeys.SIT_KEYBIND.isDown()
            ) {
                // The toggle is decided from the player's current pose, not from the stored flag.
                // Pressing the sit key while any movement key is held does nothing.
                if (mc.player.getPose() == Pose.SITTING) {
                    mc.player.setData(ModMain.DATA_SITTING, false);
                    Networking.sendToServer(new AnimationPacketFromClient(false));
                } else {
                    mc.player.setData(ModMain.DATA_SITTING, true);
                    Networking.sendToServer(new AnimationPacketFromClient(true));
                }
            }
        }
    }

    @SubscribeEvent
    public static void registerKeybinds(RegisterKeyMappingsEvent event) {
        // Registration adds the key to the controls menu so the player can bind it.
        event.register(InputKeys.SIT_KEYBIND);
    }
}
