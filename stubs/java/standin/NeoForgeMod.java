// Loads the mod as NeoForge does: the @Mod classes constructed with the mod bus and container, the
// static listeners of the @EventBusSubscriber classes put on the mod bus or the game bus by their
// event's type, then the registry event, the configs, payload handlers and key mappings.
package standin;

import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class NeoForgeMod implements Loader {
    private static final String METADATA = "META-INF/neoforge.mods.toml";
    private final IEventBus modBus = BusBuilder.builder().build();
    private final IEventBus gameBus = BusBuilder.builder().build();
    private ModContainer container;

    @Override
    public void start() throws Exception {
        container = new ModContainer(Mods.modId(METADATA));
        Component.loadLanguage(container.getModId());
        Path root = Mods.root(METADATA);
        // Every @EventBusSubscriber class is registered whatever sides it names, unlike NeoForge,
        // which skips classes whose sides exclude the running dist.
        for (Class<?> subscriber : Mods.annotated(root, EventBusSubscriber.class)) {
            for (Method listener : Mods.listeners(subscriber, SubscribeEvent.class)) addListener(listener);
        }
        for (Class<?> mod : Mods.annotated(root, Mod.class)) Mods.construct(mod, modBus, container, Dist.CLIENT);
        // Only the attachment type registry gets a RegisterEvent, where NeoForge posts one for
        // every registry.
        modBus.post(new RegisterEvent(NeoForgeRegistries.ATTACHMENT_TYPES));
        loadConfigs(false);
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
    }

    @SuppressWarnings("unchecked")
    private <T extends Event> void addListener(Method listener) {
        Class<T> type = (Class<T>) listener.getParameterTypes()[0];
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : gameBus;
        // Every listener gets NORMAL priority whatever its @SubscribeEvent asks.
        bus.addListener(EventPriority.NORMAL, false, type, event -> Mods.call(listener, event));
    }

    private void loadConfigs(boolean reload) throws Exception {
        for (ModConfig config : container.getConfigs()) {
            config.load();
            modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean sitting(Player player) {
        AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.entries().entrySet().stream()
                .filter(e -> e.getKey().path().equals("sitting")).findFirst().orElseThrow().getValue();
        return (Boolean) player.getData(type);
    }

    @Override
    public void key(int key, int action) {
        gameBus.post(new InputEvent.Key(key, action));
    }

    @Override
    public void reload() throws Exception {
        loadConfigs(true);
    }

    @Override
    public Screen configScreen(Screen modList) {
        return container.getCustomExtension(IConfigScreenFactory.class).map(factory -> factory.createScreen(container, modList)).orElse(null);
    }
}
