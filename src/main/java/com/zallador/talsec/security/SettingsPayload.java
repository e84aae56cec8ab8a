/*
 * Holds three string values taken from a PayloadSource and turns the non-null ones into a JSON
 * object. The static initializer and toJson get their key names from decode, which XORs data bytes
 * with key bytes in place while a state machine steps through the positions. KEY_ONE, KEY_TWO and
 * KEY_THREE are fixed at class load; toJson decodes its keys again on each call.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsPayload {
    public static final String KEY_ONE;
    public static final String KEY_THREE;
    public static final String KEY_TWO;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    static {
        byte[] body = {};
        decode(body, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        KEY_ONE = new String(body, charset).intern();
        byte[] key = {};
        decode(key, new byte[]{});
        KEY_TWO = new String(key, charset).intern();
        byte[] key4 = {};
        decode(key4, new byte[]{});
        KEY_THREE = new String(key4, charset).intern();
    }

    /**
     * Reads each getter once; any value may be null, and toJson then skips it.
     */
    public SettingsPayload(PayloadSource source) {
        this.firstValue = source.getFirstValue();
        this.secondValue = source.getSecondValue();
        this.thirdValue = source.getThirdValue();
    }

    // Decodes the data in place by combining each byte with the key byte at the same position.
    public static void decode(byte[] data, byte[] key) {
        byte[] keyBuffer = null;
        int index = 0;
        int nextIndex = 0;
        // Each pass derives the switch value from state, so a case is chosen by that derived
        // value, not by state directly.
        int state = -1850458006;
        byte[] dataBuffer = null;
        while (true) {
            int shifted = state >>> 8;
            int flag = 1;
            int mixed = shifted - 1 - (~((0x1000000 & state) * (state | 0x1000000) + (0xfeffffff & state) * (~state & 0x1000000)) | shifted);
            int folded = -1700147435 - (mixed & 2 | 2028104049 - mixed);
            // This is the next state unless the chosen case sets another one.
            state = -1396193641;
            switch (0xaebb822b ^ ~folded + (folded | 1) * 2) {
                case -1940167324:
                    {
                        byte value = keyBuffer[index];
                        int negated = 0 - (byte) value;
                        // (v & ~n) - (~v & n) equals v - n, and n is -v, so the key byte is
                        // doubled in place in the caller's key array.
                        keyBuffer[index] = (byte) ((byte) (value & ~negated) - (byte) (~value & negated));
                        state = 614229416;
                        continue;
                    }
                case -360299937:
                    {
                        double numeric = (byte) keyBuffer[nextIndex];
                        // Every comparison with NaN is false, so this yields 1, flag stays 1 and
                        // the next state is 614229416.
                        if ((numeric < Double.NaN ? -1 : numeric == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 427928065;
                        }
                        if (flag != 0) {
                            state = 614229416;
                        }
                        index = nextIndex;
                        continue;
                    }
                case 399486784:
                    return;
                case 585276366:
                    // Empty data leaves flag 0 and the default state; non-empty data starts at
                    // position 0.
                    if (data.length <= 0) {
                        flag = 0;
                    }
                    if (flag != 0) {
                        state = 1985663266;
                    } else {
                        state = -1396193641;
                    }
                    dataBuffer = data;
                    // keyBuffer is the caller's array itself, so in-place writes through it change
                    // that array.
                    keyBuffer = key;
                    nextIndex = 0;
                    continue;
                case 1733787683:
                    {
                        byte dataByte = dataBuffer[index];
                        byte keyByte = keyBuffer[index];
                        // (k + d) - 2(k & d) equals k ^ d, e.g. k 6 and d 3 give 9 - 4 = 5.
                        dataBuffer[index] = (byte) ((byte) ((byte) keyByte + (byte) dataByte) - (byte) ((byte) (keyByte & dataByte) * 2));
                        // Both branches give index + 1: index 4 gives 5 + 0, and index 5 gives 4 +
                        // 2.
                        nextIndex = (index ^ 1) + (index & 1) * 2;
                        long position = nextIndex;
                        long length = dataBuffer.length;
                        // The sign bit is set only when nextIndex is below the length, so more
                        // bytes remain; otherwise the loop falls to the default state.
                        if (((position < length ? -1 : position == length ? 0 : 1) >>> 31 & 1) != 0) {
                            state = 1985663266;
                            continue;
                        }
                        break;
                    }
                default:
                    break;
            }
            state = -1396193641;
        }
    }

    /**
     * Each non-null field is added under a key decoded at that point; null fields are left out, so
     * an all-null payload yields an empty object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject payload = new JSONObject();
        if (this.firstValue != null) {
            byte[] body = {};
            decode(body, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            payload.put(new String(body, charset).intern(), this.firstValue);
        }
        if (this.secondValue != null) {
            byte[] body = {};
            decode(body, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            payload.put(new String(body, charset).intern(), this.secondValue);
        }
        if (this.thirdValue != null) {
            byte[] body = {};
            decode(body, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            payload.put(new String(body, charset).intern(), this.thirdValue);
        }
        return payload;
    }
}
