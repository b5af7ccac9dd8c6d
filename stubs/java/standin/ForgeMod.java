// Loads the mod as Forge does: the @Mod class constructed with its loading context, the static
// listeners of the @Mod.EventBusSubscriber classes registered, its configs loaded, then setup and
// key mapping registration. Every event reaches each listener whose parameter it fits.
package standin;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ForgeMod implements Loader {
    private static final String METADATA = "META-INF/mods.toml";
    private final List<Method> listeners = new ArrayList<>();
    private FMLJavaModLoadingContext context;

    @Override
    public void start() throws Exception {
        String modId = Mods.modId(METADATA);
        Component.loadLanguage(modId);
        Path root = Mods.root(METADATA);
        context = new FMLJavaModLoadingContext(modId);
        // Listeners join one list, whatever their bus and dist; Forge puts them on the mod or game
        // bus and skips other sides.
        for (Class<?> subscriber : Mods.annotated(root, Mod.EventBusSubscriber.class)) listeners.addAll(Mods.listeners(subscriber, SubscribeEvent.class));
        for (Class<?> mod : Mods.annotated(root, Mod.class)) Mods.construct(mod, context);
        // Loads every config here, SERVER ones too, which Forge loads only when a server starts.
        loadConfigs(false);
        post(new FMLCommonSetupEvent());
        post(new RegisterKeyMappingsEvent());
    }

    private void loadConfigs(boolean reload) throws Exception {
        for (ModConfig config : context.getConfigs()) {
            config.load();
            post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    private void post(Object event) {
        for (Method listener : listeners) {
            if (listener.getParameterTypes()[0].isInstance(event)) Mods.call(listener, event);
        }
    }

    @Override
    public void key(int key, int action) {
        post(new InputEvent.Key(key, action));
    }

    @Override
    public void reload() throws Exception {
        loadConfigs(true);
    }
}
