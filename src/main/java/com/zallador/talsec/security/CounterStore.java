/*
 * Keeps counters and millisecond timestamps in a KeyValueStore, storing each number as a decimal
 * string under a key that every method rebuilds by running decode over a byte literal and
 * interning the UTF-8 result. Reads parse the stored text and fall back to 0 for counts and null
 * for timestamps, while increments first record the current time and then read, add one and write
 * back. One shared instance is handed out through getInstance, and the static block derives four
 * interned key strings the same way when the class is initialised.
 */
package com.zallador.talsec.security;

import java.nio.charset.StandardCharsets;

public class CounterStore {
    /**
     * Volatile so that a thread taking the unsynchronised fast path in getInstance sees a fully
     * constructed object.
     */
    public static volatile CounterStore instance;

    /**
     * Each of these four is set once during class initialisation from decode output and interned,
     * so equal key strings share one String object.
     */
    public static final String firstKey;
    public static final String secondKey;
    public static final String thirdKey;
    public static final String fourthKey;

    /**
     * Backing store for every read and write; nothing is cached in this class, so each call goes
     * to the store.
     */
    public final KeyValueStore  store;

    static {
        // Each array is decoded in place before the String constructor reads it, so decode has to
        // finish first.
        byte[] firstBytes = {};
        decode(firstBytes, new byte[]{});
        firstKey = new String(firstBytes, StandardCharsets.UTF_8).intern();
        byte[] secondBytes = {};
        decode(secondBytes, new byte[]{});
        secondKey = new String(secondBytes, StandardCharsets.UTF_8).intern();
        byte[] thirdBytes = {};
        decode(thirdBytes, new byte[]{});
        thirdKey = new String(thirdBytes, StandardCharsets.UTF_8).intern();
        byte[] fourthBytes = {};
        decode(fourthBytes, new byte[]{});
        fourthKey = new String(fourthBytes, StandardCharsets.UTF_8).intern();
    }

    public CounterStore(KeyValueStore s) {
        store = s;
    }

