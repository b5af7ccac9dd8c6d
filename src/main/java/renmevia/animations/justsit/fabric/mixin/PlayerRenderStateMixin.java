/*
 * Adds a per-frame sitting field to avatar render states, defaulting to false. The renderer mixin
 * fills it from the player entity when extracting state and reads it when computing the render
 * offset.
 */
package renmevia.animations.justsit.fabric.mixin;

import renmevia.animations.justsit.fabric.interfaces.IPlayerRenderState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AvatarRenderState.class)
public class PlayerRenderStateMixin extends HumanoidRenderState implements IPlayerRenderState {

    boolean isSitting = false;

    @Override
    public void isSitting(boolean sitting) {
        this.isSitting = sitting;
    }

    @Override
    public boolean isSitting() {
        return this.isSitting;
    }
}
