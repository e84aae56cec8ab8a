/*
 * Serializes a shared set of event records into a JSON array and stores it in a caller-supplied
 * JSON object under a key string produced by decodeBytes. fromJson walks the set, asks each
 * non-null record for its JSON form, and appends only the non-null results. decodeBytes is a loop
 * driven by a state integer: each pass derives a case label from the state, and each case rewrites
 * data and key bytes, first four bytes at a time and then byte by byte for the tail. The set is
 * held by reference, so changes made to it before fromJson runs show up in the output.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EntryWriter implements JsonCallback {
    /**
     * Shared with the caller rather than copied, and may be null; fromJson checks for null before
     * iterating.
     */
    public final Set<EventRecord> items;

    public EntryWriter(Set<EventRecord> set) {
        this.items = set;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        byte[] bytes = {};
        decodeBytes(bytes, new byte[]{});
        new String(bytes, StandardCharsets.UTF_8).intern();
        // The array is created before the null check, so a null or empty set still yields an empty
        // array under the key.
        JSONArray array = new JSONArray();
        Iterable iterable = this.items;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                EventRecord eventRecord = (EventRecord) it.next();
                if (eventRecord != null) {
                    JSONObject entry = eventRecord.toJson();
                    // Records whose toJson returns null are skipped, so the array length can be
                    // smaller than the set size.
                    if (entry != null) {
                        array.put(entry);
                    }
                }
            }
        }
        Charset charset = StandardCharsets.UTF_8;
        byte[] keyBytes = {};
        decodeBytes(keyBytes, new byte[]{});
        // org.json put replaces any existing value under the same key, so calling this twice on
        // one object overwrites the earlier array.
        json.put(new String(keyBytes, charset).intern(), array);
    }

    // Restores encoded string bytes in place, using the second array as key.
    private static void decodeBytes(byte[] input, byte[] keyInput) {
        byte[] source = input;
        byte[] key = null;
        int index = 0;
        int offset = 0;
        int nextIndex = 0;
        // Starting state; every later state is an assigned constant, and the loop ends only when a
        // pass maps to the returning case.
        int state = 1516727821;
        byte[] data = null;
        while (true) {
            // For any int, this sum equals state shifted left by 24, whether the sign bit is set
            // or not.
            int high = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = MaskMix.mix(0x26cc2060 & ~high & shifted, shifted, high, (high | 0x26cc2060) & shifted);
            int selector = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            // Preset before the switch so that a case ending in break falls through to the reset
            // after the switch.
            state = -365117735;
            int flag = 1;
            switch (~selector + (selector | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int length = data.length;
                        int negIndex = 0 - index;
                        // This add form equals length minus index, so the tail is addressed from
                        // the end of the array.
                        int target = (length ^ negIndex) + (length & negIndex) * 2;
                        byte value = key[target];
                        int otherLength = data.length;
                        int posIndex = 0 - negIndex;
                        int combined = posIndex | otherLength;
                        byte keyValue = key[IndexMix.mix(posIndex, 2, combined, otherLength ^ posIndex ^ combined)];
                        // Twice the OR minus the XOR equals the sum, so the key byte at length
                        // minus index becomes itself plus another key byte, wrapped to a byte.
                        key[target] = (byte) ((byte) (2 * (byte) (keyValue | value)) - (byte) (keyValue ^ value));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        nextIndex = data.length % 4;
                        long remainder = nextIndex;
                        // The comparison yields -1 only when the remainder is 0, so this branch is
                        // taken only for lengths that are a multiple of 4.
                        if (((remainder < 1L ? -1 : remainder == 1L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        int idx3 = MaskMix.mix(0xb82b9fa4 & offset, offset, 3, 0xb82b9fa7 & offset);
                        byte keyByte3 = (byte) key[idx3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int offsetMinusOne = offset - 1;
                        // With offset a multiple of 4, offset OR -3 is -3, so idx2 is offset plus
                        // 2; the line below gives offset plus 1 in the same way.
                        int idx2 = offsetMinusOne - (offset | 0xfffffffd);
                        int keyByte2 = key[idx2] & 0xff;
                        int keyPart2 = keyByte2 * (~keyByte2 & 0x10000);
                        int keyAcc = WordMix.mix(keyPart2, keyHigh, 1, -1 - keyPart2 | -1 - keyHigh);
                        int idx1 = offsetMinusOne - (offset | 0xfffffffe);
                        int keyByte1 = key[idx1] & 0xff;
                        // For a byte value from 0 to 255, bit 8 of its complement is set, so this
                        // is the byte times 256.
                        int keyPart1 = keyByte1 * (~keyByte1 & 0x100);
                        int keyAcc2 = keyPart1 - 1 - (~keyAcc | keyPart1);
                        int keyByte0 = key[offset] & 0xff;
                        int keyWord = WordMix.mix(keyAcc2, keyByte0, 1, -1 - keyAcc2 | -1 - keyByte0);
                        byte dataByte3 = (byte) data[idx3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = data[idx2] & 0xff;
                        int dataAcc = (dataByte2 * (~dataByte2 & 0x10000) & ~dataHigh) + dataHigh;
                        int dataByte1 = data[idx1] & 0xff;
                        int dataPart1 = dataByte1 * (~dataByte1 & 0x100);
                        int dataAcc2 = ~((~dataPart1 | 0x3652d953 | dataAcc) - (dataPart1 & 0x3652d953 | dataAcc));
                        int dataByte0 = data[offset] & 0xff;
                        int dataWord = ~((~dataAcc2 | 0x557285b4 | dataByte0) - (dataAcc2 & 0x557285b4 | dataByte0));
                        // Every comparison with NaN is false, so the shift below always uses 0 and
                        // keyWord passes through unchanged.
                        double keyWordValue = keyWord;
                        int shiftedKey = keyWord << ((keyWordValue < Double.NaN ? -1 : keyWordValue == Double.NaN ? 0 : 1) >>> 31);
                        int adjustedKey = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // Sum minus twice the AND equals XOR, so the data word is XORed with the
                        // adjusted key word.
                        int word = adjustedKey + dataWord - (adjustedKey & dataWord) * 2;
                        // Written back low byte first, matching the order in which the word was
                        // read from offset through offset plus 3.
                        data[offset] = (byte) word;
                        data[idx1] = (byte) (word >>> 8);
                        data[idx2] = (byte) (word >>> 16);
                        data[idx3] = (byte) (word >>> 24);
                        // With offset a multiple of 4, this add form advances it by exactly 4.
                        offset = (offset ^ 4) + (offset & 4) * 2;
                        int length = data.length;
                        int negRemainder = 0 - data.length % 4;
                        long offsetValue = offset;
                        long limit = LinearCombiner.combine(0, length & 2 | AffineMath.multiplyAdd(negRemainder, -4, 1, length), negRemainder * 3, 1);
                        int more = (offsetValue < limit ? -1 : offsetValue == limit ? 0 : 1) >>> 31 & 1;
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
                        int length = input.length;
                        int negRemainder = 0 - input.length % 4;
                        // This expression equals length minus length mod 4; for a length of 3 it
                        // is 0, so the word pass is skipped and only the tail pass runs.
                        if ((length ^ ~negRemainder) + (length | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        key = keyInput;
                        data = source;
                        offset = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int length = data.length;
                        int negIndex = 0 - index;
                        int posIndex = 0 - negIndex;
                        int otherLength = data.length;
                        byte dataValue = data[(otherLength | negIndex) * 2 - (otherLength ^ negIndex)];
                        int thirdLength = data.length;
                        byte keyValue = key[(negIndex ^ thirdLength) + (thirdLength & negIndex) * 2];
                        // Key minus data plus twice the bits only data has equals key XOR data, so
                        // each tail byte is XORed with the key byte at the same position.
                        data[(length ^ posIndex) - (~length & posIndex) * 2] = (byte) ((byte) ((byte) keyValue - (byte) dataValue)
                                + (byte) ((byte) (~keyValue & dataValue) * 2));
                        nextIndex = StepMix.mix(index, 3, ~index * 2, 1);
                        long indexValue = index;
                        if (((indexValue < 2L ? -1 : indexValue == 2L ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int length = data.length;
                        int negNext = 0 - nextIndex;
                        double keyValue = (byte) key[(length | negNext) - (0x9dab291 & ~negNext & length) + ((negNext | 0x9dab291) & length)];
                        // A NaN comparison never yields -1, so the flag stays set and the state
                        // moves on to the key update case.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        index = nextIndex;
                        continue;
                    }
                default:
                    break;
            }
            state = -365117735;
        }
    }
}
