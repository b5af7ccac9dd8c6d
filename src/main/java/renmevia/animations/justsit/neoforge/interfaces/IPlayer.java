/*
 * Declares a sitting flag's getter and setter, plus a Boolean EntityDataAccessor key.
 */
package renmevia.animations.justsit.neoforge.interfaces;

import net.minecraft.network.syncher.EntityDataAccessor;

public interface IPlayer {
    boolean isSitting();

    /**
     * The setter shares the getter's name; the boolean parameter tells the overloads apart.
     */
    void isSitting(boolean sitting);

    EntityDataAccessor<Boolean> getDataSitting();
}
