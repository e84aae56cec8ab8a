/*
 * Computes 64-bit non-cryptographic hash codes of byte ranges in two variants, chosen by the
 * variant field. Variant 0 is the instance whose toString names farmHashFingerprint64; 1 and any
 * other value is fingerprint2011. hashBytes first branches on the variant and then on the input
 * length. It reads 8-byte little-endian words through LittleEndianByteArray and mixes them with
 * rotations, multiplications and the hashLen16 helpers. Inputs over 64 bytes go through a block
 * loop built on the weakHashLen32WithSeeds pair, which update two-word state arrays in place.
 * Streaming use goes through newHasher, which hands this function to a ByteBufferWriter.
 */
package unnamed;

public final class FarmHashFunctions extends BaseHashFunction {
    /**
     * Picks the branch in hashBytes and getHashBits. 0 selects the first algorithm; any other
     * value selects the second.
     */
    public final int variant;

    public static final FarmHashFunctions farmHashFingerprint64 = new FarmHashFunctions(0);
    public static final FarmHashFunctions fingerprint2011 = new FarmHashFunctions(1);

    public FarmHashFunctions(int i) {
        super(0);
        this.variant = i;
    }

    /**
     * Combines two words into one: xor them, multiply by a fixed constant, fold the top 17 bits
     * down with >>> 47, mix u back in, then repeat. The second variant uses it to join its state
     * at the end.
     */
    public static long hashLen16(long u, long v) {
        long first = (v ^ u) * -4132994306676758123L;
        long second = (u ^ (first ^ first >>> 47)) * -4132994306676758123L;
        return (second ^ second >>> 47) * -4132994306676758123L;
    }

    /**
     * Like hashLen16, but v rather than u is mixed back in on the second round, and the caller
     * supplies the multiplier. hashBytes usually derives that multiplier from the length (length*2
     * plus a constant), so equal words in inputs of different lengths are multiplied differently.
     */
    public static long hashLen16Mul(long u, long v, long mul) {
        long first = (u ^ v) * mul;
        long second = (first ^ first >>> 47 ^ v) * mul;
        return (second ^ second >>> 47) * mul;
    }

    /**
     * Xors the top 17 bits into the low bits, so high-bit differences reach the low bits before
     * the next multiplication.
     */
    public static long shiftMix(long value) {
        return value ^ value >>> 47;
    }

    /**
     * Reads four little-endian words starting at offset, which needs offset+32 <= input.length.
     * Writes two mixed words into output[0] and output[1]. Callers pass their own v or w array as
     * output. Seeds computed from the old contents are evaluated before the call, so the in-place
     * overwrite does not disturb them.
     */
    public static void weakHashLen32WithSeeds(byte[] input, int offset, long seedA, long seedB, long[] output) {
        LittleEndianBytes reader = LittleEndianByteArray.byteArray;
        long word0 = reader.getLongLittleEndian(input, offset);
        long word1 = reader.getLongLittleEndian(input, offset + 8);
        long word2 = reader.getLongLittleEndian(input, offset + 16);
        long word3 = reader.getLongLittleEndian(input, offset + 24);
        long seeded = seedA + word0;
        long rotated = Long.rotateRight(seedB + seeded + word3, 21);
        long sum = word1 + seeded + word2;
        long mixed = Long.rotateRight(sum, 44) + rotated;
        output[0] = sum + word3;
        output[1] = mixed + seeded;
    }

    /**
     * Identical to weakHashLen32WithSeeds except for the rotation amounts, 51 and 23 instead of 21
     * and 44. Only the second variant's block loop and seeding use it.
     */
    public static void weakHashLen32WithSeeds2011(byte[] input, int offset, long seedA, long seedB, long[] output) {
        LittleEndianBytes reader = LittleEndianByteArray.byteArray;
        long word0 = reader.getLongLittleEndian(input, offset);
        long word1 = reader.getLongLittleEndian(input, offset + 8);
        long word2 = reader.getLongLittleEndian(input, offset + 16);
        long word3 = reader.getLongLittleEndian(input, offset + 24);
        long seeded = seedA + word0;
        long rotated = Long.rotateRight(seedB + seeded + word3, 51);
        long sum = word1 + seeded + word2;
        long mixed = Long.rotateRight(sum, 23) + rotated;
        output[0] = sum + word3;
        output[1] = mixed + seeded;
    }

