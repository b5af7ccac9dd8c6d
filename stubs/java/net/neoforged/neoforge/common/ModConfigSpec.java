// Stand-in for NeoForge's ModConfigSpec: numbers in a range, each under its comment, kept in a TOML
// file.
package net.neoforged.neoforge.common;

import java.util.List;

import standin.TomlSpec;

public class ModConfigSpec extends TomlSpec {
    private ModConfigSpec(List<Entry> entries) {
        super(entries);
    }

    public static class Builder extends TomlSpec.Builder<Builder> {
        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(define(path, defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(entries);
        }
    }

    public record DoubleValue(Entry entry) {
        public Double get() {
            return entry.get().doubleValue();
        }
    }
}
