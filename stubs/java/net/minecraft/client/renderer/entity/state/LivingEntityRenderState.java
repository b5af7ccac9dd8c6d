// Stand-in for Minecraft's LivingEntityRenderState: adds the pose and the head's pitch in degrees.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.Pose;

public class LivingEntityRenderState extends EntityRenderState {
    public Pose pose = Pose.STANDING;
    public float xRot;
}
