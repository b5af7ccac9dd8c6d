// Stand-in for Forge's FMLCommonSetupEvent: fired once the mods are constructed and configured.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
