/*
 * Lowers a sitting player's model when AvatarRenderer draws it. The hook at the end of
 * extractRenderState stores the entity's IPlayer flag on the render state through
 * IPlayerRenderState. The hook at the start of getRenderOffset reads that flag back from the same
 * state. A sitting player gets a finished offset and the vanilla body is skipped; anyone else
 * falls through to vanilla unchanged. Both hooks act only for the player entity type.
 */
package renmevia.animations.justsit.forge.mixin;

import renmevia.animations.justsit.forge.Config;
import renmevia.animations.justsit.forge.interfaces.IPlayer;
import renmevia.animations.justsit.forge.interfaces.IPlayerRenderState;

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

/**
 * remap = false makes Mixin take the target and the method strings below as written, with no name
 * remapping.
 */
@Mixin(value = AvatarRenderer.class, remap = false)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {

    /**
     * Present because the superclass has no no-argument constructor, so the class would not
     * compile without a super call.
     */
    public PlayerRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * A sitting player is drawn Config.rootYPos blocks above the parent renderer's offset, so the
     * default of -0.6 lowers the model. Otherwise the vanilla offset stays.
     */
    @Inject(at = @At("HEAD"), method = "getRenderOffset(Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;)Lnet/minecraft/world/phys/Vec3;", cancellable = true)
    public void getRenderOffset(AvatarRenderState state, CallbackInfoReturnable<Vec3> cir) {
        // Other entity types drawn by this renderer return here without touching the callback, so
        // the vanilla method runs for them.
        if (state.entityType != EntityTypes.PLAYER) return;

        // The super call goes to LivingEntityRenderer's method, not the one this hook is injected
        // into, so the hook is not entered again. For a player who is not sitting, the value is
        // dropped and vanilla runs. Example: a parent offset of (0, 0, 0) with rootYPos -0.6 gives
        // (0, -0.6, 0).
        Vec3 vec3 = super.getRenderOffset(state);
        if (((IPlayerRenderState) state).isSitting()) {
            cir.setReturnValue(vec3.add(0.0, Config.rootYPos, 0.0));
            cir.cancel();
        }
    }

    /**
     * Copies the synced flag into the render state each frame, because getRenderOffset only sees
     * the state.
     */
    @Inject(at = @At("TAIL"), method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V", cancellable = true)
    public void extractRenderState(AvatarlikeEntity entity, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // Same filter as in getRenderOffset, so the flag is written only on states that
        // getRenderOffset will later read.
        if (state.entityType != EntityTypes.PLAYER) return;
        ((IPlayerRenderState) state).isSitting(((IPlayer) entity).isSitting());
    }
}
