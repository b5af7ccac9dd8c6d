// Stand-in for Minecraft's EntityRenderState: what a renderer draws an entity from.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public boolean isPassenger;
}
