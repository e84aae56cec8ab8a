/*
 * A single no-argument callback that implementers supply for double-tap handling.
 */
package unnamed;

public interface DoubleTapListener
{
    void onDoubleTap();
}
