// The stand-in game: an integrated server and a client for each of two players, Steve and Alex,
// played by commands typed one a line. After each command it ticks until no task is waiting.
package standin;

import io.netty.buffer.ByteBuf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class Game {
    public static final MinecraftServer server = new MinecraftServer();
    private static final Map<String, Minecraft> clients = new LinkedHashMap<>();
    private static Loader loader;
    private static Minecraft current;

    public static void run(String loaderName) throws Exception {
        loader = switch (loaderName) {
            case "fabric" -> new FabricMod();
            case "forge" -> new ForgeMod();
            default -> new NeoForgeMod();
        };
        loader.start();
        for (String name : List.of("Steve", "Alex")) {
            clients.put(name, new Minecraft());
            join(name, null);
        }
        current = clients.get("Steve");
        Minecraft.setInstance(current);
        settle();
        say("playing as Steve; commands: as, press, hold, release, tick, status, render, ride, rejoin, keys, reload, config, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("quit")) break;
            if (words[0].isEmpty()) continue;
            try {
                command(words);
            } catch (Exception e) {
                say("error: " + e);
            }
            settle();
        }
    }

    public static void say(String text) {
        System.out.println("[game] " + text);
    }

    private static void command(String[] words) throws Exception {
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "as" -> {
                Minecraft next = clients.get(arg);
                if (next == null) throw new IllegalArgumentException("no player " + arg);
                // Leaving a client's window lets go of its keys, as the game does when it loses focus.
                current.options.keyMappings().forEach(KeyMapping::release);
                current = next;
                Minecraft.setInstance(current);
                say("playing as " + arg);
            }
            case "press" -> {
                key(code(arg), true);
                settle();
                key(code(arg), false);
            }
            case "hold" -> key(code(arg), true);
            case "release" -> key(code(arg), false);
            case "tick" -> {
                for (int n = arg.isEmpty() ? 1 : Integer.parseInt(arg); n > 0; n--) tick();
            }
            case "status" -> status();
            case "render" -> render(arg);
            case "ride" -> ride(arg);
            case "rejoin" -> rejoin();
            case "keys" -> current.options.keyMappings().forEach(mapping -> say(Component.translatable(mapping.getName()).getString()
                    + " | " + mapping.getCategory().label().getString() + " | " + keyName(mapping.getKey())));
            case "reload" -> loader.reload();
            case "config" -> {
                Screen screen = loader.configScreen(new Screen(Component.literal("Mods")) {
                });
                if (screen == null) {
                    say("the mod registered no config screen");
                } else {
                    say("screen: " + screen.getTitle().getString());
                    screen.lines().forEach(line -> say("  " + line));
                }
            }
            default -> say("unknown command " + words[0]);
        }
    }

    /** Sets the current client's mappings of that key, then gives the loader its key event. */
    private static void key(int code, boolean down) throws Exception {
        for (KeyMapping mapping : current.options.keyMappings()) {
            if (mapping.getKey() == code) mapping.setDown(down);
        }
        loader.key(code, down ? 1 : 0);
    }

    private static int code(String key) {
        return switch (key.toLowerCase(Locale.ROOT)) {
            case "space" -> 32;
            case "shift" -> 340;
            default -> key.length() == 1 ? Character.toUpperCase(key.charAt(0)) : Integer.parseInt(key);
        };
    }

    private static String keyName(int code) {
        return switch (code) {
            case 32 -> "space";
            case 340 -> "left shift";
            default -> code >= 'A' && code <= 'Z' ? String.valueOf((char) code) : "key " + code;
        };
    }

    /**
     * The game advances only here and on the tick command, never on a clock as the real game does
     * twenty times a second; settling stops once no task waits or after 100 ticks.
     */
    private static void settle() {
        int ticks = 0;
        do {
            tick();
        } while (++ticks < 100 && (server.getPendingTasksCount() > 0 || clients.values().stream().anyMatch(c -> c.getPendingTasksCount() > 0)));
    }

    /** The server, then the current client, then the others: tasks and packets, players, tick event. */
    private static void tick() {
        server.runAllTasks();
        server.level.players().forEach(Player::tick);
        List<Minecraft> order = new ArrayList<>(clients.values());
        order.remove(current);
        order.add(0, current);
        for (Minecraft client : order) {
            Minecraft.setInstance(client);
            client.runAllTasks();
            if (client.level != null) client.level.players().forEach(Player::tick);
            loader.clientTick(client);
        }
        Minecraft.setInstance(current);
    }

    /** A packet from the current client; the server receives it on its next tick. */
    public static void toServer(String what, ByteBuf data, Consumer<ServerPlayer> receive) {
        // The payload bytes are only counted; the server runs the handler the sender passed in
        // rather than decoding the bytes, as a real connection would.
        ServerPlayer sender = serverPlayer(Minecraft.getInstance().player.getScoreboardName());
        System.out.println("[packet] " + sender.getScoreboardName() + " -> server: " + what + " (" + data.readableBytes() + " bytes)");
        server.execute(() -> receive.accept(sender));
    }

    /** A packet to a player's client; it receives it on its next tick. */
    public static void toClient(ServerPlayer player, String what, ByteBuf data, Runnable receive) {
        System.out.println("[packet] server -> " + player.getScoreboardName() + ": " + what + " (" + data.readableBytes() + " bytes)");
        clients.get(player.getScoreboardName()).execute(receive);
    }

    private static ServerPlayer serverPlayer(String name) {
        return server.level.players().stream().filter(p -> p.getScoreboardName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    private static AbstractClientPlayer clientPlayer(Minecraft client, String name) {
        return client.level.players().stream().filter(p -> p.getScoreboardName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no player " + name));
    }

    /** The player joins the server; his client gets every player, the other clients get him. */
    private static void join(String name, ValueInput saved) {
        ServerPlayer player = new ServerPlayer(server.level, name);
        player.setXRot(15);
        if (saved != null) player.load(saved);
        server.level.players().add(player);
        Minecraft own = clients.get(name);
        own.level = new ClientLevel();
        for (ServerPlayer other : server.level.players()) {
            // Client copies are put straight into each client's level with no packet sent, where
            // the real server announces players by packets.
            if (other != player) appear(other, own, new RemotePlayer(own.level, other.getScoreboardName()));
        }
        own.player = appear(player, own, new LocalPlayer(own.level, name));
        for (Minecraft client : clients.values()) {
            if (client != own && client.level != null) appear(player, client, new RemotePlayer(client.level, name));
        }
        say(name + " joined");
    }

    /** The client copy gets the server entity's synced values, as when an entity appears on a client. */
    private static <P extends AbstractClientPlayer> P appear(ServerPlayer player, Minecraft client, P copy) {
        copy.setXRot(player.getXRot());
        copy.setPassenger(player.isPassenger());
        copy.getEntityData().assignValues(player.getEntityData().packAll());
        player.syncAttachmentsTo(copy);
        client.level.players().add(copy);
        return copy;
    }

    private static void rejoin() {
        ServerPlayer steve = serverPlayer("Steve");
        ValueOutput saved = new ValueOutput();
        // The saved data stays in memory until the join below, where the real server writes player
        // data to the world's save.
        steve.saveWithoutId(saved);
        say("Steve left; saved data: " + saved);
        server.level.players().remove(steve);
        for (Minecraft client : clients.values()) {
            if (client.level != null) client.level.players().removeIf(p -> p.getScoreboardName().equals("Steve"));
        }
        clients.get("Steve").level = null;
        clients.get("Steve").player = null;
        join("Steve", saved.asInput());
    }

    private static void ride(String name) {
        ServerPlayer player = serverPlayer(name);
        boolean riding = !player.isPassenger();
        player.setPassenger(riding);
        // Riding here is only a flag set on the server and on every client at once, with no
        // vehicle entity and no packet, unlike the real game, where a passenger needs a vehicle
        // and the change reaches clients by packet.
        for (Minecraft client : clients.values()) clientPlayer(client, name).setPassenger(riding);
        say(name + (riding ? " is riding" : " stopped riding"));
    }

    private static void status() throws Exception {
        for (ServerPlayer player : server.level.players()) {
            Player copy = clientPlayer(current, player.getScoreboardName());
            say(String.format("%s: server sitting=%s pose=%s | client sitting=%s pose=%s", player.getScoreboardName(),
                    loader.sitting(player), player.getPose(), loader.sitting(copy), copy.getPose()));
        }
    }

    /** Draws the player as the current client sees him. */
    private static void render(String name) {
        AbstractClientPlayer player = clientPlayer(current, name);
        AvatarRenderer<AbstractClientPlayer> renderer = new AvatarRenderer<>(new EntityRendererProvider.Context(), false);
        AvatarRenderState state = renderer.createRenderState();
        renderer.extractRenderState(player, state, 1.0F);
        PlayerModel model = renderer.getModel();
        model.setupAnim(state);
        Vec3 offset = renderer.getRenderOffset(state);
        say(String.format(Locale.ROOT, "%s: pose %s, offset %.4f %.4f %.4f", name, state.pose, offset.x(), offset.y(), offset.z()));
        String[] names = {"head", "body", "rightArm", "leftArm", "rightLeg", "leftLeg"};
        ModelPart[] parts = {model.head, model.body, model.rightArm, model.leftArm, model.rightLeg, model.leftLeg};
        for (int i = 0; i < parts.length; i++) {
            say(String.format(Locale.ROOT, "  %s %.4f %.4f %.4f", names[i], parts[i].xRot, parts[i].yRot, parts[i].zRot));
        }
    }
}