    // Decodes the obfuscated bytes of data in place, using the key bytes.
    public static void decode(byte[] data, byte[] key) {
        // Runs as a state machine: each pass turns state into a selector through bit mixing, the
        // switch on that selector picks one step, and the loop ends only in the return case.
        // buffer and keyBytes alias data and key rather than copying them, so both caller arrays
        // can be changed, the key array included.
        byte[] source = data;
        byte[] keyBytes = null;
        int remainder = 0;
        int offset = 0;
        int tailIndex = 0;
        int state = 1180709023;
        byte[] buffer = null;
        while (true) {
            // These lines only derive the selector from state and touch neither array.
            int stateBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int stateHigh = state >>> 8;
            int flag = 1;
            int mixed = AddMixer.mix(stateHigh, stateBit, 1, -1 - stateHigh | -1 - stateBit);
            int selector = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            state = 1621215041;
            switch (selector - 814310662 - (selector & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = buffer.length;
                        // position equals remainder, and the index below works out to length -
                        // position, e.g. length 10 and remainder 2 read keyBytes[8].
                        int position = 0 - (0 - remainder);
                        double keyValue = (byte) keyBytes[(length & ~position) * 2 - (length ^ position)];
                        // A comparison with NaN is never less than or equal, so this yields 1,
                        // flag stays 1 and state becomes 1565752577.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        state = flag != 0 ? 1565752577 : 1621215041;
                        if (flag == 0) {
                            state = -1164716566;
                        }
                        tailIndex = remainder;
                        continue;
                    }
                case -870579640:
                    {
                        // Assembles the key bytes into a 32-bit word, low byte first; for an
                        // offset divisible by four, index3 and index2 come out as offset+3 and
                        // offset+2, e.g. offset 8 gives 8 | 0xfffffffc = -4 and 8 - 1 + 4 = 11.
                        int index3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = ~((keyPart3 | (~keyPart2 | 0xb46b5cf6)) - (keyPart2 & 0xb46b5cf6 | keyPart3));
                        int index1 = IndexMixer.mix(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = (keyPart1 + keyHigh - (keyPart1 & keyHigh) & ~keyByte0) + keyByte0;
                        // The data word is built from the same four positions in buffer, so key
                        // and data stay aligned word by word.
                        byte dataByte3 = (byte) buffer[index3];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = buffer[index2] & 0xff;
                        int dataPart2 = dataByte2 * (~dataByte2 & 0x10000);
                        int dataHigh = ~((dataPart3 | (~dataPart2 | 0xaf2f3113)) - (dataPart2 & 0xaf2f3113 | dataPart3));
                        int dataByte1 = buffer[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataMixed = AddMixer.mix(dataPart1, dataHigh, 1, -1 - dataPart1 | -1 - dataHigh);
                        int dataWord = dataMixed - 1 - (~(buffer[offset] & 0xff) | dataMixed);
                        double keyValue = keyWord;
                        // Every comparison with NaN gives 1 here, and 1 >>> 31 is 0, so shifted
                        // equals keyWord.
                        int shifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int masked = (shifted ^ 0xe715d017) + (shifted & 0xe715d017) * 2;
                        // masked is shifted plus 0xe715d017 written as xor plus twice the carry,
                        // and this line is masked XOR dataWord by the same identity.
                        int result = masked + dataWord - (masked & dataWord) * 2;
                        // The result replaces the data word in place, low byte first, matching the
                        // order it was read in.
                        buffer[offset] = (byte) result;
                        buffer[index1] = (byte) (result >>> 8);
                        buffer[index2] = (byte) (result >>> 16);
                        buffer[index3] = (byte) (result >>> 24);
                        // Xor plus twice the carried bits is offset + 4, e.g. 8 gives 12.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = buffer.length;
                        int lengthMix = LengthMixer.mix(buffer.length, 4, 0, 0);
                        long current = offset;
                        // (a & ~b) * 2 - (a ^ b) equals a - b, so limit is length - lengthMix, and
                        // the word loop repeats while offset is below it.
                        long limit = (length & ~lengthMix) * 2 - (length ^ lengthMix);
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                        }
                        continue;
                    }
                case -97532338:
                    {
                        // remainder counts the trailing bytes outside whole words, 0 to 3; with
                        // none left the machine heads away from the tail steps.
                        remainder = buffer.length % 4;
                        long current = remainder;
                        int below = (current < 1L ? -1 : current == 1L ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 298177592:
                    {
                        int length = buffer.length;
                        int negatedTail = 0 - tailIndex;
                        // targetIndex comes from the mixers with tailIndex, and the next lines
                        // pick a second key byte the same way.
                        int targetIndex = OffsetMixer.mix(0, length & 2 | MaskMixer.mix(negatedTail, -4, 1, length), negatedTail * 3, 1);
                        byte target = keyBytes[targetIndex];
                        int otherLength = buffer.length;
                        int tail = 0 - negatedTail;
                        int combined = tail | otherLength;
                        byte other = keyBytes[SumMixer.mix(tail, 2, combined, otherLength ^ tail ^ combined)];
                        // Xor plus twice the and is a plain byte sum, so the key byte at
                        // targetIndex becomes other + target truncated to 8 bits, changing the
                        // caller's key.
                        keyBytes[targetIndex] = (byte) ((byte) (other ^ target) + (byte) (2 * (byte) (other & target)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = buffer.length;
                        int negatedTail = 0 - tailIndex;
                        int otherLength = buffer.length;
                        int inverted = ~negatedTail;
                        byte dataByte = buffer[(otherLength | negatedTail) - (0xd8e528c6 & inverted & otherLength) + ((negatedTail | 0xd8e528c6) & otherLength)];
                        int thirdLength = buffer.length;
                        byte keyByte = keyBytes[(thirdLength ^ inverted) + (thirdLength | negatedTail) * 2 + 1];
                        // The stored byte is keyByte XOR dataByte, written at length - tailIndex,
                        // e.g. length 10 and tailIndex 2 write buffer[8].
                        buffer[(length | negatedTail) * 2 - (length ^ negatedTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) (~keyByte & dataByte) * 2));
                        // ~tailIndex + tailIndex * 2 is tailIndex - 1, stepping the tail index
                        // down by one.
                        remainder = ~tailIndex + tailIndex * 2;
                        long current = tailIndex;
                        int below = (current < 2L ? -1 : current == 2L ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 986083301;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1548321255:
                    {
                        int length = data.length;
                        // tailLength is length % 4 and the test below is length - tailLength, so
                        // inputs shorter than four bytes, empty ones included, skip the word loop,
                        // e.g. length 6 gives 6 - 2 = 4 and enters it.
                        int tailLength = 0 - (0 - data.length % 4);
                        if ((length & ~tailLength) - (~length & tailLength) <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = 1910359311;
                        } else {
                            state = 1621215041;
                        }
                        keyBytes = key;
                        buffer = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }

    /**
     * Absent key gives null; text that is not a decimal long makes parseLong throw
     * NumberFormatException.
     */
    public Long readLong() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        String timestamp = store.get(new String(keyBytes, StandardCharsets.UTF_8).intern());
        return timestamp != null ? Long.parseLong(timestamp) : null;
    }

    /**
     * Absent key counts as ZERO; non-numeric text makes parseInt throw.
     */
    public Integer readCount() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        String savedCount = store.get(new String(keyBytes, StandardCharsets.UTF_8).intern());
        return savedCount != null ? Integer.parseInt(savedCount) : ZERO;
    }

    public Integer readAttempts() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        String savedAttempts = store.get(new String(keyBytes, StandardCharsets.UTF_8).intern());
        return savedAttempts != null ? Integer.parseInt(savedAttempts) : ZERO;
    }

    /**
     * The timestamp is written before the count; an absent count reads as 0, so the first call
     * stores and returns 1, and a stored 4 becomes 5.
     */
    public Integer incrementCount() {
        recordTimestamp();
        int newCount = readCount() + INCREMENT;
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        store.put(new String(keyBytes, StandardCharsets.UTF_8).intern(), String.valueOf(newCount));
        return newCount;
    }

    /**
     * Same order as incrementCount but with recordAttemptTime and the attempts value, e.g. no
     * stored attempts gives 1.
     */
    public Integer incrementAttempts() {
        recordAttemptTime();
        int newCount = readAttempts() + INCREMENT;
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        store.put(new String(keyBytes, StandardCharsets.UTF_8).intern(), String.valueOf(newCount));
        return newCount;
    }

    /**
     * Overwrites the stored value with a decoded one-byte string and returns ZERO without reading
     * the store back.
     */
    public Integer clearCount() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        String key = new String(keyBytes, StandardCharsets.UTF_8).intern();
        byte[] valueBytes = {-91};
        decode(valueBytes, new byte[]{});
        store.put(key, new String(valueBytes, StandardCharsets.UTF_8).intern());

        return ZERO;
    }

    /**
     * Same shape as clearCount for its own key, with its own decoded one-byte value.
     */
    public Integer resetAttempts() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        String key = new String(keyBytes, StandardCharsets.UTF_8).intern();
        byte[] valueBytes = {89};
        decode(valueBytes, new byte[]{});
        store.put(key, new String(valueBytes, StandardCharsets.UTF_8).intern());

        return ZERO;
    }

    public Long recordTimestamp() {
        // The same millisecond value is stored and returned, so the caller and the store hold
        // identical numbers.
        long currentTimeMillis = System.currentTimeMillis();
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        store.put(new String(keyBytes, StandardCharsets.UTF_8).intern(), String.valueOf(currentTimeMillis));
        return currentTimeMillis;
    }

    public Long recordAttemptTime() {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        store.put(new String(keyBytes, StandardCharsets.UTF_8).intern(), String.valueOf(currentTimeMillis));
        return currentTimeMillis;
    }

    public Long readTimestamp() {
        byte[] keyBytes = {};
        decode(keyBytes, new byte[]{});
        // Absent key gives null, so callers must handle a missing timestamp.
        String timestamp = store.get(new String(keyBytes, StandardCharsets.UTF_8).intern());
        return timestamp != null ? Long.parseLong(timestamp) : null;
    }

    private static final int ZERO = 0;
    private static final int INCREMENT = 1;

    /**
     * Double-checked locking: the second read under the class lock stops two threads that both saw
     * null from building two instances; only the first store passed in is used, and later
     * arguments are ignored.
     */
    public static CounterStore getInstance(KeyValueStore n) {
        CounterStore localInstance = instance;
        if (localInstance == null) {
            synchronized (CounterStore.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new CounterStore(n);
                }
            }
        }
        return localInstance;
    }
}
