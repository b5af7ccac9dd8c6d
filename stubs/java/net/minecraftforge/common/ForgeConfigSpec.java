// Stand-in for Forge's ForgeConfigSpec: numbers in a range, each under its comment, kept in a TOML
// file.
package net.minecraftforge.common;

import java.util.List;

import standin.TomlSpec;

public class ForgeConfigSpec extends TomlSpec {
    private ForgeConfigSpec(List<Entry> entries) {
        super(entries);
    }

    public static class Builder extends TomlSpec.Builder<Builder> {
        public FloatValue defineInRange(String path, float defaultValue, float min, float max) {
            return new FloatValue(define(path, defaultValue, min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(entries);
        }
    }

    public record FloatValue(Entry entry) {
        public Float get() {
            return entry.get().floatValue();
        }
    }
}
