// What the stand-in ModConfig of Forge and of NeoForge share: a registered config spec and its file
// in the game's config folder, named after the mod and the config's type.
package standin;

import java.io.IOException;
import java.util.Locale;

public class ConfigFile {
    private final TomlSpec spec;
    private final String fileName;

    protected ConfigFile(TomlSpec spec, String modId, Enum<?> type) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public TomlSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }

    public void load() throws IOException {
        spec.load(Main.configDir().resolve(fileName));
    }
}
