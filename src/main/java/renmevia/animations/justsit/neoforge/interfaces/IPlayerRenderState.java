/*
 * Setter and getter for a sitting flag carried on render states.
 */
package renmevia.animations.justsit.neoforge.interfaces;

public interface IPlayerRenderState {
    void isSitting(boolean sitting);
    boolean isSitting();
}
