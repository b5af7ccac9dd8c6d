/*
 * Lowers sitting players on screen. When render state is extracted, the entity's sitting flag is
 * copied onto the render state. When the render offset is requested, ModConfigs.ROOT_Y is added
 * vertically if that copied flag is set. Both steps apply only to the player entity type, because
 * only Player carries the IPlayer flag.
 */
package renmevia.animations.justsit.fabric.mixin;

import renmevia.animations.justsit.fabric.config.ModConfigs;
import renmevia.animations.justsit.fabric.interfaces.IPlayer;
import renmevia.animations.justsit.fabric.interfaces.IPlayerRenderState;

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

@Mixin(AvatarRenderer.class)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {

    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    @Inject(at = @At("HEAD"), method = "getRenderOffset", cancellable = true)
    public void getRenderOffset(AvatarRenderState state, CallbackInfoReturnable<Vec3> cir) {
        // Non-player avatars return early, leaving the vanilla method to run unchanged.
        if (state.entityType != EntityTypes.PLAYER) return;

        // The offset is built from the parent renderer's offset rather than AvatarRenderer's own,
        // and it is computed before the sitting check even when unused.
        Vec3 vec3 = super.getRenderOffset(state);
        if (((IPlayerRenderState) state).isSitting()) {
            // With the default ROOT_Y of -0.6, a zero base offset becomes (0, -0.6, 0), dropping
            // the model 0.6 blocks. Not sitting falls through to vanilla.
            cir.setReturnValue(vec3.add(0.0, ModConfigs.ROOT_Y, 0.0));
            cir.cancel();
        }
    }

    @Inject(at = @At("TAIL"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(AvatarlikeEntity avatarlikeEntity, AvatarRenderState avatarRenderState, float partialTick, CallbackInfo ci) {
        // This runs after vanilla extraction. The type check ensures the cast to IPlayer only
        // meets Player instances.
        if (avatarRenderState.entityType != EntityTypes.PLAYER) return;
        ((IPlayerRenderState) avatarRenderState).isSitting(((IPlayer) avatarlikeEntity).isSitting());
    }
}
