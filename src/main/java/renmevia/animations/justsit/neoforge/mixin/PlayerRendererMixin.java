/*
 * Moves sitting players up or down by a configured amount when they are rendered.
 * extractRenderState copies the player's DATA_SITTING attachment onto the render state through
 * IPlayerRenderState. getRenderOffset then reads that flag from the state, not from the entity, so
 * the offset follows the value taken at the last extraction. Both hooks act only on the player
 * entity type.
 */
package renmevia.animations.justsit.neoforge.mixin;

import renmevia.animations.justsit.neoforge.Config;
import renmevia.animations.justsit.neoforge.ModMain;
import renmevia.animations.justsit.neoforge.interfaces.IPlayerRenderState;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
        value = AvatarRenderer.class,
        remap = false
)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {

    /**
     * Needed only to satisfy the superclass, so the mixin can call super.getRenderOffset.
     */
    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    @Inject(
            at = @At("HEAD"),
            method = "getRenderOffset",
            cancellable = true
    )
    public void getRenderOffset(AvatarRenderState renderState, CallbackInfoReturnable<Vec3> cir) {
        if (renderState.entityType != EntityTypes.PLAYER) return;

        // Takes LivingEntityRenderer's offset and skips AvatarRenderer's own body. A sitting
        // player gets that offset plus Config.rootYPos on Y, so a rootYPos of -0.5 on a zero base
        // gives (0, -0.5, 0).
        Vec3 vec3 = super.getRenderOffset(renderState);
        // When the player is not sitting, the callback is left alone and AvatarRenderer's normal
        // method runs.
        if (((IPlayerRenderState)renderState).isSitting()) {
            cir.setReturnValue(vec3.add(0.0, Config.rootYPos, 0.0));
            cir.cancel();
        }
    }

    @Inject(
            at = @At("TAIL"),
            method = "extractRenderState",
            cancellable = true
    )
    public void extractRenderState(AvatarlikeEntity entity, AvatarRenderState renderState, float partialTick, CallbackInfo ci) {
        if (renderState.entityType != EntityTypes.PLAYER) return;

        ((IPlayerRenderState)renderState).isSitting(entity.getData(ModMain.DATA_SITTING));
    }
}
