package unnamed;

/**
 * Receives scroll limit and pixel-delta events for an input device, source and axis.
 */
public interface ScrollListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
