// Stand-in for Minecraft's ValueInput: reads back what a ValueOutput saved.
package net.minecraft.world.level.storage;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

public class ValueInput {
    private final ValueOutput saved;

    ValueInput(ValueOutput saved) {
        this.saved = saved;
    }

    public boolean getBooleanOr(String key, boolean fallback) {
        return saved.values.get(key) instanceof Boolean value ? value : fallback;
    }

    public Optional<ValueInput> child(String key) {
        return saved.values.get(key) instanceof ValueOutput child ? Optional.of(new ValueInput(child)) : Optional.empty();
    }

    public <T> Optional<T> read(MapCodec<T> codec) {
        return codec.codec().decode(saved.values.get(codec.name()));
    }
}
