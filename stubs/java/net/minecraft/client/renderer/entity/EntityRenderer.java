// Stand-in for Minecraft's EntityRenderer: fills a render state from an entity; no offset.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /**
     * Only type and riding; the game also fills position and light.
     */
    public void extractRenderState(T entity, S state, float partialTick) {
        state.entityType = entity.getType();
        state.isPassenger = entity.isPassenger();
    }

    public Vec3 getRenderOffset(S state) {
        return Vec3.ZERO;
    }
}
