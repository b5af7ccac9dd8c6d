/*
 * Forces a player's desired pose to SITTING whenever the sitting attachment is true, and otherwise
 * leaves vanilla pose selection to run.
 */
package renmevia.animations.justsit.neoforge.mixin;

import renmevia.animations.justsit.neoforge.ModMain;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Player.class, remap = false)
public abstract class PlayerMixin extends LivingEntity {
    /**
     * Only satisfies the LivingEntity superclass so the mixin compiles.
     */
    public PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Injected at HEAD so a set return value skips the whole vanilla method; when the flag is
     * false the callback is left untouched and vanilla proceeds.
     */
    @Inject(at = @At("HEAD"), method = "getDesiredPose", cancellable = true)
    public void getDesiredPose(CallbackInfoReturnable<Pose> cir) {
        if (this.getData(ModMain.DATA_SITTING)){
            cir.setReturnValue(Pose.SITTING);
            cir.cancel();
        }
    }
}
