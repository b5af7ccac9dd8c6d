// Stand-in for Fabric Loader's FabricLoader: the game's config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import standin.Main;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Main.configDir();
    }
}
