/*
 * Adds a sitting flag to AvatarRenderState by implementing IPlayerRenderState, so code can cast a
 * render state to that interface to set or read it.
 */
package renmevia.animations.justsit.neoforge.mixin;

import renmevia.animations.justsit.neoforge.interfaces.IPlayerRenderState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = AvatarRenderState.class, remap = false)
public class PlayerRenderStateMixin extends HumanoidRenderState implements IPlayerRenderState {

    /**
     * Starts false for every new render state.
     */
    boolean isSitting = false;

    @Override
    public void isSitting(boolean sitting) {
        isSitting = sitting;
    }

    @Override
    public boolean isSitting() {
        return isSitting;
    }
}
