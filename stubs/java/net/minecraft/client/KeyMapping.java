// Stand-in for Minecraft's KeyMapping: a named key binding that is down while its key is held and
// counts each press as a click.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {

    /** Mappings that mods added to the controls list, shown after the game's own. */
    public static final List<KeyMapping> MOD_MAPPINGS = new ArrayList<>();

    private final String name;
    private final int key;
    private final Category category;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public Category getCategory() {
        return category;
    }

    public boolean isDown() {
        return down;
    }

    /** A press sets the mapping down and counts a click; a release sets it up. */
    public void setDown(boolean down) {
        if (down) clicks++;
        this.down = down;
    }

    public boolean consumeClick() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void release() {
        down = false;
        clicks = 0;
    }

    public record Category(Identifier id) {
        public Component label() {
            return Component.translatable("key.category." + id.namespace() + "." + id.path());
        }
    }
}
