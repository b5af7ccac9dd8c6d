// Stand-in for FancyModLoader's ModConfig: a registered config spec and its file name.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import standin.ConfigFile;

public class ModConfig extends ConfigFile {
    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        super(spec, modId, type);
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
