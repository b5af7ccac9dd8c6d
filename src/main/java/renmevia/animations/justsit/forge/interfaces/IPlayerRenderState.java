/*
 * Gives a render state a sitting flag to read and set.
 */
package renmevia.animations.justsit.forge.interfaces;

public interface IPlayerRenderState {
    public void isSitting(boolean isSitting);
    public boolean isSitting();
}
