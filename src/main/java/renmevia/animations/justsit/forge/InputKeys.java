package renmevia.animations.justsit.forge;

import renmevia.libs.helper.ModResourceLocation;

import net.minecraft.client.KeyMapping;

public class InputKeys {

    public static final String MOD_KEY = "category";

    /**
     * The default key is given as a raw GLFW key code: 86 is V. The label comes from translation
     * key "key.justsit.sit".
     */
    public static final KeyMapping SIT_KEYBIND = new KeyMapping(
            "key.justsit.sit",
            86,
            new KeyMapping.Category(new ModResourceLocation(ModMain.MODID, "category").get())
    );

}
