// Stand-in for Minecraft's EntityTypes: the player type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityTypes {
    public static final EntityType<Player> PLAYER = new EntityType<>("minecraft:player");
}
