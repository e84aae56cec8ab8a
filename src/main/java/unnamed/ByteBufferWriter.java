/*
 * Collects little-endian binary output in a growable heap ByteBuffer and passes the written bytes
 * to hashFunctions.hashBytes. Each write method first calls ensureCapacity with its byte count,
 * then puts the value and returns this so calls can be chained. getBuffer passes the backing
 * array, with the current position as the written length.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferWriter extends WriterBase {
    public final FarmHashFunctions hashFunctions;
    /**
     * ensureCapacity replaces this buffer when it grows, so a reference to an earlier buffer stops
     * seeing new writes.
     */
    public ByteBuffer buffer;

    public ByteBufferWriter(FarmHashFunctions hashFunctions, int initialCapacity) {
        this.hashFunctions = hashFunctions;
        this.buffer = ByteBuffer.allocate(initialCapacity).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public ByteWriter writeBytesRange(int offset, byte[] data, int length) {
        ensureCapacity(length);
        this.buffer.put(data, offset, length);
        return this;
    }

    @Override
    public ByteWriter writeByte(byte value) {
        ensureCapacity(1);
        this.buffer.put(value);
        return this;
    }

    @Override
    public ByteWriter writeString(CharSequence string) {
        // Each char takes two bytes as a UTF-16 code unit, with no length prefix or terminator.
        ensureCapacity(string.length() * 2);
        for (int i = 0, length = string.length(); i < length; i++) {
            this.buffer.putChar(string.charAt(i));
        }
        return this;
    }

    @Override
    public ByteWriter writeInt32(int value) {
        ensureCapacity(4);
        this.buffer.putInt(value);
        return this;
    }

    @Override
    public ByteWriter writeInt64(long value) {
        ensureCapacity(8);
        this.buffer.putLong(value);
        return this;
    }

    @Override
    public ByteChunk getBuffer() {
        byte[] array = this.buffer.array();
        // The position is the count of bytes written so far; the array may be longer than that.
        int position = this.buffer.position();
        return this.hashFunctions.hashBytes(position, array);
    }

    @Override
    public ByteWriter writeChar(char chr) {
        ensureCapacity(2);
        this.buffer.putChar(chr);
        return this;
    }

    public void ensureCapacity(int capacity) {
        if (this.buffer.remaining() < capacity) {
            // For example, capacity 16, position 14 and 8 bytes needed gives max(32, 22) = 32.
            int newCapacity = Math.max(this.buffer.capacity() * 2, this.buffer.position() + capacity);
            ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity).order(ByteOrder.LITTLE_ENDIAN);
            // flip limits the old buffer to its written bytes so put copies only those, which
            // leaves the new buffer's position where the old one was.
            this.buffer.flip();
            newBuffer.put(this.buffer);
            this.buffer = newBuffer;
        }
    }
}
