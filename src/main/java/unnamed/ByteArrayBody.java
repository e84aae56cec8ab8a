/*
 * Body backed by a slice of a byte array, reporting the slice length and content type and writing
 * that slice to a ByteWriter.
 */
package unnamed;

public final class ByteArrayBody extends BodyBase {
   public final MediaType contentType;
   public final int length;
   public final byte[] bytes;
   public final int offset;

   public ByteArrayBody(MediaType contentType, byte[] bytes, int length, int offset) {
      super();
      this.contentType = contentType;
      this.length = length;
      this.bytes = bytes;
      this.offset = offset;
   }

   @Override
   public final long getLength() {
      return this.length;
   }

   @Override
   public final MediaType getContentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(ByteWriter writer) {
      int offset = this.offset;
      int length = this.length;
      // Only length bytes from offset are written, not the whole array.
      writer.writeBytesRange(offset, this.bytes, length);
   }
}
