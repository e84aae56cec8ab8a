/*
 * A DecoderInputBuffer built in normal replacement mode that also carries a timestampUs field for
 * callers to set.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class TimedInputBuffer extends DecoderInputBuffer {
  public long timestampUs;

  public TimedInputBuffer() {
    super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
  }
}
