// The stand-in game's start: weaves the mixin config that the chosen loader's metadata names into the
// game's classes, then starts the game. It names no net.minecraft type, so none loads unwoven.
package standin;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Main {

    public static void main(String[] args) throws Exception {
        if (args.length == 0 || !List.of("fabric", "forge", "neoforge").contains(args[0])) {
            System.err.println("usage: stubs/play fabric|forge|neoforge [game folder]");
            System.exit(2);
        }
        System.setProperty("standin.gameDir", args.length > 1 ? args[1] : "run");
        // Netty logs through log4j's API when it finds it; without log4j's core, its simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        weave(mixinConfigs(args[0]));
        Class.forName("standin.Game").getMethod("run", String.class).invoke(null, args[0]);
    }

    public static Path configDir() {
        return Path.of(System.getProperty("standin.gameDir", "run"), "config");
    }

    /** Fabric: fabric.mod.json; Forge: the MixinConfigs attribute of the jar manifest; NeoForge: [[mixins]]. */
    static List<String> mixinConfigs(String loader) throws IOException {
        List<String> configs = new ArrayList<>();
        switch (loader) {
            case "fabric" -> {
                json("fabric.mod.json").getAsJsonArray("mixins").forEach(name -> configs.add(name.getAsString()));
            }
            case "forge" -> {
                URL manifest = new URL(resource("META-INF/mods.toml").toString().replace("mods.toml", "MANIFEST.MF"));
                String names = new Manifest(manifest.openStream()).getMainAttributes().getValue("MixinConfigs");
                if (names != null) configs.addAll(List.of(names.split(",")));
            }
            default -> {
                List<Config> mixins = toml("META-INF/neoforge.mods.toml").getOrElse("mixins", List.of());
                for (Config mixin : mixins) configs.add(mixin.get("config"));
            }
        }
        return configs;
    }

    static URL resource(String name) throws IOException {
        URL url = ClassLoader.getSystemResource(name);
        if (url == null) throw new IOException("The mod has no " + name);
        return url;
    }

    static Reader read(String name) throws IOException {
        return new InputStreamReader(resource(name).openStream(), StandardCharsets.UTF_8);
    }

    static JsonObject json(String name) throws IOException {
        try (Reader reader = read(name)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static CommentedConfig toml(String name) throws IOException {
        try (Reader reader = read(name)) {
            return new TomlParser().parse(reader);
        }
    }

    /** The mixin runtime, then a transformer that weaves every game class as it loads. */
    static void weave(List<String> configs) throws Exception {
        MixinBootstrap.init();
        // The side is always client, where a real loader sets it from the running distribution.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        configs.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only classes under net/minecraft/ are woven, so a mixin aimed at any other class
                // is not applied here, unlike under a real loader.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // The JVM would drop the error and load the class unwoven.
                    e.printStackTrace();
                    return null;
                }
            }
        });
    }
}
