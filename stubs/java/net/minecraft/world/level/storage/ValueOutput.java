// Stand-in for Minecraft's ValueOutput: the named values an entity saves, nested by child.
package net.minecraft.world.level.storage;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public ValueOutput child(String key) {
        return (ValueOutput) values.computeIfAbsent(key, k -> new ValueOutput());
    }

    public <T> void store(MapCodec<T> codec, T value) {
        values.put(codec.name(), value);
    }

    /** What was saved, to load an entity from. */
    public ValueInput asInput() {
        return new ValueInput(this);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
