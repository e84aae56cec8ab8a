/*
 * Streaming Murmur3-style 32-bit hasher. Each write packs its bytes into a 64-bit bit buffer,
 * lowest bits first. Whenever 32 or more bits are waiting, the low 32 bits are mixed into the
 * running hash. getBuffer XORs the mixed leftover bits into the hash, finalizes it with the total
 * byte length, and may be called only once.
 */
package unnamed;

public final class IntHasher extends WriterBase {
    public long buffer;
    public int bitCount;
    public int hash;
    public boolean finished;
    public int length;

    @Override // unnamed.ByteOutputBuilder
    public final ByteOutputBuilder writeBytesRange(int offset, byte[] bytes, int length) {
        Preconditions4.checkPositionIndexes(offset, offset + length, bytes.length);
        int i = 0;
        // Full groups of four bytes go in as one 4-byte chunk; the 0 to 3 trailing bytes go in one
        // at a time.
        while (i + 4 <= length) {
            byte highByte = bytes[i + 3 + offset];
            int thirdIndex = i + 2;
            byte midHighByte = bytes[thirdIndex + offset];
            int secondIndex = i + 1;
            addChunk(4, IntBytes.fromBytes(highByte, midHighByte, bytes[secondIndex + offset], bytes[offset + i]));
            i += 4;
        }
        while (i < length) {
            writeByte(bytes[offset + i]);
            i++;
        }
        return this;
    }

    @Override // unnamed.ByteOutputBuilder
    public final ByteOutputBuilder writeByte(byte value) {
        // Masking to 0..255 keeps a negative byte from sign-extending into higher buffer bits.
        addChunk(1, value & 255);
        return this;
    }

    @Override // unnamed.ByteOutputBuilder
    public final ByteOutputBuilder writeChar(char value) {
        addChunk(2, value);
        return this;
    }

    @Override // unnamed.ByteOutputBuilder
    public final ByteOutputBuilder writeInt32(int value) {
        addChunk(4, value);
        return this;
    }

    @Override // unnamed.ByteOutputBuilder
    public final ByteOutputBuilder writeInt64(long value) {
        // Adds the low 32 bits and then the high 32 bits, so a long counts as 8 bytes of length.
        addChunk(4, (int) value);
        addChunk(4, value >>> 32);
        return this;
    }

    @Override // unnamed.ByteOutputBuilder
    public final ByteChunk getBuffer() {
        // A second call fails the state check, so the hash cannot be finished twice.
        Preconditions4.checkState(!this.finished);
        this.finished = true;
        return Murmur3HashFunction.finalizeHash(this.hash ^= Murmur3HashFunction.mixK1((int) this.buffer), this.length);
    }

    public final void addChunk(int size, long value) {
        // The 32-bit mask drops sign extension from negative ints, and the value lands just above
        // the bits already waiting; with 8 bits waiting, a 2-byte char fills bits 8 to 23 and
        // bitCount becomes 24.
        this.buffer = this.buffer | ((value & 4294967295L) << this.bitCount);
        this.bitCount += size * 8;
        this.length += size;
        while (true) {
            int i = this.bitCount;
            if (i >= 32) {
                // Consumes each full 32-bit word: mix it, rotate by 13, multiply by 5, add the
                // constant, then shift the word out. At most 24 bits wait before a 32-bit add, so
                // the buffer holds at most 56 bits and never overflows 64.
                this.hash = (Integer.rotateLeft(this.hash ^ Murmur3HashFunction.mixK1((int) this.buffer), 13) * 5) - 430675100;
                this.buffer >>>= 32;
                this.bitCount -= 32;
            } else {
                return;
            }
        }
    }
}
