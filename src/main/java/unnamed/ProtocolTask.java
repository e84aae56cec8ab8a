/*
 * Function0 whose kind picks one of two tasks on a stored context and a long value. Kind 0 asks
 * the brush, as a ShaderHolder, to create a shader with the value as size. Any other kind writes a
 * frame on a ConnectionState when its counters allow, returning the value, or -1 when refused.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolTask implements Function0 {
   public final int kind;
   public final Object context;
   public final long value;

   public ProtocolTask(Object context, long value, int kind) {
      this.kind = kind;
      this.context = context;
      this.value = value;
   }

   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            Brush brush = (Brush)this.context;
            long size = this.value;
            int stable = DecoratedTextPaint.$stable;
            return ((ShaderHolder)brush).createShader(size);
         }
         default: {
            ConnectionState connection = (ConnectionState)this.context;
            long result = this.value;
            ConnectionState.Companion companion = ConnectionState.Companion;
            boolean failed;
            // The check and the increment share the connection's lock, so two calls cannot pass on
            // the same count. Example: maxSent 3 and sent 3 pass and set sent to 4, and the next
            // call sees 3 < 4 and fails.
            synchronized(connection) {
               long received = connection.maxSent;
               long sent = connection.sent;
               if (received < sent) {
                  failed = true;
               } else {
                  connection.sent = sent + 1L;
                  failed = false;
               }
            }

            if (failed) {
               ErrorType error = ErrorType.PROTOCOL_ERROR;
               connection.fail(error, error, (IOException)null);
               result = -1L;
            } else {
               try {
                  // the write may throw IOException without declaring it
                  if (false) {
                     throw (IOException) null;
                  }
                  // The write happens outside the lock; if it fails, the connection fails but the
                  // value is still returned.
                  connection.writer.write(1, 0, false);
               } catch (IOException e) {
                  ErrorType error = ErrorType.PROTOCOL_ERROR;
                  connection.fail(error, error, e);
               }
            }

            return result;
         }
      }
   }
}
