/*
 * Builds a JSONObject from a CallbackHost's check-result pair, with two entries whose names come
 * from decodeString at call time. A null host or a null pair yields an empty object. decodeString
 * is a separate state machine in the same style as the decoder in PublicKeyStore; it also rewrites
 * both arrays in place.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for JSON serialization.
 */

public class ReportJsonBuilder {
    /**
     * Both fields are set once in the static block from decoded bytes; toJson decodes its names
     * again rather than read them.
     */
    public static final String firstJsonKey;
    public static final String secondJsonKey;
    static {
        byte[] firstBytes = {};
        decodeString(firstBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        firstJsonKey = new String(firstBytes, charset).intern();
        byte[] secondBytes = {};
        decodeString(secondBytes, new byte[]{});
        secondJsonKey = new String(secondBytes, charset).intern();
    }

    public ReportJsonBuilder() {
        super();
    }

    /**
     * The first decoded name gets pair.getFirst() and the second gets pair.getSecond().
     * JSONException comes from JSONObject.put, for example a null name.
     */
    public JSONObject toJson(CallbackHost callbackHost) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (callbackHost != null) {
            CallbackHost.CheckResultPair pair = callbackHost.getCheckResultPair();
            if (pair != null) {
                byte[] firstBytes = {};
                decodeString(firstBytes, new byte[]{});
                Charset charset = StandardCharsets.UTF_8;
                jsonObject.put(new String(firstBytes, charset).intern(), pair.getFirst());
                byte[] secondBytes = {};
                decodeString(secondBytes, new byte[]{});
                jsonObject.put(new String(secondBytes, charset).intern(), pair.getSecond());
            }
        }

        return jsonObject;
    }

    /**
     * Decodes an obfuscated string in place, using the given key bytes.
     */
    public static void decodeString(byte[] data, byte[] key) {
        byte[] input = data;
        byte[] keyBytes = null;
        int tailIndex = 0;
        int offset = 0;
        int tail = 0;
        int state = 1516727821;
        byte[] target = null;
        while (true) {
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = MaskSelector.apply(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int selector = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            state = -365117735;
            int flag = 1;
            // The selector is computed from state alone, so each state value reaches exactly one
            // case.
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int keyIndex = (length ^ negIndex) + (length & negIndex) * 2;
                        byte current = keyBytes[keyIndex];
                        int length1 = target.length;
                        int index = 0 - negIndex;
                        int combined = index | length1;
                        byte previous = keyBytes[IndexResolver.apply(index, 2, combined, length1 ^ index ^ combined)];
                        // 2·(previous | current) − (previous ^ current) equals previous + current
                        // mod 256. The stored key byte at length − tailIndex changes in place.
                        keyBytes[keyIndex] = (byte) ((byte) (2 * (byte) (previous | current)) - (byte) (previous ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // In both branches, state ends as -365117735: the continue keeps the
                        // preset value and the break reaches the same assignment below.
                        tail = target.length % 4;
                        long remainder = tail;
                        if (((remainder < 1L ? -1 : remainder == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int index3 = MaskSelector.apply(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyByte3 = (byte) keyBytes[index3];
                        int keyPart3 = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        // For an aligned offset, index2 and index1 come to offset+2 and offset+1;
                        // offset 0 gives 2 and 1.
                        int offsetMinus1 = offset - 1;
                        int index2 = offsetMinus1 - (offset | 0xfffffffd);
                        int keyByte2 = keyBytes[index2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyHigh = OrCombiner.apply(keyPart2, keyPart3, 1, -1 - keyPart2 | -1 - keyPart3);
                        int index1 = offsetMinus1 - (offset | 0xfffffffe);
                        int keyByte1 = keyBytes[index1] & 0xff;
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyUpper = keyPart1 - 1 - (~keyHigh | keyPart1);
                        int keyByte0 = keyBytes[offset] & 0xff;
                        int keyWord = OrCombiner.apply(keyUpper, keyByte0, 1, -1 - keyUpper | -1 - keyByte0);
                        byte dataByte3 = (byte) target[index3];
                        int dataPart3 = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = target[index2] & 0xff;
                        int dataHigh = (dataByte2 * (~dataByte2 & 0x10000) & ~dataPart3) + dataPart3;
                        int dataByte1 = target[index1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataUpper = ~((~dataPart1 | 0x3652d953 | dataHigh) - (dataPart1 & 0x3652d953 | dataHigh));
                        int dataByte0 = target[offset] & 0xff;
                        int dataWord = ~((~dataUpper | 0x557285b4 | dataByte0) - (dataUpper & 0x557285b4 | dataByte0));
                        double keyValue = keyWord;
                        // Any ordered comparison with NaN is false, so the shift amount is 1 >>>
                        // 31 = 0 and keyShifted equals keyWord.
                        int keyShifted = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int keyMix = -1254002618 - (keyShifted & 2 | -1672003491 - keyShifted);
                        // a + b − 2·(a & b) is a ^ b, so result is keyMix XOR the data word.
                        int result = keyMix + dataWord - (keyMix & dataWord) * 2;
                        target[offset] = (byte) result;
                        target[index1] = (byte) (result >>> 8);
                        target[index2] = (byte) (result >>> 16);
                        target[index3] = (byte) (result >>> 24);
                        // This expression adds 4 to offset, moving to the next word.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = target.length;
                        int negRemainder = 0 - target.length % 4;
                        long current = offset;
                        long limit = IndexAdder.apply(0, length & 2 | MaskedSum.apply(negRemainder, -4, 1, length), negRemainder * 3, 1);
                        int more = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        state = more != 0 ? -1605440657 : -365117735;
                        if (more != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    return;
                case 180635757:
                    {
                        // (length ^ ~negRemainder) + 2·(length | negRemainder) + 1 equals length −
                        // length % 4. Lengths under 4 skip the word loop.
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        keyBytes = key;
                        target = input;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = target.length;
                        int negIndex = 0 - tailIndex;
                        int index = 0 - negIndex;
                        int length1 = target.length;
                        byte dataByte = target[(length1 | negIndex) * 2 - (length1 ^ negIndex)];
                        int length2 = target.length;
                        byte keyByte = keyBytes[(negIndex ^ length2) + (length2 & negIndex) * 2];
                        // The indices reduce to length − tailIndex. (keyByte − dataByte) +
                        // 2·(~keyByte & dataByte) reduces to keyByte ^ dataByte, so one trailing
                        // byte is XORed with the key byte at the same position.
                        target[(length ^ index) - (~length & index) * 2] = (byte) ((byte) ((byte) keyByte - (byte) dataByte)
                                + (byte) ((byte) (~keyByte & dataByte) * 2));
                        tail = CounterStep.apply(tailIndex, 3, ~tailIndex * 2, 1);
                        long position = tailIndex;
                        if (((position < 2L ? -1 : position == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = target.length;
                        int negIndex = 0 - tail;
                        double value = (byte) keyBytes[(length | negIndex) - (0x9dab291 & ~negIndex & length) + ((negIndex | 0x9dab291) & length)];
                        // The NaN comparison yields 1, so flag stays 1 and the next state is
                        // always -746753280; tailIndex takes the current tail count.
                        if ((value < Double.NaN ? -1 : value == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        tailIndex = tail;
                        continue;
                    }
                default:
                    break;
            }
            // Unknown selectors and breaking cases all continue from this same state.
            state = -365117735;
        }
    }
}
