/*
 * Gives every Player a sitting flag held in its synched entity data, so a value set on the server
 * reaches clients. The flag is written to and read from the player's save data under "isSitting".
 * While it is true, the player's desired pose is forced to SITTING, which the client model mixin
 * then reacts to.
 */
package renmevia.animations.justsit.fabric.mixin;

import renmevia.animations.justsit.fabric.interfaces.IPlayer;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity implements IPlayer {

    /**
     * Registered once for Player when the class loads. Every player gets the flag through
     * defineSynchedData.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.defineId(Player.class, EntityDataSerializers.BOOLEAN);


    public PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The entry must be defined while the entity's data is built, so later get and set calls on
     * DATA_SITTING find it; it starts false.
     */
    @Inject(at = @At("HEAD"), method = "defineSynchedData", cancellable = true)
    public void defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(DATA_SITTING, false);
    }


    @Override
    public EntityDataAccessor<Boolean> getDataSitting() {
        return DATA_SITTING;
    }

    @Override
    public boolean isSitting() {
        return this.entityData.get(getDataSitting());
    }

    @Override
    public void isSitting(boolean sitting) {
        this.entityData.set(getDataSitting(), sitting);
    }

    /**
     * This runs after vanilla loading. A save without the key loads as not sitting.
     */
    @Inject(at = @At("TAIL"), method = "readAdditionalSaveData", cancellable = true)
    public void readAdditionalSaveData(ValueInput valueInput, CallbackInfo ci) {
        this.isSitting(valueInput.getBooleanOr("isSitting", false));
    }
    @Inject(at = @At("TAIL"), method = "addAdditionalSaveData", cancellable = true)
    public void addAdditionalSaveData(ValueOutput valueOutput, CallbackInfo ci) {
        valueOutput.putBoolean("isSitting", this.isSitting());
    }

    /**
     * Cancelling at HEAD skips vanilla pose selection entirely, so a sitting player never gets the
     * standing, crouching or swimming poses computed there. A non-sitting player falls through to
     * vanilla unchanged.
     */
    @Inject(at = @At("HEAD"), method = "getDesiredPose", cancellable = true)
    public void getDesiredPose(CallbackInfoReturnable<Pose> ci) {
        if (this.isSitting()) {
            ci.setReturnValue(Pose.SITTING);
            ci.cancel();
        }
    }
}
