/*
 * A fluent contract for writing bytes, fixed-width integers, byte ranges and strings, each call
 * returning the builder for chaining; getBuffer returns a ByteChunk.
 */
package unnamed;

public interface ByteOutputBuilder extends FluentWriter {

    ByteOutputBuilder writeByte(byte value);

    ByteOutputBuilder writeBytes(byte[] bytes);

    ByteOutputBuilder writeBytesRange(int buffer_mask, byte[] buffer, int match_length);

    ByteOutputBuilder writeInt32(int value);

    ByteOutputBuilder writeInt64(long value);

    ByteOutputBuilder writeString(CharSequence string);

    ByteChunk getBuffer();
}
