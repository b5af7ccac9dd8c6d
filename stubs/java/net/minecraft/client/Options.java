// Stand-in for Minecraft's Options: one client's movement keys and its controls list.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class Options {
    private static final KeyMapping.Category MOVEMENT = new KeyMapping.Category(Identifier.fromNamespaceAndPath("minecraft", "movement"));

    public final KeyMapping keyUp = new KeyMapping("key.forward", InputConstants.KEY_W, MOVEMENT);
    public final KeyMapping keyLeft = new KeyMapping("key.left", InputConstants.KEY_A, MOVEMENT);
    public final KeyMapping keyDown = new KeyMapping("key.back", InputConstants.KEY_S, MOVEMENT);
    public final KeyMapping keyRight = new KeyMapping("key.right", InputConstants.KEY_D, MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", InputConstants.KEY_SPACE, MOVEMENT);
    public final KeyMapping keyShift = new KeyMapping("key.sneak", InputConstants.KEY_LSHIFT, MOVEMENT);

    public List<KeyMapping> keyMappings() {
        // Only six movement keys precede the mod mappings here; the game's list also holds attack,
        // use, inventory and more.
        List<KeyMapping> all = new ArrayList<>(List.of(keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift));
        all.addAll(KeyMapping.MOD_MAPPINGS);
        return all;
    }
}
