/*
 * Defines the sitting-pose settings through a NeoForge ModConfigSpec and mirrors them into plain
 * static doubles for the client renderer. Each DoubleValue is declared through one of the data
 * helpers, which add a comment and a lowercase key to the shared builder. SPEC is built only after
 * every entry exists. When a config event reaches the client, onLoad copies each value into its
 * public field, so rendering code reads ordinary fields instead of calling get every frame. Every
 * entry is bounded only by the float range, so any finite float angle or offset is accepted.
 */
package renmevia.animations.justsit.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = ModMain.MODID, value = Dist.CLIENT)
public class Config {

	/**
	 * Static initialisers run top to bottom, so the builder must come first and every definition
	 * below must come before the build call at SPEC.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	/**
	 * Uses the four-argument helper rather than the rotation one, giving a position entry with a
	 * default of -0.6.
	 */
	private static final ModConfigSpec.DoubleValue ROOT_Y = data("Root", "y", "position", -0.6f);
	private static final ModConfigSpec.DoubleValue HEAD_X_ROT = data("Head", "x");
	private static final ModConfigSpec.DoubleValue HEAD_Y_ROT = data("Head", "y");
	private static final ModConfigSpec.DoubleValue HEAD_Z_ROT = data("Head", "z");
	private static final ModConfigSpec.DoubleValue BODY_X_ROT = data("Body", "x");
	private static final ModConfigSpec.DoubleValue BODY_Y_ROT = data("Body", "y");
	private static final ModConfigSpec.DoubleValue BODY_Z_ROT = data("Body", "z");
	private static final ModConfigSpec.DoubleValue RIGHT_ARM_X_ROT = data("RightArm", "x", -0.62f);
	private static final ModConfigSpec.DoubleValue RIGHT_ARM_Y_ROT = data("RightArm", "y");
	private static final ModConfigSpec.DoubleValue RIGHT_ARM_Z_ROT = data("RightArm", "z");
	private static final ModConfigSpec.DoubleValue LEFT_ARM_X_ROT = data("LeftArm", "x", -0.62f);
	private static final ModConfigSpec.DoubleValue LEFT_ARM_Y_ROT = data("LeftArm", "y");
	private static final ModConfigSpec.DoubleValue LEFT_ARM_Z_ROT = data("LeftArm", "z");
	private static final ModConfigSpec.DoubleValue RIGHT_LEG_X_ROT = data("RightLeg", "x", -1.46f);
	private static final ModConfigSpec.DoubleValue RIGHT_LEG_Y_ROT = data("RightLeg", "y", 0.31f);
	private static final ModConfigSpec.DoubleValue RIGHT_LEG_Z_ROT = data("RightLeg", "z", 0.078f);
	private static final ModConfigSpec.DoubleValue LEFT_LEG_X_ROT = data("LeftLeg", "x", -1.46f);
	private static final ModConfigSpec.DoubleValue LEFT_LEG_Y_ROT = data("LeftLeg", "y", -0.31f);
	private static final ModConfigSpec.DoubleValue LEFT_LEG_Z_ROT = data("LeftLeg", "z", -0.078f);
	/**
	 * Built last so it holds all entries above; ModMain registers it as a COMMON config.
	 */
	static final ModConfigSpec SPEC = BUILDER.build();

	public static double rootXPos;
	public static double rootYPos;
	public static double rootZPos;

	public static double headXRot;
	public static double headYRot;
	public static double headZRot;

	public static double bodyXRot;
	public static double bodyYRot;
	public static double bodyZRot;

	public static double rightArmXRot;
	public static double rightArmYRot;
	public static double rightArmZRot;

	public static double leftArmXRot;
	public static double leftArmYRot;
	public static double leftArmZRot;

	public static double rightLegXRot;
	public static double rightLegYRot;
	public static double rightLegZRot;

	public static double leftLegXRot;
	public static double leftLegYRot;
	public static double leftLegZRot;

	/**
	 * Receives ModConfigEvent, the parent of the loading and reloading events, and only on the
	 * client because of the CLIENT subscriber; until it runs, the fields above stay at 0.
	 */
	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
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
		leftLegXRot = LEFT_LEG_X_ROT.get();
		leftLegYRot = LEFT_LEG_Y_ROT.get();
		leftLegZRot = LEFT_LEG_Z_ROT.get();
	}

	/**
	 * Zero-default rotation entry: data("Head", "x") yields key headxrot with comment Head x
	 * rotation in sitting pose. The range of plus or minus Float.MAX_VALUE keeps the later float
	 * casts finite.
	 */
	public static ModConfigSpec.DoubleValue data(String name, String rotation) {
		return BUILDER.comment(name + " " + rotation + " rotation in sitting pose")
				.defineInRange(name.toLowerCase() + rotation.toLowerCase() + "rot", 0.0d, -Float.MAX_VALUE, Float.MAX_VALUE);
	}

	public static ModConfigSpec.DoubleValue data(String name, String rotation, float defaultValue) {
		return BUILDER.comment(name + " " + rotation + " rotation in sitting pose")
				.defineInRange(name.toLowerCase() + rotation.toLowerCase() + "rot", defaultValue, -Float.MAX_VALUE, Float.MAX_VALUE);
	}

	/**
	 * Joins name, axis and field into the key, so Root, y, position gives rootyposition.
	 */
	public static ModConfigSpec.DoubleValue data(String name, String axis, String field, float defaultValue) {
		return BUILDER.comment(name + " " + axis + " " + field + " in sitting pose")
				.defineInRange(name.toLowerCase() + axis.toLowerCase() + field.toLowerCase(), defaultValue, -Float.MAX_VALUE, Float.MAX_VALUE);
	}
}
