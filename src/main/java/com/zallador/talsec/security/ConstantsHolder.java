/*
 * Holds int level constants, boolean flags, Integer constants that are all null, and six text
 * constants built once at class initialisation. The static block runs decode on each byte array
 * with its key, builds a UTF-8 string from the rewritten bytes and interns it. decode loops over
 * an integer state, and a mixed form of that state selects the next step. The steps are a setup
 * check, a pass that rewrites four bytes at a time, a per-byte key update, and a per-byte pass
 * over the last length % 4 bytes.
 */
package com.zallador.talsec.security;

import java.nio.charset.StandardCharsets;

public final class ConstantsHolder {
    /**
     * The four int levels 0 to 3 are compile-time constants, so javac copies their values into the
     * classes that use them; changing one means recompiling those classes too.
     */
    public static final int levelZero = 0;
    public static final int levelOne = 1;
    public static final int levelTwo = 2;
    public static final int levelThree = 3;
    /**
     * The three false and three true flags are also constant expressions and are inlined the same
     * way as the levels.
     */
    public static final boolean firstFalseFlag = false;
    public static final boolean firstTrueFlag = true;
    public static final boolean secondTrueFlag = true;
    public static final boolean thirdTrueFlag = true;
    public static final boolean secondFalseFlag = false;
    public static final boolean thirdFalseFlag = false;
    /**
     * All fourteen Integer constants are null, so unboxing any of them into an int throws
     * NullPointerException.
     */
    public static final Integer firstNumber = null;
    public static final Integer secondNumber = null;
    public static final Integer thirdNumber = null;
    public static final Integer fourthNumber = null;
    public static final Integer fifthNumber = null;
    public static final Integer sixthNumber = null;
    public static final Integer seventhNumber = null;
    public static final Integer eighthNumber = null;
    public static final Integer ninthNumber = null;
    public static final Integer tenthNumber = null;
    public static final Integer eleventhNumber = null;
    public static final Integer twelfthNumber = null;
    public static final Integer thirteenthNumber = null;
    public static final Integer fourteenthNumber = null;
    /**
     * These are blank finals, so each must be assigned exactly once in the static block below.
     * That block assigns them in first-to-sixth order, not in declaration order.
     */
    public static final String firstText;
    public static final String fifthText;
    public static final String thirdText;
    public static final String secondText;
    public static final String fourthText;
    public static final String sixthText;

    static {
        // decode rewrites the array in place and returns nothing, so the string has to be built
        // from the same array after the call. Building it before the call would capture the bytes
        // as they were before decoding.
        byte[] firstBytes = new byte[0], firstKey = new byte[0];
        decode(firstBytes, firstKey);
        // intern returns the canonical instance, so equal decoded texts share one String object
        // and can also be compared by reference.
        firstText = (new String(firstBytes, StandardCharsets.UTF_8)).intern();

        byte[] secondBytes = new byte[0], secondKey = new byte[0];
        decode(secondBytes, secondKey);
        secondText = (new String(secondBytes, StandardCharsets.UTF_8)).intern();

        byte[] thirdBytes = new byte[0], thirdKey = new byte[0];
        decode(thirdBytes, thirdKey);
        thirdText = (new String(thirdBytes, StandardCharsets.UTF_8)).intern();

        byte[] fourthBytes = new byte[0], fourthKey = new byte[0];
        decode(fourthBytes, fourthKey);
        fourthText = (new String(fourthBytes, StandardCharsets.UTF_8)).intern();

        byte[] fifthBytes = new byte[0], fifthKey = new byte[0];
        decode(fifthBytes, fifthKey);
        fifthText = (new String(fifthBytes, StandardCharsets.UTF_8)).intern();

        byte[] sixthBytes = new byte[0], sixthKey = new byte[0];

        // The sixth text follows the same decode-then-build order as the five above it.
        decode(sixthBytes, sixthKey);
        sixthText = (new String(sixthBytes, StandardCharsets.UTF_8)).intern();
    }

