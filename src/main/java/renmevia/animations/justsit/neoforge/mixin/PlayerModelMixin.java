/*
 * Bends the player model into a seated pose after vanilla animation setup, using the angles loaded
 * into Config. It acts only on player render states whose pose is SITTING while not riding, so the
 * pose forced in PlayerMixin is what triggers it.
 */
package renmevia.animations.justsit.neoforge.mixin;

import renmevia.animations.justsit.neoforge.Config;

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

@Mixin(value = PlayerModel.class, remap = false)
public class PlayerModelMixin extends HumanoidModel<AvatarRenderState> {
    public PlayerModelMixin(ModelPart modelPart) {
        super(modelPart);
    }

    /**
     * Runs at TAIL so vanilla has already posed every part, and the values written here are the
     * final ones.
     */
    @Inject(at = @At("TAIL"), method = "setupAnim")
    public void setupAnim(AvatarRenderState renderState, CallbackInfo ci) {

        // If the rendered entity is not a player.
        if (renderState.entityType != EntityTypes.PLAYER) {
            return;
        }

        // If the player is sitting and they are not riding another entity.
        if (!renderState.isPassenger && renderState.pose == Pose.SITTING) {

            // Offset arm rotations.
            rightArm.xRot += (float)Config.rightArmXRot;
            rightArm.yRot += (float)Config.rightArmYRot;
            rightArm.zRot += (float)Config.rightArmZRot;
            leftArm.xRot += (float)Config.leftArmXRot;
            leftArm.yRot += (float)Config.leftArmYRot;
            leftArm.zRot += (float)Config.leftArmZRot;

            // Set leg rotations.
            rightLeg.xRot = (float)Config.rightLegXRot;
            rightLeg.yRot = (float)Config.rightLegYRot;
            rightLeg.zRot = (float)Config.rightLegZRot;
            leftLeg.xRot = (float)Config.leftLegXRot;
            leftLeg.yRot = (float)Config.leftLegYRot;
            leftLeg.zRot = (float)Config.leftLegZRot;

            // Set body rotation.
            body.xRot = (float)Config.bodyXRot;
            body.yRot = (float)Config.bodyYRot;
            body.zRot = (float)Config.bodyZRot;

            // Only override a head rotation when it is configured as non-zero.
            if (Config.headXRot != 0) {
                head.xRot = (float)Config.headXRot;
            }
            if (Config.headYRot != 0) {
                head.yRot = (float)Config.headYRot;
            }
            if (Config.headZRot != 0) {
                head.zRot = (float)Config.headZRot;
            }
        }
    }
}
