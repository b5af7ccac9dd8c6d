/*
 * Runs the mod under each of fabric, forge and neoforge in a separate JVM, driving it by text
 * commands on standard input and checking its combined output. Each test gets a new temporary
 * folder as the game folder, so every run starts with no config file and with no saved data from
 * earlier tests. play sends all commands at once, closes the input and then reads everything.
 * finish requires exit code 0 and no error text. Only editedConfigChangesThePose keeps a game
 * running while it edits the config between commands.
 */
package renmevia.animations.justsit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** What the mod does under each loader, played in the stand-in game in a process of its own. */
class PlayInEachLoaderTest {
    /**
     * The 19 config keys. The first test requires each one on its own line with a number, and the
     * fabric log must report all 19 as set.
     */
    static final List<String> KEYS = List.of("rootyposition", "headxrot", "headyrot", "headzrot", "bodyxrot", "bodyyrot", "bodyzrot",
            "rightarmxrot", "rightarmyrot", "rightarmzrot", "leftarmxrot", "leftarmyrot", "leftarmzrot",
            "rightlegxrot", "rightlegyrot", "rightlegzrot", "leftlegxrot", "leftlegyrot", "leftlegzrot");
    /**
     * Server and client must report the same flag and pose for Steve.
     */
    static final String SITTING = "Steve: server sitting=true pose=SITTING | client sitting=true pose=SITTING";
    static final String STANDING = "Steve: server sitting=false pose=STANDING | client sitting=false pose=STANDING";
    /**
     * Default sitting render. The y offset -0.6 comes from rootyposition, and the arm and leg
     * angles are the config defaults. Each later line carries the "[game]   " prefix the output
     * gives every line.
     */
    static final String SIT_POSE = "pose SITTING, offset 0.0000 -0.6000 0.0000\n[game]   head 0.2618 0.0000 0.0000\n[game]   body 0.0000 0.0000 0.0000\n"
            + "[game]   rightArm -0.6200 0.0000 0.0000\n[game]   leftArm -0.6200 0.0000 0.0000\n"
            + "[game]   rightLeg -1.4600 0.3100 0.0780\n[game]   leftLeg -1.4600 -0.3100 -0.0780";

    /**
     * JUnit creates a new folder for each test method, so tests share no files.
     */
    @TempDir
    Path dir;

    /**
     * Starts the same java executable with this test's class path, passing the loader and the
     * folder to standin.Main. Standard error is merged into standard output, so finish's checks
     * also see stack traces.
     */
    Process start(String loader) throws IOException {
        return new ProcessBuilder(ProcessHandle.current().info().command().orElse("java"), "-cp",
                System.getProperty("java.class.path"), "standin.Main", loader, dir.toString()).redirectErrorStream(true).start();
    }

    /**
     * All commands are written and the input closed before any output is read, so the game sees
     * the whole script up front.
     */
    String play(String loader, String... commands) throws IOException, InterruptedException {
        Process game = start(loader);
        try (Writer in = new OutputStreamWriter(game.getOutputStream())) {
            in.write(String.join("\n", commands) + "\n");
        }
        return finish(game, "");
    }

    /**
     * earlier holds output the caller has already read line by line. readAllBytes blocks until the
     * process closes its output. Both substring checks are case-sensitive, and the failure message
     * is the full output.
     */
    String finish(Process game, String earlier) throws IOException, InterruptedException {
        String out = earlier + new String(game.getInputStream().readAllBytes());
        assertEquals(0, game.waitFor(), out);
        assertFalse(out.contains("Exception") || out.contains("error"), out);
        return out;
    }

    /**
     * Fabric writes justsitconfig.properties; forge and neoforge write a TOML file instead.
     */
    Path configFile(String loader) {
        return dir.resolve(loader.equals("fabric") ? "config/justsitconfig.properties" : "config/justsit-common.toml");
    }

