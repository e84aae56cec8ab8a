/*
 * Holds two shared FrameTimeMap instances, created once at class load.
 */
package unnamed;

public abstract class SharedLocks {
    public static final FrameTimeMap primaryMap = new FrameTimeMap();
    public static final FrameTimeMap secondaryMap = new FrameTimeMap();
}
