/*
 * Mod entry point that registers a per-entity boolean sitting attachment and hooks the config spec
 * and network payloads into NeoForge. The constructor binds the deferred register and config to
 * the mod bus; payload registration happens when NeoForge fires RegisterPayloadHandlersEvent.
 */
package renmevia.animations.justsit.neoforge;

import renmevia.animations.justsit.neoforge.networking.Networking;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(ModMain.MODID)
@EventBusSubscriber(modid = ModMain.MODID)
public class ModMain {
    public static final String MODID = "justsit";

    // Define Data Attachment for sitting
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MODID);

    /**
     * Defaults to false, is saved under the sitting field and is synced to clients as a single
     * boolean; PlayerMixin reads it to force the sitting pose.
     */
    public static final Supplier<AttachmentType<Boolean>> DATA_SITTING =
            ATTACHMENT_TYPES.register(
                "sitting",
                () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL.fieldOf("sitting")).sync(ByteBufCodecs.BOOL).build()
            );

    public ModMain(IEventBus modEventBus, ModContainer modContainer) {
        // Without this the attachment type is never registered and DATA_SITTING cannot resolve.
        ATTACHMENT_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @SubscribeEvent
    public static void init(final RegisterPayloadHandlersEvent event) {
        Networking.registerMessages(event);
    }
}
