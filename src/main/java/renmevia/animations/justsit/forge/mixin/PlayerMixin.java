/*
 * Gives every player a synced, saved boolean sitting flag and makes it drive the pose. The flag is
 * defined in the entity's synced data and exposed through IPlayer for the key handler and packets.
 * It is written to and read back from save data, and it is checked whenever the game asks for the
 * desired pose, so a set flag yields Pose.SITTING.
 */
package renmevia.animations.justsit.forge.mixin;

import renmevia.animations.justsit.forge.interfaces.IPlayer;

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

@Mixin(value = Player.class, remap = false)
public abstract class PlayerMixin extends LivingEntity implements IPlayer {
    /**
     * get and set depend on the define call below having added this id to the entity's data.
     */
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.defineId(Player.class, EntityDataSerializers.BOOLEAN);

    public PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(at = @At("HEAD"), method = "defineSynchedData(Lnet/minecraft/network/syncher/SynchedEntityData$Builder;)V", cancellable = true)
    public void defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo info) {
        // Defaults to false, so new players start standing.
        builder.define(DATA_SITTING, false);
    }

    public EntityDataAccessor<Boolean> getDataSitting() {
        return DATA_SITTING;
    }

    public boolean isSitting() {
        return this.entityData.get(DATA_SITTING);
    }

    public void isSitting(boolean sitting) {
        this.entityData.set(DATA_SITTING, sitting);
    }

    @Inject(at = @At("TAIL"), method = "readAdditionalSaveData(Lnet/minecraft/world/level/storage/ValueInput;)V", cancellable = true)
    public void readAdditionalSaveData(ValueInput valueInput, CallbackInfo info) {
        // Saves without the key load as not sitting.
        this.isSitting(valueInput.getBooleanOr("isSitting", false));
    }

    @Inject(at = @At("TAIL"), method = "addAdditionalSaveData(Lnet/minecraft/world/level/storage/ValueOutput;)V", cancellable = true)
    public void addAdditionalSaveData(ValueOutput valueOutput, CallbackInfo info) {
        valueOutput.putBoolean("isSitting", this.isSitting());
    }

    @Inject(at = @At("HEAD"), method = "getDesiredPose()Lnet/minecraft/world/entity/Pose;", cancellable = true)
    public void getDesiredPose(CallbackInfoReturnable<Pose> cir) {
        // When the flag is clear, vanilla's own pose choice runs unchanged.
        if (isSitting()) {
            // Setting a return value on a cancellable callback ends the method early, skipping
            // vanilla's pose logic.
            cir.setReturnValue(Pose.SITTING);
            cir.cancel();
        }
    }
}
