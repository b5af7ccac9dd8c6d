/*
 * Keeps the sitting-pose tuning values: one root height offset and x/y/z rotations for the head,
 * body, arms and legs. registerConfigs first lists every key with its default in a
 * ModConfigProvider, then builds CONFIG from that provider. Only after that does it copy each
 * value into a static float, which the model and renderer mixins read directly. The float fields
 * stay 0 until registerConfigs runs, and data() needs CONFIG to be set first.
 */
package renmevia.animations.justsit.fabric.config;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {

    public static SimpleConfig CONFIG;
    /**
     * This holds the key/default list that createConfigs fills and that SimpleConfig is built
     * from.
     */
    private static ModConfigProvider configs;

    public static float ROOT_Y;
    public static float HEAD_X_ROT;
    public static float HEAD_Y_ROT;
    public static float HEAD_Z_ROT;
    public static float BODY_X_ROT;
    public static float BODY_Y_ROT;
    public static float BODY_Z_ROT;
    public static float RIGHT_ARM_X_ROT;
    public static float RIGHT_ARM_Y_ROT;
    public static float RIGHT_ARM_Z_ROT;
    public static float LEFT_ARM_X_ROT;
    public static float LEFT_ARM_Y_ROT;
    public static float LEFT_ARM_Z_ROT;
    public static float RIGHT_LEG_X_ROT;
    public static float RIGHT_LEG_Y_ROT;
    public static float RIGHT_LEG_Z_ROT;
    public static float LEFT_LEG_X_ROT;
    public static float LEFT_LEG_Y_ROT;
    public static float LEFT_LEG_Z_ROT;

    public static void registerConfigs() {
        // The provider must be filled before request() so the config is created knowing every key.
        // assignConfigs runs last because it reads from CONFIG.
        configs = new ModConfigProvider();
        createConfigs();
        CONFIG = SimpleConfig.of("justsitconfig").provider(configs).request();

        assignConfigs();
    }


    /**
     * Each call here must match a data() call in assignConfigs by name, axis and default;
     * otherwise the file default and the fallback used when reading can differ. Omitted defaults
     * are 0.
     */
    private static void createConfigs() {
        createData("Root", "y", "position", -0.6f);
        createData("Head", "x");
        createData("Head", "y");
        createData("Head", "z");
        createData("Body", "x");
        createData("Body", "y");
        createData("Body", "z");
        createData("RightArm", "x", -0.62f);
        createData("RightArm", "y");
        createData("RightArm", "z");
        createData("LeftArm", "x", -0.62f);
        createData("LeftArm", "y");
        createData("LeftArm", "z");
        createData("RightLeg", "x", -1.46f);
        createData("RightLeg", "y", 0.31f);
        createData("RightLeg", "z", 0.078f);
        createData("LeftLeg", "x", -1.46f);
        createData("LeftLeg", "y", -0.31f);
        createData("LeftLeg", "z", -0.078f);
    }

    private static void assignConfigs() {
        // The four-argument form builds the key from three parts, so the result is "rootyposition"
        // rather than ending in "rot".
        ROOT_Y = data("Root", "y", "position", -0.6f);
        HEAD_X_ROT = data("Head", "x");
        HEAD_Y_ROT = data("Head", "y");
        HEAD_Z_ROT = data("Head", "z");
        BODY_X_ROT = data("Body", "x");
        BODY_Y_ROT = data("Body", "y");
        BODY_Z_ROT = data("Body", "z");
        RIGHT_ARM_X_ROT = data("RightArm", "x", -0.62f);
        RIGHT_ARM_Y_ROT = data("RightArm", "y");
        RIGHT_ARM_Z_ROT = data("RightArm", "z");
        LEFT_ARM_X_ROT = data("LeftArm", "x", -0.62f);
        LEFT_ARM_Y_ROT = data("LeftArm", "y");
        LEFT_ARM_Z_ROT = data("LeftArm", "z");
        RIGHT_LEG_X_ROT = data("RightLeg", "x", -1.46f);
        RIGHT_LEG_Y_ROT = data("RightLeg", "y", 0.31f);
        RIGHT_LEG_Z_ROT = data("RightLeg", "z", 0.078f);
        LEFT_LEG_X_ROT = data("LeftLeg", "x", -1.46f);
        LEFT_LEG_Y_ROT = data("LeftLeg", "y", -0.31f);
        LEFT_LEG_Z_ROT = data("LeftLeg", "z", -0.078f);
        // The count comes from the provider's list, which the 19 createData calls above fill.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }

    /**
     * Keys are the lowercased name and axis plus "rot", for example ("RightArm", "x") gives
     * "rightarmxrot". Missing keys fall back to 0.
     */
    public static float data(String name, String rotation) {
        return (float) CONFIG.getOrDefault(name.toLowerCase() + rotation.toLowerCase() + "rot", 0);
    }
    public static float data(String name, String rotation, float defaultValue) {
        return (float) CONFIG.getOrDefault(name.toLowerCase() + rotation.toLowerCase() + "rot", defaultValue);
    }
    public static float data(String name, String axis, String field, float defaultValue) {
        return (float) CONFIG.getOrDefault(name.toLowerCase() + axis.toLowerCase() + field.toLowerCase(), defaultValue);
    }

    /**
     * Uses the same key scheme as data(), so ("LeftLeg", "z") registers "leftlegzrot".
     */
    public static void createData(String name, String rotation) {
        configs.addKeyValuePair(new Pair(name.toLowerCase() + rotation.toLowerCase() + "rot", 0), "float");
    }
    public static void createData(String name, String rotation, float defaultValue) {
        configs.addKeyValuePair(new Pair(name.toLowerCase() + rotation.toLowerCase() + "rot", defaultValue), "float");
    }
    public static void createData(String name, String axis, String field, float defaultValue) {
        configs.addKeyValuePair(new Pair(name.toLowerCase() + axis.toLowerCase() + field.toLowerCase(), defaultValue), "float");
    }

}
