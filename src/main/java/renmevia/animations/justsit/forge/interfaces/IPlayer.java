/*
 * Lets code read and set a player's synced sitting flag through a cast.
 */
package renmevia.animations.justsit.forge.interfaces;

import net.minecraft.network.syncher.EntityDataAccessor;

public interface IPlayer {
    public boolean isSitting();
    public void isSitting(boolean isSitting);
    public EntityDataAccessor<Boolean> getDataSitting();
}
