// Stand-in for Minecraft's HumanoidModel: its vanilla pose has every part at 0 but the head, which
// follows where the entity looks.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class HumanoidModel<T extends HumanoidRenderState> {
    public final ModelPart head = new ModelPart();
    public final ModelPart body = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();
    public final ModelPart rightLeg = new ModelPart();
    public final ModelPart leftLeg = new ModelPart();

    public HumanoidModel(ModelPart root) {
    }

    public void setupAnim(T state) {
        for (ModelPart part : new ModelPart[] {head, body, rightArm, leftArm, rightLeg, leftLeg}) {
            part.xRot = part.yRot = part.zRot = 0;
        }
        head.xRot = (float) Math.toRadians(state.xRot);
    }
}
