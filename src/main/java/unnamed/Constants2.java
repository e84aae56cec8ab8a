/*
 * Holds one shared EmptyMarker instance as a static constant.
 */
package unnamed;

public abstract class Constants2 {
    public static final EmptyMarker EMPTY_INSTANCE = new EmptyMarker();
}
