/*
 * Carries a sitting flag copied onto a render state for drawing.
 */
package renmevia.animations.justsit.fabric.interfaces;

public interface IPlayerRenderState {
    void isSitting(boolean sitting);

    boolean isSitting();
}
