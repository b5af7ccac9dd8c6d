package renmevia.animations.justsit.fabric.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * A key=value file in the game's config folder, named after the config with ".properties" added.
 * request() writes the provider's defaults when the file is missing, then reads the file. It is read
 * once, so an edit takes effect on the next start.
 */
public class SimpleConfig {

    private final String name;
    private final Properties values = new Properties();
    private ModConfigProvider provider;

    private SimpleConfig(String name) {
        this.name = name;
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve(name + ".properties");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, "# " + name + "\n" + provider.getContents());
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                values.load(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read the config file " + file, e);
        }
        return this;
    }

    /**
     * The number stored under the key, or the given default when the key is missing or its value
     * is no number.
     */
    public double getOrDefault(String key, double defaultValue) {
        try {
            return Double.parseDouble(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
