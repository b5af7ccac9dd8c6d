// Stand-in for Minecraft's Entity: type, level, UUID, pose, riding, look, synced data and saving.
// It extends NeoForge's AttachmentHolder, as NeoForge patches the game's Entity to do.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public abstract class Entity extends AttachmentHolder {
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private Pose pose = Pose.STANDING;
    private boolean passenger;
    private float xRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    /**
     * Empty here; the game's tick runs baseTick for fire, air and portals.
     */
    public void tick() {
    }

    /**
     * Writes only subclass data and attachments; the game's also saves position, motion, rotation
     * and UUID.
     */
    public void saveWithoutId(ValueOutput output) {
        addAdditionalSaveData(output);
        serializeAttachments(output);
    }

    /**
     * Restores no UUID, position or rotation, unlike the game's load.
     */
    public void load(ValueInput input) {
        readAdditionalSaveData(input);
        deserializeAttachments(input);
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public boolean isPassenger() {
        return passenger;
    }

    /** The stand-in's riding: the game's ride command turns it on and off. */
    public void setPassenger(boolean passenger) {
        this.passenger = passenger;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }
}
