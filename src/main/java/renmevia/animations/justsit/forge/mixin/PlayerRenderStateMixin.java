/*
 * Adds a plain sitting flag, false by default, to the avatar render state, read and set through
 * IPlayerRenderState; unlike the player's flag, it is neither synced nor saved.
 */
package renmevia.animations.justsit.forge.mixin;

import renmevia.animations.justsit.forge.interfaces.IPlayerRenderState;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = AvatarRenderState.class, remap = false)
public class PlayerRenderStateMixin extends HumanoidRenderState implements IPlayerRenderState {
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