    @Override
    public final int getHashBits() {
        // Both variants produce 64-bit codes, so every branch returns 64.
        switch (this.variant) {
            case 1:
            default: {
                return 64;
            }
            case 0: {
                return 64;
            }
        }
    }

    @Override
    public final Hasher newHasher(int i) {
        // A negative expected size is rejected. The size is passed on, together with this
        // function, to ByteBufferWriter.
        Preconditions.checkArgument(i >= 0);
        return new ByteBufferWriter(this, i);
    }

    @Override
    public final HashCode hashBytes(int length, byte[] input) {
        switch (this.variant) {
            case 0: {
                // Requires 0 <= length <= input.length, and only the first length bytes are
                // hashed.
                Preconditions.checkPositionIndexes(0, length, input.length);
                // Length 0 passes through every branch below without a match and returns this
                // initial constant unchanged.
                long hash = -7286425919675154353L;
                if (length <= 32) {
                    if (length <= 16) {
                        // For 8 to 16 bytes, the first and last 8-byte words overlap when length <
                        // 16, so no tail loop is needed. For example, length 12 reads bytes 0-7
                        // and 4-11.
                        if (length >= 8) {
                            long mul = length * 2L + -7286425919675154353L;
                            LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                            long first = reader.getLongLittleEndian(input, 0) + -7286425919675154353L;
                            long last = reader.getLongLittleEndian(input, length - 8);
                            hash = hashLen16Mul(Long.rotateRight(last, 37) * mul + first,
                                    (Long.rotateRight(first, 25) + last) * mul, mul);
                        } else if (length >= 4) {
                            // For 4 to 7 bytes, the results of a at offsets 0 and length-4 are
                            // masked to their unsigned low 32 bits. The first is shifted left by 3
                            // and added to the length.
                            hash = hashLen16Mul(length + ((LittleEndianByteArray.a(0, input) & 0xffffffffL) << 3),
                                    LittleEndianByteArray.a(length - 4, input) & 0xffffffffL,
                                    length * 2 + -7286425919675154353L);
                        } else if (length > 0) {
                            // For 1 to 3 bytes, the first, middle (index length>>1) and last bytes
                            // are combined. Length 3 uses indices 0, 1 and 2; length 1 uses index
                            // 0 for all three.
                            long mixed = ((input[0] & 0xff) + ((input[length >> 1] & 0xff) << 8)) * -7286425919675154353L
                                    ^ (length + ((input[length - 1] & 0xff) << 2)) * -4348849565147123417L;
                            hash = -7286425919675154353L * (mixed ^ mixed >>> 47);
                        }
                    } else {
                        // For 17 to 32 bytes, words are read at 0, 8, length-16 and length-8, and
                        // they overlap when length < 32. For example, with 20 bytes the tail words
                        // start at 4 and 12.
                        long mul = length * 2L + -7286425919675154353L;
                        LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                        long head0 = reader.getLongLittleEndian(input, 0) * -5435081209227447693L;
                        long head1 = reader.getLongLittleEndian(input, 8);
                        long tail0 = reader.getLongLittleEndian(input, length - 8) * mul;
                        long tail1 = reader.getLongLittleEndian(input, length - 16) * -7286425919675154353L;
                        long rotated = Long.rotateRight(head0 + head1, 43);
                        hash = hashLen16Mul(Long.rotateRight(tail0, 30) + rotated + tail1,
                                Long.rotateRight(head1 + -7286425919675154353L, 18) + head0 + tail0, mul);
                    }
                } else {
                    // Over 64 bytes runs the block loop. 33 to 64 bytes skip it and use the
                    // two-stage mix below.
                    if (length > 64) {
                        long[] v = new long[2];
                        long[] w = new long[2];
                        long x = LittleEndianByteArray.byteArray.getLongLittleEndian(input, 0) + 95310865018149119L;
                        int lastIndex = length - 1;
                        // lastBlockEnd always works out to length-1, and lastBlockStart to
                        // length-64; end is where the loop stops. For length 100: end 64 and tail
                        // 35, so one pass covers bytes 0-63 and the final block rereads bytes
                        // 36-99. For length 128 the final block is exactly bytes 64-127.
                        int end = lastIndex / 64 * 64;
                        int tail = lastIndex & 0x3f;
                        int lastBlockEnd = end + tail;
                        int lastBlockStart = lastBlockEnd - 63;
                        long y = 2480279821605975764L;
                        long z = 1390051526045402406L;
                        int offset = 0;
                        // consume 64-byte blocks, the final block is hashed from the tail end
                        while (true) {
                            long xSum = x + y + v[0];
                            LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                            long xRotated = Long.rotateRight(reader.getLongLittleEndian(input, offset + 8) + xSum, 37)
                                    * -5435081209227447693L;
                            long ySum = y + v[1];
                            long yRotated = Long.rotateRight(reader.getLongLittleEndian(input, offset + 48) + ySum, 42)
                                    * -5435081209227447693L;
                            long xMixed = xRotated ^ w[1];
                            long vFirst = v[0];
                            y = reader.getLongLittleEndian(input, offset + 40) + vFirst + yRotated;
                            x = Long.rotateRight(z + w[0], 33) * -5435081209227447693L;
                            weakHashLen32WithSeeds(input, offset, v[1] * -5435081209227447693L, xMixed + w[0], v);
                            weakHashLen32WithSeeds(input, offset + 32, x + w[1], reader.getLongLittleEndian(input, offset + 16) + y, w);
                            offset += 64;
                            // The equality test terminates because end is a positive multiple of
                            // 64 (length > 64 makes it at least 64) and offset climbs from 0 in
                            // steps of 64.
                            if (offset == end) {
                                // The last round uses a multiplier built from the low byte of
                                // xMixed and folds tail into w[0]. The three compound assignments
                                // must stay in this order, because each one reads the result of
                                // the previous one.
                                long mul = ((xMixed & 0xffL) << 1) + -5435081209227447693L;
                                long wFirst = w[0] += (long) tail;
                                long vFirstSum = v[0] += wFirst;
                                w[0] += vFirstSum;
                                long xFinalSum = x + y + v[0];
                                long xFinal = Long.rotateRight(reader.getLongLittleEndian(input, lastBlockEnd - 55) + xFinalSum, 37) * mul;
                                long yFinalSum = y + v[1];
                                long yFinal = Long.rotateRight(reader.getLongLittleEndian(input, lastBlockEnd - 15) + yFinalSum, 42) * mul;
                                long xFinalMixed = w[1] * 9L ^ xFinal;
                                long vScaled = v[0] * 9L;
                                long yFinalMixed = reader.getLongLittleEndian(input, lastBlockEnd - 23) + vScaled + yFinal;
                                long zFinal = Long.rotateRight(xMixed + w[0], 33) * mul;
                                weakHashLen32WithSeeds(input, lastBlockStart, v[1] * mul, w[0] + xFinalMixed, v);
                                weakHashLen32WithSeeds(input, lastBlockEnd - 31, w[1] + zFinal, reader.getLongLittleEndian(input, lastBlockEnd - 47) + yFinalMixed, w);
                                hash = hashLen16Mul((yFinalMixed >>> 47 ^ yFinalMixed) * -4348849565147123417L + hashLen16Mul(v[0], w[0], mul) + xFinalMixed,
                                        hashLen16Mul(v[1], w[1], mul) + zFinal, mul);
                                return HashCode.fromLong(hash);
                            }
                            // z carries this round's xMixed into the next round's x.
                            z = xMixed;
                        }
                    }
                    // For 33 to 64 bytes, the 17-to-32 mix runs over words 0, 8, length-16 and
                    // length-8. Its intermediate sum and result then seed a second mix over words
                    // 16, 24, length-32 and length-24.
                    long mul = length * 2L + -7286425919675154353L;
                    LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                    long head0 = reader.getLongLittleEndian(input, 0) * -7286425919675154353L;
                    long head1 = reader.getLongLittleEndian(input, 8);
                    long tail0 = reader.getLongLittleEndian(input, length - 8) * mul;
                    long tail1 = reader.getLongLittleEndian(input, length - 16) * -7286425919675154353L;
                    long rotated = Long.rotateRight(head0 + head1, 43);
                    long firstSum = Long.rotateRight(tail0, 30) + rotated + tail1;
                    long firstHash = hashLen16Mul(firstSum, Long.rotateRight(head1 + -7286425919675154353L, 18) + head0 + tail0, mul);
                    long mid0 = reader.getLongLittleEndian(input, 16) * mul;
                    long mid1 = reader.getLongLittleEndian(input, 24);
                    long tail2 = (reader.getLongLittleEndian(input, length - 32) + firstSum) * mul;
                    long tail3 = (reader.getLongLittleEndian(input, length - 24) + firstHash) * mul;
                    long rotatedMid = Long.rotateRight(mid0 + mid1, 43);
                    hash = hashLen16Mul(Long.rotateRight(tail2, 30) + rotatedMid + tail3,
                            Long.rotateRight(mid1 + head0, 18) + mid0 + tail2, mul);
                }
                return HashCode.fromLong(hash);
            }
            default: {
                // This branch serves the second variant and any non-zero variant. Every path ends
                // with a final hashLen16 that mixes in the first and last words.
                Preconditions.checkPositionIndexes(0, length, input.length);
                long seed = -6505348102511208375L;
                long hash;
                if (length <= 32) {
                    // Up to 32 bytes, whole 8-byte words are folded in a loop and the leftover
                    // bytes are packed little-endian into one word. For example, length 13 gives
                    // aligned 8 and remainder 5: one pass over bytes 0-7, then bytes 8-12 as the
                    // tail word.
                    int aligned = length & ~7;
                    int remainder = length & 7;
                    long murmur = length * -4132994306676758123L ^ 0xec9b9ee68cf8f8ddL;
                    for (int pos = 0; pos < aligned; pos += 8) {
                        murmur = (murmur ^ shiftMix(LittleEndianByteArray.byteArray.getLongLittleEndian(input, pos) * -4132994306676758123L)
                                * -4132994306676758123L) * -4132994306676758123L;
                    }
                    if (remainder != 0) {
                        LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                        int count = Math.min(remainder, 8);
                        long tailBits = 0L;
                        for (int pos = 0; pos < count; pos++) {
                            tailBits |= (input[aligned + pos] & 0xffL) << pos * 8;
                        }
                        murmur = (murmur ^ tailBits) * -4132994306676758123L;
                    }
                    hash = shiftMix(shiftMix(murmur) * -4132994306676758123L);
                } else {
                    if (length > 64) {
                        LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                        long first = reader.getLongLittleEndian(input, 0);
                        // Over 64 bytes, the state is first seeded from the last 64 bytes, then
                        // the loop runs over blocks from the start.
                        long tailWord = reader.getLongLittleEndian(input, length - 16) ^ 0x8d58ac26afe12e47L;
                        long earlyWord = reader.getLongLittleEndian(input, length - 56) ^ 0xa5b85c5e198ed849L;
                        long[] v = new long[2];
                        long[] w = new long[2];
                        long lengthLong = length;
                        weakHashLen32WithSeeds2011(input, length - 64, lengthLong, tailWord, v);
                        weakHashLen32WithSeeds2011(input, length - 32, lengthLong * -8261664234251669945L, -6505348102511208375L, w);
                        long z = shiftMix(v[1]) * -8261664234251669945L + earlyWord;
                        long x = Long.rotateRight(first + z, 39) * -8261664234251669945L;
                        long y = Long.rotateRight(tailWord, 33) * -8261664234251669945L;
                        // remaining is length-1 rounded down to a multiple of 64. Length 100 gives
                        // 64, so one pass covers bytes 0-63, and the seeding above has already
                        // absorbed bytes 36-99.
                        int remaining = length - 1 & ~0x3f;
                        int offset = 0;
                        while (true) {
                            long xSum = x + y + v[0];
                            LittleEndianBytes blockReader = LittleEndianByteArray.byteArray;
                            long xRotated = Long.rotateRight(blockReader.getLongLittleEndian(input, offset + 16) + xSum, 37)
                                    * -8261664234251669945L;
                            long ySum = y + v[1];
                            long yRotated = Long.rotateRight(blockReader.getLongLittleEndian(input, offset + 48) + ySum, 42)
                                    * -8261664234251669945L;
                            long xMixed = w[1] ^ xRotated;
                            y = yRotated ^ v[0];
                            x = Long.rotateRight(z ^ w[0], 33);
                            weakHashLen32WithSeeds2011(input, offset, v[1] * -8261664234251669945L, w[0] + xMixed, v);
                            weakHashLen32WithSeeds2011(input, offset + 32, x + w[1], y, w);
                            offset += 64;
                            remaining -= 64;
                            if (remaining == 0) {
                                long vwHash = hashLen16(v[0], w[0]);
                                hash = hashLen16(shiftMix(y) * -8261664234251669945L + vwHash + xMixed, hashLen16(v[1], w[1]) + x);
                                long firstOrSeed = length >= 8 ? LittleEndianByteArray.byteArray.getLongLittleEndian(input, 0) : -6505348102511208375L;
                                long result = hashLen16(hash + (length >= 9 ? LittleEndianByteArray.byteArray.getLongLittleEndian(input, length - 8) : seed), firstOrSeed);
                                // Length is over 64 here, so both conditionals read real words.
                                // Results 0 and 1 are remapped to -2 and -1.
                                return HashCode.fromLong(result == 0L || result == 1L ? result + -2L : result);
                            }
                            z = xMixed;
                        }
                    }
                    // For 33 to 64 bytes, two parallel mixes run, one over words 0, 8, 16 and 24
                    // and one over words length-32 to length-8. They are joined in the final
                    // expression.
                    LittleEndianBytes reader = LittleEndianByteArray.byteArray;
                    long word24 = reader.getLongLittleEndian(input, 24);
                    long word0 = reader.getLongLittleEndian(input, 0);
                    int tailOffset = length - 16;
                    long base = (reader.getLongLittleEndian(input, tailOffset) + length) * -6505348102511208375L + word0;
                    long baseRot52 = Long.rotateRight(base + word24, 52);
                    long baseRot37 = Long.rotateRight(base, 37);
                    long base8 = reader.getLongLittleEndian(input, 8) + base;
                    long frontMix = Long.rotateRight(base8, 7) + baseRot37;
                    long base16 = reader.getLongLittleEndian(input, 16) + base8;
                    long frontHalf = Long.rotateRight(base16, 31) + baseRot52 + frontMix;
                    long word16 = reader.getLongLittleEndian(input, 16);
                    long back = reader.getLongLittleEndian(input, length - 32) + word16;
                    long wordEnd = reader.getLongLittleEndian(input, length - 8);
                    long backRot52 = Long.rotateRight(back + wordEnd, 52);
                    long backRot37 = Long.rotateRight(back, 37);
                    long back24 = reader.getLongLittleEndian(input, length - 24) + back;
                    long backMix = Long.rotateRight(back24, 7) + backRot37;
                    long back16 = reader.getLongLittleEndian(input, tailOffset) + back24;
                    hash = -4288712594273399085L * shiftMix(shiftMix((back16 + wordEnd + frontHalf) * -6505348102511208375L
                            + (Long.rotateRight(back16, 31) + backRot52 + backMix + (word24 + base16))
                            * -4288712594273399085L) * -6505348102511208375L + frontHalf);
                }
                // firstOrSeed needs at least 8 bytes and the last-word read needs at least 9;
                // below those lengths the seed constant is used instead. Length 8 therefore mixes
                // word 0 with the seed.
                long firstOrSeed = length >= 8 ? LittleEndianByteArray.byteArray.getLongLittleEndian(input, 0) : -6505348102511208375L;
                long result = hashLen16(hash + (length >= 9 ? LittleEndianByteArray.byteArray.getLongLittleEndian(input, length - 8) : seed), firstOrSeed);
                // Maps results 0 and 1 to -2 and -1, so this variant never returns 0 or 1.
                return HashCode.fromLong(result == 0L || result == 1L ? result + -2L : result);
            }
        }
    }

    @Override
    public final Hasher newDefaultHasher() {
        // The default streaming hasher starts with an expected size of 32.
        return newHasher(32);
    }

    @Override
    public final String toString() {
        // Variant 0 reports farmHashFingerprint64; every other value reports fingerprint2011.
        switch (this.variant) {
            case 0: {
                return "Hashing.farmHashFingerprint64()";
            }
        }
        return "Hashing.fingerprint2011()";
    }
}
