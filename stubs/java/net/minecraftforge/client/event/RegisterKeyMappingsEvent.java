// Stand-in for Forge's RegisterKeyMappingsEvent: adds mappings to the game's controls list.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) {
        KeyMapping.MOD_MAPPINGS.add(mapping);
    }
}
