/*
 * Wires the mod together: the constructor registers the pose config, common setup registers the
 * network messages, and client handlers register the sit key and turn key presses into sitting
 * changes. Each change is applied at once to the local player's synced flag and is also sent to
 * the server in an IsSittingPacketFromClient.
 */
package renmevia.animations.justsit.forge;

import renmevia.animations.justsit.forge.interfaces.IPlayer;
import renmevia.animations.justsit.forge.networking.Networking;
import renmevia.animations.justsit.forge.networking.server.IsSittingPacketFromClient;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

@Mod(ModMain.MODID)
public final class ModMain
{
	public static final String MODID = "justsit";
	
	public ModMain(FMLJavaModLoadingContext context) {
		// Common type, so the same pose values load on both client and server.
		context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
	}

	@Mod.EventBusSubscriber(modid = ModMain.MODID)
	public class ModEvents {
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Networking.registerMessages();
		}
	}

	@Mod.EventBusSubscriber(modid = ModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
	public static class ClientForgeEvents {
		@SubscribeEvent
		public static void keyPressed(final InputEvent.Key event) {
			Minecraft mc = Minecraft.getInstance();
			if (mc.player == null) return;
			// Only initial presses count, so repeats and releases are ignored and holding a key
			// toggles only once.
			if (event.getAction() == GLFW.GLFW_PRESS) {
				// Standup when player presses movement keys
				if ((mc.options.keyShift.isDown() ||
					mc.options.keyJump.isDown() ||
					mc.options.keyDown.isDown() ||
					mc.options.keyLeft.isDown() ||
					mc.options.keyRight.isDown() ||
					mc.options.keyUp.isDown()) &&
					mc.player.getPose() == Pose.SITTING) {

					((IPlayer) mc.player).isSitting(false);
					// Holding any movement key during a key press stands a sitting player up,
					// whichever key was pressed.
					Networking.sendToServer(new IsSittingPacketFromClient(false));

					// Do not sit if any of the movement keys are down
				} else if (!mc.options.keyShift.isDown() &&
					!mc.options.keyJump.isDown() &&
					!mc.options.keyDown.isDown() &&
					!mc.options.keyLeft.isDown() &&
					!mc.options.keyRight.isDown() &&
					!mc.options.keyUp.isDown()) {

					// Sit with the custom keybind
					if (InputKeys.SIT_KEYBIND.isDown()) {
						// If already sitting, stand up
						if (mc.player.getPose() == Pose.SITTING){
							((IPlayer) mc.player).isSitting(false);
							// Sitting is judged by the pose, which PlayerMixin forces to SITTING
							// while the flag is set.
							Networking.sendToServer(new IsSittingPacketFromClient(false));

							// Otherwise sit down
						} else {
							((IPlayer) mc.player).isSitting(true);
							// Reached only when no movement key is held, so holding W while
							// pressing the sit key matches neither branch and nothing changes.
							Networking.sendToServer(new IsSittingPacketFromClient(true));
						}
					}
				}
			}
		}
	}

	@Mod.EventBusSubscriber(modid = ModMain.MODID, value = Dist.CLIENT)
	public class ClientModEvents {
		@SubscribeEvent
		public static void registerKeybinds(RegisterKeyMappingsEvent event) {
			// Registering the mapping lets the key appear in the controls and be tracked by
			// isDown.
			event.register(InputKeys.SIT_KEYBIND);
		}
	}

}
