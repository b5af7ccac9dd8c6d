/*
 * Declares the sitting pose's tunable numbers as Forge config entries and copies their loaded
 * values into plain static floats that the player model reads each frame. Each data overload
 * appends one comment and one range-checked float to the shared BUILDER, so the static fields must
 * run in textual order: BUILDER first, then every definition, then SPEC. ModMain registers SPEC as
 * a common config, and onLoad refreshes the public floats whenever Forge fires a config event for
 * this mod.
 */
package renmevia.animations.justsit.forge;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.FloatValue;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Listens on the mod bus, where Forge posts the config loading and reloading events that onLoad
 * handles.
 */
@Mod.EventBusSubscriber(modid = ModMain.MODID, bus = Bus.MOD)
public class Config {
    /**
     * Must stay above every data call, because static fields initialise top to bottom and a
     * builder declared later would still be null when the entries are defined.
     */
    private static final Builder BUILDER = new Builder();

    /**
     * The key joins all three parts in lower case, giving rootyposition with a default of -0.6.
     */
    private static final FloatValue ROOT_Y  = data("Root", "y", "position", -0.6f);
    private static final FloatValue HEAD_X_ROT = data("Head", "x");
    private static final FloatValue HEAD_Y_ROT = data("Head", "y");
    private static final FloatValue HEAD_Z_ROT = data("Head", "z");

    private static final FloatValue BODY_X_ROT = data("Body", "x");
    private static final FloatValue BODY_Y_ROT = data("Body", "y");
    private static final FloatValue BODY_Z_ROT = data("Body", "z");

    /**
     * With the three-argument form this yields the key rightarmxrot, the comment "RightArm x
     * rotation in sitting pose" and a default of -0.62.
     */
    private static final FloatValue RIGHT_ARM_X_ROT = data("RightArm", "x", -0.62f);
    private static final FloatValue RIGHT_ARM_Y_ROT = data("RightArm", "y");
    private static final FloatValue RIGHT_ARM_Z_ROT = data("RightArm", "z");

    private static final FloatValue LEFT_ARM_X_ROT = data("LeftArm", "x", -0.62f);
    private static final FloatValue LEFT_ARM_Y_ROT = data("LeftArm", "y");
    private static final FloatValue LEFT_ARM_Z_ROT = data("LeftArm", "z");

    private static final FloatValue RIGHT_LEG_X_ROT = data("RightLeg", "x", -1.46f);
    private static final FloatValue RIGHT_LEG_Y_ROT = data("RightLeg", "y", 0.31f);
    private static final FloatValue RIGHT_LEG_Z_ROT = data("RightLeg", "z", 0.078f);

    private static final FloatValue LEFT_LEG_X_ROT = data("LeftLeg", "x", -1.46f);
    private static final FloatValue LEFT_LEG_Y_ROT = data("LeftLeg", "y", -0.31f);
    private static final FloatValue LEFT_LEG_Z_ROT = data("LeftLeg", "z", -0.078f);


    /**
     * Built only after all the entries above, because an entry defined after this line would not
     * be part of the registered spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();


    /**
     * Plain copies for rendering code, which hold Java's default 0 until onLoad first runs.
     */
    public static float rootXPos;
    public static float rootYPos;
    public static float rootZPos;

    public static float headXRot;
    public static float headYRot;
    public static float headZRot;

    public static float bodyXRot;
    public static float bodyYRot;
    public static float bodyZRot;

    public static float rightArmXRot;
    public static float rightArmYRot;
    public static float rightArmZRot;

    public static float leftArmXRot;
    public static float leftArmYRot;
    public static float leftArmZRot;

    public static float rightLegXRot;
    public static float rightLegYRot;
    public static float rightLegZRot;

    public static float leftLegXRot;
    public static float leftLegYRot;
    public static float leftLegZRot;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Each get returns the loaded or default number, and copying it here lets per-frame
        // rendering read plain fields.
        rootYPos = ROOT_Y.get();

        headXRot = HEAD_X_ROT.get();
        headYRot = HEAD_Y_ROT.get();
        headZRot = HEAD_Z_ROT.get();

        bodyXRot = BODY_X_ROT.get();
        bodyYRot = BODY_Y_ROT.get();
        bodyZRot = BODY_Z_ROT.get();

        rightArmXRot = RIGHT_ARM_X_ROT.get();
        rightArmYRot = RIGHT_ARM_Y_ROT.get();
        rightArmZRot = RIGHT_ARM_Z_ROT.get();

        leftArmXRot = LEFT_ARM_X_ROT.get();
        leftArmYRot = LEFT_ARM_Y_ROT.get();
        leftArmZRot = LEFT_ARM_Z_ROT.get();

        rightLegXRot = RIGHT_LEG_X_ROT.get();
        rightLegYRot = RIGHT_LEG_Y_ROT.get();
        rightLegZRot = RIGHT_LEG_Z_ROT.get();

        // Get x/y/z rot for left leg
        leftLegXRot = LEFT_LEG_X_ROT.get();
        leftLegYRot = LEFT_LEG_Y_ROT.get();
        leftLegZRot = LEFT_LEG_Z_ROT.get();

    }

    /**
     * Defaults to 0, and the range spans every finite float, so any finite number in the file is
     * accepted.
     */
    public static FloatValue data(String name, String rotation) {
        return BUILDER.comment(name + " " + rotation + " " + "rotation in sitting pose")
                .defineInRange(name.toLowerCase() + rotation.toLowerCase() + "rot", 0.00f, -Float.MAX_VALUE, Float.MAX_VALUE);
    }
    public static FloatValue data(String name, String rotation, float defaultValue) {
        return BUILDER.comment(name + " " + rotation + " " + "rotation in sitting pose")
                .defineInRange(name.toLowerCase() + rotation.toLowerCase() + "rot", defaultValue, -Float.MAX_VALUE, Float.MAX_VALUE);
    }

    /**
     * Unlike the other overloads, the third part replaces the rot suffix, so the entry can name a
     * position rather than a rotation.
     */
    public static FloatValue data(String name, String axis, String field, float defaultValue) {
        return BUILDER.comment(name + " " + axis + " " + field + " in sitting pose")
                .defineInRange(name.toLowerCase() + axis.toLowerCase() + field.toLowerCase(), defaultValue, -Float.MAX_VALUE, Float.MAX_VALUE);
    }
}
