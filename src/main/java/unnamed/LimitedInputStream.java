/*
 * InputStream wrapper that passes every read, skip and close to the wrapped stream without capping
 * how much is read. remaining starts at 1073741824 and drops to 0 only when a read returns -1. So
 * available() reports that figure until end of stream is seen, whatever is actually buffered.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
   public final InputStream wrapped;
   public int remaining;

   public LimitedInputStream(InputStream wrapped) {
      this.wrapped = wrapped;
      this.remaining = 1073741824;
   }

   public final int available() {
      return this.remaining;
   }

   public final void close() throws IOException {
      this.wrapped.close();
   }

   public final int read() throws IOException {
      int result = this.wrapped.read();
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }

   /**
    * Skipping leaves remaining unchanged, even when it reaches the end.
    */
   public final long skip(long count) throws IOException {
      return this.wrapped.skip(count);
   }

   public final int read(byte[] buffer) throws IOException {
      int result = this.wrapped.read(buffer);
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }

   public final int read(byte[] buffer, int offset, int length) throws IOException {
      int result = this.wrapped.read(buffer, offset, length);
      if (result == -1) {
         this.remaining = 0;
      }

      return result;
   }
}
