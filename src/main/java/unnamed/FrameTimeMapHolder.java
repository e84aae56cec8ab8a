/*
 * Holds one FrameTimeMap reference, fixed at construction.
 */
package unnamed;

public final class FrameTimeMapHolder {
    public final FrameTimeMap delegate;

    public FrameTimeMapHolder(FrameTimeMap frameTimeMap) {
        this.delegate = frameTimeMap;
    }
}
