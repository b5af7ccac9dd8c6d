/*
 * Bends the player model into the configured sitting pose after vanilla has animated it. Arms get
 * the configured angles added to vanilla's, so arm swinging still shows, while legs and body are
 * replaced outright. Head axes are replaced only when their configured value is non-zero, so a
 * value of 0 leaves the head following the look direction.
 */
package renmevia.animations.justsit.forge.mixin;

import renmevia.animations.justsit.forge.Config;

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

    // Should always be last.
    @Inject(at = @At("TAIL"), method = "setupAnim(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;)V")
    public void setupAnim(AvatarRenderState state, CallbackInfo ci) {
        if(state.entityType != EntityTypes.PLAYER)return;

        // Leave riding players to the vanilla pose
        if(!state.isPassenger && state.pose == Pose.SITTING) {
            // For example, a vanilla xRot of 0.1 plus the default -0.62 gives -0.52.
            this.rightArm.xRot += Config.rightArmXRot;
            this.rightArm.yRot += Config.rightArmYRot;
            this.rightArm.zRot += Config.rightArmZRot;

            this.leftArm.xRot += Config.leftArmXRot;
            this.leftArm.yRot += Config.leftArmYRot;
            this.leftArm.zRot += Config.leftArmZRot;

            // Plain assignment discards vanilla's walking leg swing and keeps the legs at the
            // configured angles whatever the walk cycle.
            this.rightLeg.xRot = Config.rightLegXRot;
            this.rightLeg.yRot = Config.rightLegYRot;
            this.rightLeg.zRot = Config.rightLegZRot;

            this.leftLeg.xRot = Config.leftLegXRot;
            this.leftLeg.yRot = Config.leftLegYRot;
            this.leftLeg.zRot = Config.leftLegZRot;

            // The body defaults to 0 on all axes, so by default this resets any body rotation
            // vanilla set.
            this.body.xRot = Config.bodyXRot;
            this.body.yRot = Config.bodyYRot;
            this.body.zRot = Config.bodyZRot;

            // Only override the head rotation when a non-zero value is configured
            if (Config.headXRot != 0) this.head.xRot = Config.headXRot;
            if (Config.headYRot != 0) this.head.yRot = Config.headYRot;
            if (Config.headZRot != 0) this.head.zRot = Config.headZRot;
        }
    }
}
