package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * An {@link InputStream} that concatenates multiple substreams. At most one stream will be open at
 * a time.
 */
public final class ConcatenatedInputStream extends InputStream {
  public final Iterator<? extends StreamSource> it;
  public InputStream in;

  /** Concatenates the contents of the given sources. */
  public ConcatenatedInputStream(Iterator<? extends StreamSource> it) throws IOException {
    this.it = Checks.checkNotNull(it);
    // The first substream is opened during construction.
    advance();
  }

  @Override
  public int available() {
    try {
      InputStream in = this.in;
      return (in == null) ? 0 : in.available(); // 0 if we're out of substreams
    } catch (Throwable failure) {
      // rethrow always throws; the return only satisfies Java's definite-return rule.
      rethrow(failure);
      return 0;
    }
  }

  /**
   * Closes the current substream, if any.
   */
  @Override
  public void close() {
    try {
      InputStream in = this.in;
      if (in != null) {
        try {
          in.close();
        } finally {
          // Cleared in finally, so even a failed close never leaves a stream that would be closed
          // a second time.
          this.in = null;
        }
      }
    } catch (Throwable failure) {
      rethrow(failure);
    }
  }

  /**
   * Closes the current input stream and opens the next one, if any.
   */
  public void advance() {
    // Closing first keeps at most one substream open.
    close();
    if (it.hasNext()) {
      in = it.next().openStream();
    }
  }

  @Override
  public int read() {
    try {
      while (true) {
        InputStream in = this.in;
        if (in == null) { // no more streams available
          return -1;
        }
        int result = in.read();
        if (result != -1) {
          return result;
        } else {
          // An exhausted or empty substream is replaced, and the loop reads again from the next
          // one.
          advance();
        }
      }
    } catch (Throwable failure) {
      rethrow(failure);
      return 0;
    }
  }

  @Override
  public int read(byte[] b, int off, int len) {
    try {
      Checks.checkNotNull(b);
      while (true) {
        InputStream in = this.in;
        if (in == null) { // no more streams available
          return -1;
        }
        // A result of 0, as for len 0, is returned as is and not treated as the end.
        int result = in.read(b, off, len);
        if (result != -1) {
          return result;
        } else {
          advance();
        }
      }
    } catch (Throwable failure) {
      rethrow(failure);
      return 0;
    }
  }

  @Override
  public long skip(long n) {
    try {
      if (in == null || n <= 0) {
        return 0;
      }
      long result = in.skip(n);
      // A zero skip does not prove end of data, so one byte is read to tell the two cases apart.
      if (result != 0) {
        return result;
      }
      if (read() == -1) { // EOF, so number of bytes skipped is 0
        return 0;
      } else { // skipped 1 byte
        // The read may have advanced to a later substream, so the rest of the skip applies there.
        return 1 + in.skip(n - 1);
      }
    } catch (Throwable failure) {
      rethrow(failure);
      return 0;
    }
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  // Rethrows any throwable, checked or not, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable failure) throws T {
    // The cast is erased, so the original throwable escapes unchanged. This lets checked
    // IOExceptions leave methods that do not declare them.
    throw (T) failure;
  }
}