    /**
     * Limit -1 keeps trailing empty strings, so a match at the very end still counts, and
     * Pattern.quote makes the brackets literal. Example: "a[x]b[x]" splits on "[x]" into "a", "b",
     * "", giving 3 - 1 = 2.
     */
    static int count(String out, String text) {
        return out.split(Pattern.quote(text), -1).length - 1;
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void startWritesTheConfigAndListsTheSitKey(String loader) throws Exception {
        // "keys" lists the key bindings; "render Steve" prints the standing pose, whose arms are
        // zero while the head keeps its own angle.
        String out = play(loader, "keys", "render Steve");
        assertTrue(out.contains("[game] Sit | Just Sit | V"), out);
        // Only the fabric side prints this config summary.
        if (loader.equals("fabric")) assertTrue(out.contains("All 19 have been set properly\nJust Sit Mod is running"), out);
        assertTrue(out.contains("Steve: pose STANDING, offset 0.0000 0.0000 0.0000\n[game]   head 0.2618 0.0000 0.0000\n[game]   body 0.0000 0.0000 0.0000\n"
                + "[game]   rightArm 0.0000 0.0000 0.0000"), out);
        String config = Files.readString(configFile(loader));
        // (?m) makes ^ and $ match at each line. The optional spaces around = accept both
        // "key=value" in properties and "key = value" in TOML.
        for (String key : KEYS) assertTrue(Pattern.compile("(?m)^" + key + " ?= ?-?[0-9.]+$").matcher(config).find(), key + " in\n" + config);
        assertTrue(Pattern.compile("(?m)^rootyposition ?= ?-0\\.6").matcher(config).find(), config);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void sitKeySitsOnBothSidesAndTellsEveryPlayer(String loader) throws Exception {
        // One press gives one packet to the server, which then sends one to each player, the
        // sender included.
        String out = play(loader, "press V", "status");
        assertTrue(out.contains(SITTING), out);
        assertEquals(1, count(out, "[packet] Steve -> server"), out);
        assertEquals(1, count(out, "[packet] server -> Steve"), out);
        assertEquals(1, count(out, "[packet] server -> Alex"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void sitKeyAgainStandsUp(String loader) throws Exception {
        // Each toggle is broadcast, so two presses give two packets to Alex.
        String out = play(loader, "press V", "press V", "status");
        assertTrue(out.contains(STANDING), out);
        assertEquals(2, count(out, "[packet] server -> Alex"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void movementStandsUpAndBlocksSitting(String loader) throws Exception {
        // The twelve presses from the first V to shift alternate sit and stand, giving 12 packets
        // and standing at the second status. After "hold W" the V click is taken but ignored, so
        // no 13th packet goes out and the third status still shows standing.
        String out = play(loader, "press V", "press W", "status", "press V", "press A", "press V", "press S", "press V", "press D",
                "press V", "press space", "press V", "press shift", "status", "hold W", "press V", "status");
        assertEquals(3, count(out, STANDING), out);
        assertEquals(12, count(out, "[packet] Steve -> server"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void sittingPoseComesFromTheConfigAndRidingIsVanilla(String loader) throws Exception {
        // After "ride Steve", the offset is still -0.6 but the arm and leg angles are zero rather
        // than the config's sitting angles.
        String out = play(loader, "press V", "render Steve", "ride Steve", "render Steve");
        assertTrue(out.contains("Steve: " + SIT_POSE), out);
        assertTrue(out.contains("Steve is riding\n[game] Steve: pose SITTING, offset 0.0000 -0.6000 0.0000\n[game]   head 0.2618 0.0000 0.0000\n"
                + "[game]   body 0.0000 0.0000 0.0000\n[game]   rightArm 0.0000 0.0000 0.0000\n[game]   leftArm 0.0000 0.0000 0.0000\n"
                + "[game]   rightLeg 0.0000 0.0000 0.0000"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void editedConfigChangesThePose(String loader) throws Exception {
        // A run with no commands only starts the game, so the config file is written with
        // defaults.
        play(loader);
        Path file = configFile(loader);
        // headyrot becomes the quoted text x, which is no number, so its default survives. That is
        // why the expected head y below is still 0.0000 while head z shows 0.3.
        Files.writeString(file, Files.readString(file).replaceAll("(?m)^rightarmxrot ?=.*$", "rightarmxrot = 1.5").replaceAll("(?m)^headyrot ?=.*$", "headyrot = \"x\"")
                .replaceAll("(?m)^headzrot ?=.*$", "headzrot = 0.3"));
        String changed = "head 0.2618 0.0000 0.3000\n[game]   body 0.0000 0.0000 0.0000\n[game]   rightArm 1.5000 0.0000 0.0000\n[game]   leftArm -0.6200";
        String out = play(loader, "press V", "render Steve", "config");
        assertTrue(out.contains(changed), out);
        // Only neoforge opens a config screen listing the file; the other loaders print that none
        // is registered.
        assertTrue(out.contains(loader.equals("neoforge") ? "screen: justsit configuration\n[game]   justsit-common.toml\n[game]     rootyposition = -0.6"
                : "the mod registered no config screen"), out);
        // On neoforge the screen must already show the edited value.
        assertTrue(!loader.equals("neoforge") || out.contains("rightarmxrot = 1.5\n"), out);
        // Fabric reads its file only at start, so the live reload below is run for forge and
        // neoforge only.
        if (loader.equals("fabric")) return;
        // This time the input stays open after the press, so the game keeps running while the file
        // is edited.
        Process game = start(loader);
        Writer in = new OutputStreamWriter(game.getOutputStream());
        in.write("press V\n");
        in.flush();
        BufferedReader lines = new BufferedReader(new InputStreamReader(game.getInputStream()));
        StringBuilder earlier = new StringBuilder();
        // Reading stops at the packet to Alex, which means the sit has gone all the way round
        // before the file changes. The loop starts from an empty line, so earlier begins with a
        // blank line.
        for (String line = ""; !line.startsWith("[packet] server -> Alex"); line = lines.readLine()) earlier.append(line).append('\n');
        // The edit lands while the game runs. The "reload" command written next must apply it
        // before the render.
        Files.writeString(file, Files.readString(file).replaceAll("(?m)^rightarmxrot ?=.*$", "rightarmxrot = 0.5"));
        in.write("reload\nrender Steve\n");
        in.close();
        // Closing the input ends the game. finish then gets the lines read so far plus the rest.
        out = finish(game, earlier + lines.lines().collect(Collectors.joining("\n")));
        // 0.5 proves the reload applied the edit; the 1.5 from before the reload does not satisfy
        // this check.
        assertTrue(out.contains("rightArm 0.5000"), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void sittingIsSavedAndLoaded(String loader) throws Exception {
        // "rejoin" saves and loads the player. Neoforge stores the flag as a data attachment; the
        // other loaders store an isSitting key.
        String out = play(loader, "press V", "rejoin", "status", "render Steve");
        assertTrue(out.contains(loader.equals("neoforge") ? "saved data: {neoforge:attachments={justsit:sitting={sitting=true}}}" : "saved data: {isSitting=true}"), out);
        // The line right after Steve joins must show Alex still standing, so the restored flag
        // belongs to Steve alone.
        assertTrue(out.contains("Steve joined\n[game] " + SITTING.replace("Steve", "Alex").replace("true", "false").replace("SITTING", "STANDING")), out);
        // After the rejoin, Steve is sitting on both sides and rendered with the sitting pose.
        assertTrue(out.contains("[game] " + SITTING) && out.contains("Steve: " + SIT_POSE), out);
    }

    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    void othersSeeAPlayerSit(String loader) throws Exception {
        // "as" switches which player's client receives the next commands, so Alex presses the sit
        // key and Steve's client is checked.
        String out = play(loader, "as Alex", "press V", "as Steve", "status", "render Alex");
        assertTrue(out.contains(SITTING.replace("Steve", "Alex")) && out.contains("Alex: " + SIT_POSE), out);
        // Steve is told of Alex's change even though Steve sent nothing.
        assertTrue(out.contains("[packet] server -> Steve"), out);
    }
}
