/*
 * Reads a whole stream into one byte array that grows 16384 bytes at a time, then passes the
 * filled length and the array to a subclass through onDataComplete. b() sets a volatile flag that
 * ends the read loop and skips the callback.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseDataChunk extends oj1 {

   /**
    * Volatile, so a set from another thread is seen by the read loop at its next check.
    */
   public volatile boolean cancelled;
   public byte[] data;


   public BaseDataChunk(zh2 dataSource, li2 dataSpec, int type, nb4 format, int selectionReason, Object selectionData, byte[] initialData) {
      super(dataSource, dataSpec, type, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
      // Null initial data becomes the shared empty array, and the first loop pass grows it to
      // 16384 bytes.
      if(initialData == null) {
         initialData = xnc.EMPTY_BYTE_ARRAY;
      }

      this.data = initialData;
   }

   @Override
   public final void a() {
      try {
         this.i.b(this.b);
         int bytesRead = 0;
         int length = 0;
         while(bytesRead != -1 && !this.cancelled) {
            byte[] buffer = this.data;
            // There is always room for a full 16384-byte read at offset length; e.g. length 16000
            // in a 16384-byte array grows it to 32768.
            if(buffer.length < length + 16384) {
               // Grow the buffer so the next read fits.
               buffer = Arrays.copyOf(buffer, buffer.length + 16384);
               this.data = buffer;
            }

            bytesRead = this.i.read(buffer, length, 16384);
            if(bytesRead != -1) {
               length += bytesRead;
            }
         }

         // Only the first length bytes are filled; the array may be longer.
         if(!this.cancelled) {
            this.onDataComplete(length, this.data);
         }
      } finally {
         // Runs in finally, so i is closed even when a read throws or cancellation ends the loop.
         ki2.closeQuietly(this.i);
      }

   }

   public abstract void onDataComplete(int length, byte[] data);

   @Override
   public final void b() {
      this.cancelled = true;
   }
}
