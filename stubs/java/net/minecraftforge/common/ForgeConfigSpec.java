// Stand-in for Forge's ForgeConfigSpec: numbers in a range, each under its comment, kept in a TOML
// file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import standin.TomlSpec;

public class ForgeConfigSpec extends TomlSpec {
    private ForgeConfigSpec(List<Entry> entries) {
        super(entries);
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public FloatValue defineInRange(String path, float defaultValue, float min, float max) {
            Entry entry = new Entry(path, comment, defaultValue, min, max);
            entries.add(entry);
            comment = "";
            return new FloatValue(entry);
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(entries);
        }
    }

    public static class FloatValue {
        private final Entry entry;

        private FloatValue(Entry entry) {
            this.entry = entry;
        }

        public Float get() {
            return entry.get().floatValue();
        }
    }
}
