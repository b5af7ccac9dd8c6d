// Stand-in for Forge's ModConfig: a registered config spec and its file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

import standin.ConfigFile;

public class ModConfig extends ConfigFile {
    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        super(spec, modId, type);
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
