/*
 * Holds the sit key mapping, which stays null until client initialization registers it.
 */
package renmevia.animations.justsit.fabric;

import net.minecraft.client.KeyMapping;

public class InputKeys {

    public static final String MOD_KEY = "category";

    public static KeyMapping SIT_KEYBIND = null;

}
