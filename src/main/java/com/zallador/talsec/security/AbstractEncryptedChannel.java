/*
 * Provides a base detector that runs one check through the inherited evaluate method and then,
 * depending on the CheckResult, reports a threat with the channel code and notifies the session
 * listener. Every string it uses is produced by running a byte array through the private decode
 * routine and interning the UTF-8 result. This covers the two static constants and the names
 * passed to evaluate, the reporter and the listener. Within this class the settings store is used
 * only by the two flag setters. The session supplies the result pair, the channel code and the
 * listener callback.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractEncryptedChannel extends BaseDetector {

    /**
     * Preference store written by setFirstFlag and setSecondFlag.
     */
    public final PreferenceStore2 settings;
    /**
     * Source of the result pair, the channel code and the onCheckResult callback used by process
     * and isActive.
     */
    public final CheckListener session;

    // Constants
    public static final String prefix;
    public static final String suffix;
    /**
     * Passed to addFlag on the session's result pair at the start of every process call.
     */
    public static final int BLOCK_SIZE = 16;

    static {
        // Each constant is decoded in place from its byte array and only then turned into an
        // interned UTF-8 string; decode rewrites the array it is given, so it must run before the
        // String is built.
        byte[] prefixEncoded = {};
        decode(prefixEncoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        prefix = new String(prefixEncoded, charset).intern();
        byte[] suffixEncoded = {};
        decode(suffixEncoded, new byte[]{});
        suffix = new String(suffixEncoded, charset).intern();
    }

    public AbstractEncryptedChannel(final ConfigSource container, final PreferenceStore2 settings, final CheckListener session) {
        super(container);
        this.settings = settings;
        this.session = session;
    }

    // Decodes the given bytes in place with the given key.
    private static void decode(byte[] data, byte[] key) {
        // Runs a state machine: each pass turns state into a switch selector, and each case sets
        // the next state, so the order of the steps is set by those state constants alone. Whole
        // 4-byte groups of data are combined with the key bytes at the same positions, the length
        // % 4 trailing bytes are XORed one at a time, and the key array itself can be rewritten
        // along the way.
        byte[] source = data;
        byte[] keyBytes = null;
        int remainder = 0;
        int offset = 0;
        int tailIndex = 0;
        int state = 1180709023;
        byte[] target = null;
        while (true) {
            // Equals state << 24: with bit 24 set the first product is state * 0x1000000 and the
            // second is zero, and with it clear the roles swap, so either way the low byte ends up
            // on top.
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int flag = 1;
            int mixed = BitSum.compute(shifted, highBit, 1, -1 - shifted | -1 - highBit);
            // (a ^ c) + (a & c) * 2 equals a + c, so folded is mixed plus 0xf3f8baed.
            int folded = (mixed ^ 0xf3f8baed) + (mixed & 0xf3f8baed) * 2;
            // Fallback next state for any case that does not assign its own, such as the word step
            // once offset reaches its limit.
            state = 1621215041;
            switch (folded - 814310662 - (folded & 0xcf769afa) * 2) {
                case -2000520841:
                    {
                        int length = target.length;
                        int tail = 0 - (0 - remainder);
                        // (length & ~tail) * 2 - (length ^ tail) equals length - tail, so this
                        // reads the key byte at the first trailing position; a key shorter than
                        // that throws ArrayIndexOutOfBoundsException.
                        double probe = (byte) keyBytes[(length & ~tail) * 2 - (length ^ tail)];
                        // Every comparison with NaN is false, so the expression is 1, flag stays 1
                        // and the next state is 1565752577.
                        if ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        state = flag != 0 ? 1565752577 : 1621215041;
                        if (flag == 0) {
                            state = -1164716566;
                        }
                        // Starts the trailing-byte countdown at remainder.
                        tailIndex = remainder;
                        continue;
                    }
                case -870579640:
                    {
                        // For offset a multiple of 4 this is offset + 3 (offset 4: 4 - 1 - (-4) =
                        // 7); pos2 below likewise gives offset + 2 (offset 4: 7 + (-1) = 6).
                        int pos3 = offset - 1 - (offset | 0xfffffffc);
                        byte keyTopByte = (byte) keyBytes[pos3];
                        // Same pattern as the state step: the sign-extended byte shifted left by
                        // 24.
                        int keyTop = (keyTopByte & 0x1000000) * (keyTopByte | 0x1000000) + (keyTopByte & 0xfeffffff) * (~keyTopByte & 0x1000000);
                        int pos2 = offset + 3 + (-1 - offset | 0xfffffffd);
                        int keyByte2 = keyBytes[pos2] & 0xff;
                        // For a byte 0..255 the complement always has bit 16 set, so this is
                        // keyByte2 << 16; keyLow below is keyByte1 << 8 the same way.
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        // Reduces to keyTop | keyMid: the subtracted operand is a subset of the
                        // first, so the difference is ~keyTop & ~keyMid and the outer NOT flips it
                        // back.
                        int keyUpper = ~((keyTop | (~keyMid | 0xb46b5cf6)) - (keyMid & 0xb46b5cf6 | keyTop));
                        int pos1 = IndexMix.compute(0xf821c5cc & offset, offset, 1, 0xf821c5cd & offset);
                        int keyByte1 = keyBytes[pos1] & 0xff;
                        int keyLow = keyByte1 * (~keyByte1 & 0x100);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        // a + b - (a & b) is a | b and (x & ~k) + k is x | k, so keyWord ORs the
                        // four key bytes into one int with the byte at offset lowest.
                        int keyWord = (keyLow + keyUpper - (keyLow & keyUpper) & ~keyByte0) + keyByte0;
                        byte dataTopByte = (byte) target[pos3];
                        int dataTop = (dataTopByte & 0x1000000) * (dataTopByte | 0x1000000) + (dataTopByte & 0xfeffffff) * (~dataTopByte & 0x1000000);
                        int dataByte2 = target[pos2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataTop | (~dataMid | 0xaf2f3113)) - (dataMid & 0xaf2f3113 | dataTop));
                        int dataByte1 = target[pos1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataPartial = BitSum.compute(dataLow, dataUpper, 1, -1 - dataLow | -1 - dataUpper);
                        // x - 1 - (~y | x) equals x | y, so dataWord is dataPartial with the byte
                        // at offset ORed in.
                        int dataWord = dataPartial - 1 - (~(target[offset] & 0xff) | dataPartial);
                        double probe = keyWord;
                        // Comparing with NaN gives 1 and 1 >>> 31 is 0, so the shift is by zero
                        // and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((probe < Double.NaN ? -1 : probe == Double.NaN ? 0 : 1) >>> 31);
                        // Adds 0xe715d017 by the same identity as folded; the next line's s + d -
                        // 2(s & d) is s ^ d, so word = (keyWord + 0xe715d017) ^ dataWord.
                        int saltedKey = (shiftedKey ^ 0xe715d017) + (shiftedKey & 0xe715d017) * 2;
                        int word = saltedKey + dataWord - (saltedKey & dataWord) * 2;
                        // Writes word back lowest byte first over the four positions it was read
                        // from, replacing the group in place.
                        target[offset] = (byte) word;
                        target[pos1] = (byte) (word >>> 8);
                        target[pos2] = (byte) (word >>> 16);
                        target[pos3] = (byte) (word >>> 24);
                        // (o ^ 4) + (o & 4) * 2 is o + 4, e.g. 4 becomes 0 + 8 = 8.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int tailLength = LengthMix.compute(target.length, 4, 0, 0);
                        long current = offset;
                        // Equals length - tailLength; while the new offset is below it, state
                        // 1910359311 repeats the word step.
                        long limit = (length & ~tailLength) * 2 - (length ^ tailLength);
                        if (((current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1910359311;
                        }
                        continue;
                    }
                case -97532338:
                    {
                        // A remainder of 0 (e.g. length 8) goes straight to state 986083301, since
                        // there are no trailing bytes.
                        remainder = target.length % 4;
                        long value = remainder;
                        int below = (value < 1L ? -1 : value == 1L ? 0 : 1) >>> 31 & 1;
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
                        int length = target.length;
                        int negTail = 0 - tailIndex;
                        int keyIndex = OffsetMix.compute(0, length & 2 | BitMask.compute(negTail, -4, 1, length), negTail * 3, 1);
                        byte keyByte = keyBytes[keyIndex];
                        int otherLength = target.length;
                        int tail = 0 - negTail;
                        int orPart = tail | otherLength;
                        byte otherByte = keyBytes[BitCombine.compute(tail, 2, orPart, otherLength ^ tail ^ orPart)];
                        // (o ^ k) + 2 * (o & k) is o + k, so this key byte becomes the sum of two
                        // key bytes, wrapping at 8 bits; the caller's key array is changed.
                        keyBytes[keyIndex] = (byte) ((byte) (otherByte ^ keyByte) + (byte) (2 * (byte) (otherByte & keyByte)));
                        state = 1565752577;
                        continue;
                    }
                case 373627814:
                    return;
                case 975213712:
                    {
                        int length = target.length;
                        int negTail = 0 - tailIndex;
                        int currentLength = target.length;
                        int notNegTail = ~negTail;
                        // This data index and the key index below both reduce to length -
                        // tailIndex, e.g. length 10 with tailIndex 2 gives 8.
                        byte dataByte = target[(currentLength | negTail) - (0xd8e528c6 & notNegTail & currentLength) + ((negTail | 0xd8e528c6) & currentLength)];
                        int targetLength = target.length;
                        byte keyByte = keyBytes[(targetLength ^ notNegTail) + (targetLength | negTail) * 2 + 1];
                        // (k - d) + 2 * (~k & d) equals k ^ d, so the trailing byte is XORed with
                        // the key byte at the same position.
                        target[(length | negTail) * 2 - (length ^ negTail)] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) (~keyByte & dataByte) * 2));
                        // ~t + 2t is t - 1; once tailIndex is below 2 the byte at length - 1 has
                        // been handled and state 986083301 is taken.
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
                        int rem = 0 - (0 - data.length % 4);
                        // Equals length - length % 4, the bytes in whole groups; with fewer than 4
                        // bytes (length 3 gives 0) flag becomes 0 and state 1621215041 is chosen
                        // instead of 1910359311, the state the word step uses to repeat itself.
                        if ((length & ~rem) - (~length & rem) <= 0) {
                            flag = 0;
                        }
                        if (flag != 0) {
                            state = 1910359311;
                        } else {
                            state = 1621215041;
                        }
                        // Binds the working references and resets offset before any group is
                        // touched.
                        keyBytes = key;
                        target = source;
                        offset = 0;
                        continue;
                    }
                default:
                    continue;
            }
            state = -1138188205;
        }
    }

    /*
     * process protection results  for the given protection
     */
    public void process(CheckResult result) {
        // A missing result pair is tolerated; otherwise BLOCK_SIZE is added as a flag before
        // evaluation.
        final CallbackHost.CheckResultPair results = session.getResultPair();
        if (results != null) {
            results.addFlag(BLOCK_SIZE);
        }
        session.getCodes().getChannelCode();
        // The check name is decoded afresh on each call and handed to evaluate together with
        // result.
        byte[] encoded = {};
        decode(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        evaluate(new String(encoded, charset).intern(), result);

        // Reporting and notifying are decided independently, so a result may trigger both, either
        // or neither, each with its own decoded string and the current channel code.
        if (result.shouldReportThreat()) {
            byte[] threatEncoded = {};
            decode(threatEncoded, new byte[]{});
            reportThreatWithFlag(new String(threatEncoded, charset).intern(), session.getCodes().getChannelCode(), false);
        }

        if (result.shouldNotifyListener()) {
            Integer code = session.getCodes().getChannelCode();
            byte[] listenerEncoded = {};
            decode(listenerEncoded, new byte[]{});
            session.onCheckResult(code, new String(listenerEncoded, charset).intern());
        }
    }

    @Override
    public boolean isActive() {
        session.getCodes().getChannelCode();
        // Always returns false; the channel code lookup before it does not affect the result.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void setFirstFlag(boolean value) {
        // Stores value in settings under the firstFlag key; setSecondFlag does the same for
        // secondFlag.
        settings.put(((PreferenceKeys.Key) null).firstFlag, value);
    }

    public void setSecondFlag(boolean value) {
        settings.put(((PreferenceKeys.Key) null).secondFlag, value);
    }
}