    // Decodes the obfuscated bytes in place, driven by a flattened state machine.
    public static void decode(byte[] data, byte[] key) {
        // source keeps the caller's array. The setup step copies it into target and key into
        // keyBytes, and both stay null until that step runs.
        byte[] source = data;
        byte[] keyBytes = null;
        // This is the starting state. On each pass the state is mixed into a case label and the
        // switch picks the step to run.
        int state = -1003175592;
        int rest = 0;
        int tail = 0;
        int pos = 0;
        byte[] target = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = ~((~shifted | 0xbeb383ec | high) - (shifted & 0xbeb383ec | high));
            int folded = -1171264002 - (mixed & 2 | -130029571 - mixed);
            // A default next state is set before the switch, so a step that continues without
            // assigning state falls back to it. The default branch and the statement after the
            // switch set their own values.
            state = -1216566512;
            int flag = 1;
            switch (0xbdd888e4 ^ ~folded + (folded | 1) * 2) {
                case -1922532006:
                    {
                        // This step reads one key byte and copies rest into tail for the trailing
                        // pass. Every ordered comparison and == against NaN is false, so the
                        // three-way expression is always 1. flag therefore stays 1 and the next
                        // state is always 935800592.
                        int length = target.length;
                        int negRest = 0 - rest;
                        double keyValue = (byte) keyBytes[BitCombine.combine(0, length & 2 | BitSpread.spread(negRest, -4, 1, length), negRest * 3, 1)];
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = 935800592;
                        } else {
                            state = -1671996003;
                        }
                        tail = rest;
                        continue;
                    }
                case -1486048729:
                    {
                        // This is the setup step. restValue reduces to data.length % 4, and the
                        // test reduces to length - length % 4 <= 0. Inputs shorter than four
                        // bytes, empty ones included, skip the word pass. For a 10-byte input the
                        // value is 8, so the word pass runs.
                        int length = data.length;
                        int restValue = 0 - (0 - data.length % 4);
                        if ((length & ~restValue) - (~length & restValue) <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1515449616 : 935800592;
                        if (flag == 0) {
                            state = -10521562;
                        }
                        keyBytes = key;
                        target = source;
                        pos = 0;
                        continue;
                    }
                case -497756741:
                    {
                        // This is the key update. The index (length|-tail)*2 - (length^-tail)
                        // reduces to length - tail. The expression (other ^ ~current) +
                        // 2*(other|current) + 1 reduces to other + current. So keyBytes[length -
                        // tail] becomes its sum with a second key byte, wrapping at 8 bits.
                        int length = target.length;
                        int negTail = 0 - tail;
                        int index = (length | negTail) * 2 - (length ^ negTail);
                        byte current = keyBytes[index];
                        int lengthAgain = target.length;
                        byte other = keyBytes[(negTail | lengthAgain) - (0x45569591 & ~negTail & lengthAgain) + ((negTail | 0x45569591) & lengthAgain)];
                        keyBytes[index] = (byte) ((byte) ((byte) (other ^ ~current) + (byte) (2 * (byte) (other | current))) + 1);
                        state = 935800592;
                        continue;
                    }
                case 256719606:
                    {
                        // This is the word step. When pos is a multiple of 4, top is pos + 3,
                        // upper is pos + 2 and lower is pos + 1; for pos = 4 they are 7, 6 and 5.
                        // Key and data bytes at those indices are gathered into one word each.
                        int top = pos - 1 - (pos | 0xfffffffc);
                        byte keyTop = (byte) keyBytes[top];
                        int keyTopPart = (keyTop & 0x1000000) * (keyTop | 0x1000000) + (keyTop & 0xfeffffff) * (~keyTop & 0x1000000);
                        int posAhead = pos + 2;
                        int upper = posAhead - (pos & 2);
                        int keyUpper = keyBytes[upper] & 0xff;
                        int keyUpperPart = keyUpper * (~keyUpper & 0x10000);
                        int keyAcc = BitFold.fold(keyUpperPart, keyTopPart, 1, -1 - keyUpperPart | -1 - keyTopPart);
                        int lower = posAhead + (-1 - pos | 0xfffffffe);
                        int keyLower = keyBytes[lower] & 0xff;
                        int keyLowerPart = keyLower * (~keyLower & 0x100);
                        int keyAccMore = keyLowerPart - 1 - (~keyAcc | keyLowerPart);
                        int keyBottom = keyBytes[pos] & 0xff;
                        int keyWord = ~((keyBottom | (~keyAccMore | 0xd2faa664)) - (keyAccMore & 0xd2faa664 | keyBottom));
                        byte dataTop = (byte) target[top];
                        int dataTopPart = (dataTop & 0x1000000) * (dataTop | 0x1000000) + (dataTop & 0xfeffffff) * (~dataTop & 0x1000000);
                        int dataUpper = target[upper] & 0xff;
                        int dataUpperPart = dataUpper * (~dataUpper & 0x10000);
                        int dataLower = target[lower] & 0xff;
                        int dataLowerPart = dataLower * (~dataLower & 0x100);
                        int dataBottom = target[pos] & 0xff;
                        double keyWordDouble = keyWord;
                        // The NaN comparison is always 1, and 1 >>> 31 is 0, so keyShifted always
                        // equals keyWord.
                        int keyShifted = keyWord << ((keyWordDouble < Double.NaN ? -1 : keyWordDouble == Double.NaN ? 0 : 1) >>> 31);
                        int dataAcc = -659933419 - (1983400305 - dataTopPart | dataTopPart & 2);
                        int dataAccMore = (dataAcc ^ ~dataUpperPart) + (dataAcc | dataUpperPart) * 2 + 1;
                        int dataAccFull = (dataAccMore ^ dataBottom) + (dataAccMore & dataBottom) * 2;
                        int dataWord = (dataAccFull | dataLowerPart) - (0x8249843b & ~dataLowerPart & dataAccFull) + ((dataLowerPart | 0x8249843b) & dataAccFull);
                        int word = BitJoin.join(keyShifted | dataWord, 2, keyShifted, dataWord);
                        // The combined word is stored back little-endian, with the low byte at pos
                        // and the high byte at pos + 3. Because target is the array the caller
                        // passed, the caller sees the change.
                        target[pos] = (byte) word;
                        target[lower] = (byte) (word >>> 8);
                        target[upper] = (byte) (word >>> 16);
                        target[top] = (byte) (word >>> 24);
                        // (pos ^ 4) + 2*(pos & 4) is just pos + 4, which moves to the next whole
                        // word.
                        pos = (pos ^ 4) + (pos & 4) * 2;
                        int length = target.length;
                        int negRest = 0 - target.length % 4;
                        long posLong = pos;
                        // limit reduces to length - length % 4, the end of the last whole word.
                        // For a 10-byte input pos stops at 8, leaving two bytes for the per-byte
                        // pass.
                        long limit = (length | negRest) * 2 - (length ^ negRest);
                        int more = (posLong < limit ? -1 : posLong == limit ? 0 : 1) >>> 31 & 1;
                        if (more != 0) {
                            state = -1515449616;
                        } else {
                            state = 935800592;
                        }
                        if (more != 0) {
                            continue;
                        }
                        state = -10521562;
                        continue;
                    }
                case 1429728656:
                    {
                        // This starts the trailing pass. rest is the number of bytes that did not
                        // fill a word, from 0 to 3, and the branch depends on whether rest is
                        // below 1.
                        rest = target.length % 4;
                        long restLong = rest;
                        int below = (restLong < 1L ? -1 : restLong == 1L ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                case 1870596681:
                    // This is the only return in the loop; every other label continues or falls
                    // through to reset state.
                    return;
                case 1879000533:
                    {
                        // This is a trailing byte step. All three index expressions reduce to
                        // length - tail. ((byte)~other + 2*(other|1)) ^ 1 reduces to other, so
                        // target[length - tail] is XORed with keyBytes[length - tail]. For length
                        // 10 and tail 2 the index is 8.
                        int length = target.length;
                        int negTail = 0 - tail;
                        int tailValue = 0 - negTail;
                        int combined = tailValue | length;
                        int lengthAgain = target.length;
                        byte current = target[(tailValue ^ lengthAgain) - (~lengthAgain & tailValue) * 2];
                        int lengthOnceMore = target.length;
                        byte other = keyBytes[(negTail | lengthOnceMore) * 2 - (lengthOnceMore ^ negTail)];
                        target[combined - tailValue * 2 + (length ^ tailValue ^ combined)] = (byte) ((byte) ~other + (byte) (2 * (byte) (other | 1))
                                ^ current ^ 1);
                        // ~tail + 2*tail is tail - 1, so rest counts down toward the last byte.
                        // The next state depends on whether tail was below 2.
                        rest = ~tail + tail * 2;
                        long tailLong = tail;
                        int below = (tailLong < 2L ? -1 : tailLong == 2L ? 0 : 1) >>> 31 & 1;
                        if (below == 0) {
                            state = 935800592;
                        }
                        if (below != 0) {
                            continue;
                        }
                        break;
                    }
                default:
                    state = 935800592;
                    continue;
            }
            state = -1058029970;
        }
    }
}
