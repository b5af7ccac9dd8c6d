// The stand-in for the config specs of Forge and NeoForge: numeric entries kept in a TOML file with
// night-config. Loading gives a missing entry, one that is no number or one out of range its default,
// and then saves the file with each entry under its comment.
package standin;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public abstract class TomlSpec {
    private final List<Entry> entries;

    protected TomlSpec(List<Entry> entries) {
        this.entries = entries;
    }

    public List<Entry> entries() {
        return entries;
    }

    public void load(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
            config.load();
            boolean corrected = false;
            for (Entry entry : entries) {
                if (config.get(entry.path) instanceof Number value && value.doubleValue() >= entry.min && value.doubleValue() <= entry.max) {
                    entry.value = value;
                } else {
                    config.set(entry.path, entry.value = entry.defaultValue);
                    corrected = true;
                }
                config.setComment(entry.path, " " + entry.comment);
            }
            if (corrected) config.save();
        }
    }

    /** Collects a spec's entries, each under the comment given before it. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final List<Entry> entries = new ArrayList<>();
        private String comment = "";

        public B comment(String comment) {
            this.comment = comment;
            return (B) this;
        }

        protected Entry define(String path, Number defaultValue, double min, double max) {
            Entry entry = new Entry(path, comment, defaultValue, min, max);
            entries.add(entry);
            comment = "";
            return entry;
        }
    }

    public static final class Entry {
        private final String path;
        private final String comment;
        private final Number defaultValue;
        private final double min;
        private final double max;
        private Number value;

        private Entry(String path, String comment, Number defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public String path() {
            return path;
        }

        public Number get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return value;
        }
    }
}
