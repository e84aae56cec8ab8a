/*
 * Extends PlayerEventListener2 with only a static marker method carrying the Experimental
 * annotation.
 */
package unnamed;

public interface PointerInputModifier extends PlayerEventListener2 {
    @Experimental
    static void getPointerInputHandler$annotations() {}
}
