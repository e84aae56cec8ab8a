/*
 * Implements 32-bit MurmurHash3 as a HashFunction, either hashing a byte range in one pass or
 * handing out an incremental hasher that starts from the seed. hashBytes consumes whole 4-byte
 * little-endian blocks, folds the 0–3 leftover bytes into one tail word, then applies the
 * finalization mix together with the byte count. Instances are equal when both seed and positive
 * match.
 */
package unnamed;

import java.io.Serializable;

public final class Murmur3HashFunction extends HashFunction implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final Murmur3HashFunction zeroSeedPlain = new Murmur3HashFunction(0, false);
    public static final Murmur3HashFunction zeroSeedPositive = new Murmur3HashFunction(0, true);
    public static final Murmur3HashFunction defaultSeedPositive = new Murmur3HashFunction(HashingConstants.DEFAULT_SEED, true);
    public final int seed;
    public final boolean positive;

    public Murmur3HashFunction(int seed, boolean positive) {
        super(0);
        this.seed = seed;
        this.positive = positive;
    }

    // Murmur3 finalization mix
    public static ByteChunk finalizeHash(int h1, int length) {
        // The length is mixed in so that inputs differing only by trailing zero bytes still
        // differ; for example, empty and {0} both leave tail 0.
        int mixed = h1 ^ length;
        int step1 = (mixed ^ mixed >>> 16) * -2048144789;
        int step2 = (step1 ^ step1 >>> 13) * -1028477387;
        return ByteChunk.fromInt(step2 ^ step2 >>> 16);
    }

    public static int mixK1(int k1) {
        return Integer.rotateLeft(k1 * -862048943, 15) * 461845907;
    }

    @Override
    public final int bits() {
        return 32;
    }

    @Override
    public final ByteChunk hashBytes(int size, byte[] array) {
        int length = array.length;
        int tail = 0;
        // Throws unless size lies within 0..array.length, and only the first size bytes are
        // hashed.
        IndexChecks.checkPositionIndexes(0, size, length);
        int h1 = this.seed;
        int i = 0;
        // Whole little-endian 4-byte blocks
        while (true) {
            int next = i + 4;
            if (next > size) {
                break;
            }
            // array[i + 3] is passed as the high byte, so bytes 01 02 03 04 read as the word
            // 0x04030201.
            h1 = Integer.rotateLeft(h1 ^ mixK1(ByteConverter.fromBytes(array[i + 3], array[i + 2], array[i + 1], array[i])), 13) * 5 - 430675100;
            i = next;
        }
        // Remaining 0-3 bytes
        int shift = 0;
        while (i < size) {
            // Leftover bytes 0xAA, 0xBB give tail 0xBBAA; toUnsignedInt stops negative bytes from
            // sign-extending into the higher bits.
            tail ^= Byte.toUnsignedInt(array[i]) << shift;
            i++;
            shift += 8;
        }
        // For an empty range the block loop never runs and tail is 0, and mixK1(0) is 0, so the
        // result depends only on seed and the zero length.
        return finalizeHash(h1 ^ mixK1(tail), size);
    }

    @Override
    public final Hasher newHasher() {
        Murmur3Hasher hasher = new Murmur3Hasher();
        hasher.h1 = seed;
        hasher.length = 0;
        hasher.finished = false;
        return hasher;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Murmur3HashFunction) {
            Murmur3HashFunction that = (Murmur3HashFunction) other;
            if (seed == that.seed && positive == that.positive) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // positive is left out, so instances that differ only in that flag share a hash code while
        // comparing unequal.
        int hashCode = Murmur3HashFunction.class.hashCode();
        return seed ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Hashing.murmur3_32(");
        return StringBuilderUtil.appendAndBuild(seed, ")", builder);
    }
}
