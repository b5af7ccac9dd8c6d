// Stand-in for Fabric API's KeyMappingHelper: adds a mapping to the game's controls list.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        KeyMapping.MOD_MAPPINGS.add(mapping);
        return mapping;
    }
}
