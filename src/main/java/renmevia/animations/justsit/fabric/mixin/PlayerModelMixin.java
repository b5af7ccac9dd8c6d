/*
 * Bends the player model into a seated shape after vanilla animation has run. It acts only on real
 * players in the SITTING pose who are not riding anything. The angles come from ModConfigs' static
 * fields. Arms are offset, while legs and body are replaced outright.
 */
package renmevia.animations.justsit.fabric.mixin;

import renmevia.animations.justsit.fabric.config.ModConfigs;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public class PlayerModelMixin extends HumanoidModel<AvatarRenderState> {

    public PlayerModelMixin(ModelPart modelPart) {
        super(modelPart);
    }

    @Inject(at = @At("TAIL"), method = "setupAnim")
    public void setupAnim(AvatarRenderState state, CallbackInfo ci) {
        // Other avatar entity types share this model but skip the pose.
        if (state.entityType != EntityTypes.PLAYER) return;
        // Passengers are excluded because vanilla already poses riding players. Applying this too
        // would stack a second seated pose.
        if (!state.isPassenger && state.pose == Pose.SITTING) {
            // Arm angles are added to the swing vanilla computed earlier in setupAnim, so arms
            // keep moving. For example, a vanilla xRot of 0.1 plus the default -0.62 gives -0.52.
            this.rightArm.xRot += ModConfigs.RIGHT_ARM_X_ROT;
            this.rightArm.yRot += ModConfigs.RIGHT_ARM_Y_ROT;
            this.rightArm.zRot += ModConfigs.RIGHT_ARM_Z_ROT;
            this.leftArm.xRot += ModConfigs.LEFT_ARM_X_ROT;
            this.leftArm.yRot += ModConfigs.LEFT_ARM_Y_ROT;
            this.leftArm.zRot += ModConfigs.LEFT_ARM_Z_ROT;
            // Leg and body angles are assigned, discarding vanilla's walk cycle so the legs hold
            // still in the sitting shape.
            this.rightLeg.xRot = ModConfigs.RIGHT_LEG_X_ROT;
            this.rightLeg.yRot = ModConfigs.RIGHT_LEG_Y_ROT;
            this.rightLeg.zRot = ModConfigs.RIGHT_LEG_Z_ROT;
            this.leftLeg.xRot = ModConfigs.LEFT_LEG_X_ROT;
            this.leftLeg.yRot = ModConfigs.LEFT_LEG_Y_ROT;
            this.leftLeg.zRot = ModConfigs.LEFT_LEG_Z_ROT;
            this.body.xRot = ModConfigs.BODY_X_ROT;
            this.body.yRot = ModConfigs.BODY_Y_ROT;
            this.body.zRot = ModConfigs.BODY_Z_ROT;

            // A zero head value means "keep vanilla", so with the default 0 the head still follows
            // where the player looks. A side effect is that an exact 0 can't be forced.
            if (ModConfigs.HEAD_X_ROT != 0) this.head.xRot = ModConfigs.HEAD_X_ROT;
            if (ModConfigs.HEAD_Y_ROT != 0) this.head.yRot = ModConfigs.HEAD_Y_ROT;
            if (ModConfigs.HEAD_Z_ROT != 0) this.head.zRot = ModConfigs.HEAD_Z_ROT;
        }
    }
}
