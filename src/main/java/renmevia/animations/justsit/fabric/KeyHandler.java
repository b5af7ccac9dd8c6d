package renmevia.animations.justsit.fabric;

import renmevia.animations.justsit.fabric.interfaces.IPlayer;
import renmevia.animations.justsit.fabric.networking.Networking;
import renmevia.animations.justsit.fabric.networking.server.IsSittingPacketFromClient;

import net.minecraft.client.Minecraft;

/**
 * Runs at the end of every client tick. With no movement key held, a click of the sit key toggles
 * sitting; a movement key held while sitting stands the player up.
 */
public class KeyHandler {

    public static void onEndClientTick(Minecraft client) {
        // There is no player outside a world.
        if (client.player == null) return;
        IPlayer player = (IPlayer) client.player;
        // The click is taken even while moving, so it does not sit the player down later.
        boolean sitClicked = InputKeys.SIT_KEYBIND.consumeClick();
        boolean moving = client.options.keyUp.isDown() || client.options.keyDown.isDown() ||
                client.options.keyLeft.isDown() || client.options.keyRight.isDown() ||
                client.options.keyJump.isDown() || client.options.keyShift.isDown();

        if (moving) {
            if (player.isSitting()) sit(player, false);
        } else if (sitClicked) {
            sit(player, !player.isSitting());
        }
    }

    /**
     * The local flag changes at once; the server is sent the same value and tells every player.
     */
    private static void sit(IPlayer player, boolean sitting) {
        player.isSitting(sitting);
        Networking.sendToServer(new IsSittingPacketFromClient(sitting));
    }
}
