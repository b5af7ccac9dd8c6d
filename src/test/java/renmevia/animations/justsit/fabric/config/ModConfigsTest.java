/*
 * Checks the fabric config read by ModConfigs.registerConfigs against a file in a temporary game
 * folder. The first test starts with no file, so defaults are written and then read back. The
 * second writes a partial file first, so nothing is written and missing or bad values fall back to
 * defaults.
 */
package renmevia.animations.justsit.fabric.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigsTest {
    @TempDir
    Path dir;

    @BeforeEach
    void gameFolder() {
        // Set before each test so the config path resolves inside this test's folder; the property
        // stays set for the rest of the JVM.
        System.setProperty("standin.gameDir", dir.toString());
    }

    @Test
    void aNewFileHoldsEveryKeyWithItsDefault() throws Exception {
        ModConfigs.registerConfigs();
        Properties file = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve("config/justsitconfig.properties"))) {
            file.load(reader);
        }
        // The name line and the type-and-default lines start with #, so Properties skips them and
        // only the 19 keys count.
        assertEquals(19, file.size());
        assertEquals("-0.6", file.getProperty("rootyposition"));
        assertEquals("0", file.getProperty("headxrot"));
        assertEquals("-0.62", file.getProperty("rightarmxrot"));
        assertEquals("-0.078", file.getProperty("leftlegzrot"));
        // The stored value is compared as a float, so -0.6 read from the file must equal -0.6f
        // exactly.
        assertEquals(-0.6f, ModConfigs.ROOT_Y);
        assertEquals(0.31f, ModConfigs.RIGHT_LEG_Y_ROT);
    }

    @Test
    void editedValuesAreReadAndMissingOrNonNumericOnesGetTheirDefault() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // The file already exists, so no defaults are written. Properties trims the spaces around
        // = in "headxrot = 0.25", and "abc" is not a number, so leftlegyrot keeps its default of
        // -0.31.
        Files.writeString(dir.resolve("config/justsitconfig.properties"), "rightarmxrot=1.5\nheadxrot = 0.25\nleftlegyrot=abc\n");
        ModConfigs.registerConfigs();
        assertEquals(1.5f, ModConfigs.RIGHT_ARM_X_ROT);
        assertEquals(0.25f, ModConfigs.HEAD_X_ROT);
        assertEquals(-0.31f, ModConfigs.LEFT_LEG_Y_ROT);
        // Keys absent from the file, such as rootyposition, get their defaults too.
        assertEquals(-0.6f, ModConfigs.ROOT_Y);
        assertEquals(-1.46f, ModConfigs.RIGHT_LEG_X_ROT);
    }
}
