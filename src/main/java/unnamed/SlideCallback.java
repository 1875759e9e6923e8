/*
 * Receives a float value for a numbered axis through setAxisValue.
 */
package unnamed;

public interface SlideCallback {
    void setAxisValue(int axis, float value);
}
