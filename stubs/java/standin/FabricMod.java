// Loads the mod as Fabric Loader does: the entrypoints that fabric.mod.json names, main then client.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class FabricMod implements Loader {

    @Override
    public void start() throws Exception {
        JsonObject metadata = Main.json("fabric.mod.json");
        Component.loadLanguage(metadata.get("id").getAsString());
        JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
        for (String kind : List.of("main", "client")) {
            // Each entry must be a class name and both lists must exist; Fabric also accepts
            // adapter objects and missing lists.
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    @Override
    public void clientTick(Minecraft client) {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }
}
