/*
 * The directions a swipe can resolve to, with NOT_DETECTED as the value when no swipe is
 * recognized.
 */
package unnamed;

public enum SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT;

    public static final SwipeDirectionCompanion Companion = new SwipeDirectionCompanion(null);

    private SwipeDirection() {
    }
}
