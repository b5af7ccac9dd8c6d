// Stand-in for Minecraft's Screen: a titled screen, shown as lines of text.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public List<String> lines() {
        return List.of();
    }
}
