/*
 * Gives access to a player's sitting flag, its setter and its entity data accessor.
 */
package renmevia.animations.justsit.fabric.interfaces;

import net.minecraft.network.syncher.EntityDataAccessor;

public interface IPlayer {
    boolean isSitting();

    void isSitting(boolean sitting);

    EntityDataAccessor<Boolean> getDataSitting();
}
