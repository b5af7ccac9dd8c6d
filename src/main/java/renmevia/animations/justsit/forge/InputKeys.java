package renmevia.animations.justsit.forge;

import renmevia.libs.helper.ModResourceLocation;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;

public class InputKeys {

    public static final String MOD_KEY = "category";

    /**
     * The default key is V. The label comes from translation key "key.justsit.sit".
     */
    public static final KeyMapping SIT_KEYBIND = new KeyMapping(
            "key.justsit.sit",
            InputConstants.KEY_V,
            new KeyMapping.Category(new ModResourceLocation(ModMain.MODID, MOD_KEY).get())
    );

}
