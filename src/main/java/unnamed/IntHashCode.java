/*
 * Presents a 32-bit hash as a ByteChunk: as an int, as four bytes, or padded into a long, while
 * asLong throws because only 32 bits exist.
 */
package unnamed;

import java.io.Serializable;

public final class IntHashCode extends ByteChunk implements Serializable {
    private static final long serialVersionUID = 0;
    public final int hashValue;

    public IntHashCode(int hashValue) {
        super(0);
        this.hashValue = hashValue;
    }

    // little-endian byte order
    @Override
    public final byte[] asBytes() {
        int value = this.hashValue;
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    @Override
    public final int asInt() {
        return this.hashValue;
    }

    @Override
    public final long asLong() {
        throw new IllegalStateException("this HashCode only has 32 bits; cannot create a long");
    }

    @Override
    public final int bitCount() {
        return 32;
    }

    @Override
    public final boolean isEqualTo(ByteChunk byteChunk) {
        return this.hashValue == byteChunk.asInt();
    }

    @Override
    public final long asLongPadded() {
        return IntConversions.toLong(this.hashValue);
    }

    @Override
    public final void writeBytesTo(int offset, byte[] bytes, int len) {
        // Byte i is the value shifted right by 8i, so len 2 writes the two lowest bytes; with len
        // over 4 the shift reaches 32, which Java masks to 0, so byte 0 repeats.
        for (int i = 0; i < len; i++) {
            bytes[offset + i] = (byte) (this.hashValue >> (i * 8));
        }
    }
}
