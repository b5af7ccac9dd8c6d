// Stand-in for NeoForge's ConfigurationScreen: lists each of the mod's config files with its entries
// and their values.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

import standin.TomlSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * Ignores parent; NeoForge's screen returns to it when closed.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
    }

    @Override
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (ModConfig config : mod.getConfigs()) {
            lines.add(config.getFileName());
            for (TomlSpec.Entry entry : config.getSpec().entries()) lines.add("  " + entry.path() + " = " + entry.get());
        }
        return lines;
    }
}
