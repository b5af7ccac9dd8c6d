package renmevia.animations.justsit.neoforge;

import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.client.KeyMapping;

public class InputKeys {

    public static final String MOD_KEY = "category";

    /**
     * 86 is the GLFW key code for V, the default key, which players can rebind.
     */
    public static final KeyMapping SIT_KEYBIND = new KeyMapping(
            "key.justsit.sit",
            86,
            new KeyMapping.Category(new ModResourceLocation(ModMain.MODID, MOD_KEY).get())
    );

}
