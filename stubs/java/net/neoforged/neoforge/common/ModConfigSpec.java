// Stand-in for NeoForge's ModConfigSpec: numbers in a range, each under its comment, kept in a TOML
// file.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import standin.TomlSpec;

public class ModConfigSpec extends TomlSpec {
    private ModConfigSpec(List<Entry> entries) {
        super(entries);
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            Entry entry = new Entry(path, comment, defaultValue, min, max);
            entries.add(entry);
            comment = "";
            return new DoubleValue(entry);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(entries);
        }
    }

    public static class DoubleValue {
        private final Entry entry;

        private DoubleValue(Entry entry) {
            this.entry = entry;
        }

        public Double get() {
            return entry.get().doubleValue();
        }
    }
}
