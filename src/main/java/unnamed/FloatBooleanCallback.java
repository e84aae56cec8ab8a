/*
 * Single-method callback receiving a float restValue and a boolean byAuto.
 */
package unnamed;

public interface FloatBooleanCallback {
    void onValueChanged(float restValue, boolean byAuto);
}
