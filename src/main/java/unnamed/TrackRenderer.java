/*
 * Renderer contract in which only dispose is required. The other methods default to no-ops,
 * priority 0, or PackedOffset.ZERO.
 */
package unnamed;

public interface TrackRenderer {

  default void setListener(RendererListener listener) {}

  default void onTimestamp(int renderIndex, final long rPts) {}
  void dispose();

  default long getPresentationTimeUs(final int rIndex) {
    return PackedOffset.ZERO;
  }

  default int getPriority(){
    return 0;
  }
}
