/*
 * Gives protection gates a shared base that keeps two boolean switches in a preference store and
 * reports switch changes through an event sink. setEnabledReporting and setAltEnabledReporting
 * first write their switch, then conditionally log an event whose text is rebuilt at run time by
 * decodeBytes. The static block uses the same decodeBytes to build the two string constants while
 * the class loads, so decodeBytes must work before any instance exists. isEnabled and
 * isReportingActive answer false unless a subclass overrides them.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class BaseProtectionState implements ProtectionGate {
    /**
     * preferences receives the values written by setEnabled and setAltEnabled, and eventSink
     * receives the events logged by the two reporting setters.
     */
    public final PreferenceStore2 preferences;
    public final PrefsStore eventSink;
    public static final String detectorName;
    public static final String emptyValue;

    public BaseProtectionState(PreferenceStore2 preferences, PrefsStore eventSink) {
        this.preferences = preferences;
        this.eventSink = eventSink;
    }

    // Decodes the obfuscated string bytes in place using the given key.
    public static void decodeBytes(byte[] data, byte[] key) {
        // seed only shapes the first value of limit; state 998066383 later replaces limit with
        // data.length rounded down to a multiple of 4.
        int seed = NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1);
        int limit = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
        short[] keyWords = null;
        // state selects the next switch case, and each case sets the following state. Cases that
        // break fall through to the end of the loop, which always moves to 2093236949, the round
        // test. Only 1314339506 returns.
        int state = -1740520186;
        int index = 0;
        short sum = 0;
        short left = 0;
        short right = 0;
        int round = 0;
        while (true) {
            int next;
            int salt;
            switch (state) {
                case -2143294076:
                    // Block loop: while index is below limit another 4-byte block is loaded,
                    // otherwise the tail bytes are handled.
                    state = index < limit ? -1809249287 : 974072829;
                    continue;
                case -2038999444:
                    {
                        // One round updates right from left, sum, keyWords[2] and keyWords[3],
                        // then updates left from right, sum, keyWords[0] and keyWords[1]. Each
                        // round lowers sum by 40503 and counts up round. The short casts make the
                        // wrap-around part of the result.
                        int mixed = (short) ((left << OpaqueShift.compute(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ left + sum;
                        short word = keyWords[3];
                        int shifted = -(left >>> 5);
                        int combined = shifted | word;
                        int partial = combined - shifted * 2 + (shifted ^ word ^ combined);
                        int delta = -(partial - mixed - (partial | ~mixed) * 2 - 2);
                        right = (short) OpaqueCombine.compute(right, 3, -(OpaqueMask.compute(right, -4, 1, delta) | delta & 2), 1);
                        left -= (short) ((right << 4) + keyWords[0]) ^ (sum | right) - (0x1f & ~right & sum) + ((0x1f | right) & sum)
                                ^ (right >>> 5) + keyWords[1];
                        sum -= 40503;
                        round++;
                        break;
                    }
                case -1809249287:
                    {
                        // The index expressions reduce to index + 1 and index + 2 (index = 4 gives
                        // 5 and 6), so left packs data[index], data[index + 1] and right packs
                        // data[index + 2], data[index + 3], low byte first. sum and round are
                        // reset for every block.
                        Class<BaseProtectionState> owner = BaseProtectionState.class;
                        byte low = data[index];
                        left = (short) (255 - (low | 0xff) + (NameLengthUtil.subtractNameLength(owner, low) + 31)
                                | (data[(1 & index) * 2 + (1 ^ index)] & (NameLengthUtil.subtractNameLength(BaseProtectionState.class, -27) - 1954201173 ^ 0x8b85418e)) << 8);
                        int negIndex = -index;
                        int offset = negIndex | 2;
                        right = (short) (data[offset - negIndex * 2 + (negIndex ^ 2 ^ offset)] & 0xff | (data[index + 3] & 0xff) << 8);
                        sum = -14624;
                        round = 0;
                        break;
                    }
                case -1740520186:
                    // index is reused three times: as the key-word counter, then the block offset,
                    // then the tail countdown.
                    keyWords = new short[4];
                    state = 766056152;
                    index = 0;
                    continue;
                case -1489518479:
                    {
                        // The low byte comes from key[2 * index] (index 3 reads key[6]). (h ^ l) +
                        // (l & h) equals h | l, so the two bytes are simply merged into one word.
                        int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
                        int highByte = (key[index * 2 + ((NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                                << ((NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1) | 0xfdfffffe) - 1040108733 ^ 0xc2013349);
                        keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
                        index++;
                        next = ((NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
                        salt = -533943416;
                        state = salt ^ next;
                        continue;
                    }
                case -473033593:
                    {
                        int length = data.length;
                        int negIndex = -index;
                        int negLength = -length;
                        int combined = negLength | negIndex;
                        // The target index reduces to data.length - index, so each tail byte is
                        // XORed in place. Example: length 10 gives index 2 and then 1, so data[8]
                        // ^= key[2] and then data[9] ^= key[1].
                        data[combined - negLength * 2 + (negLength ^ negIndex ^ combined)] = (byte) (data[data.length - index] ^ key[index % 8]);
                        index--;
                        next = OpaqueStep.compute(2, -3, 268567684, (NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1) | 0x6d1bd13) & 0x468d5000);
                        salt = 836032333;
                        state = salt ^ next;
                        continue;
                    }
                case 766056152:
                    if (index < 4) {
                        next = OpaqueIndex.compute(1913346235, 2, -1913346236, 1);
                        salt = -717449014;
                        state = salt ^ next;
                        continue;
                    }
                    state = 998066383;
                    continue;
                case 974072829:
                    index = data.length % 4;
                    state = 1734050766;
                    continue;
                case 998066383:
                    index = ((NameLengthUtil.subtractNameLength(BaseProtectionState.class, -1) | 0x12b95885) & 0x16208a48) - 1996488424 ^ 0x9f208b58;
                    // Example: length 10 gives limit 8, so blocks start at offsets 0 and 4 and the
                    // last two bytes go to the tail step.
                    limit = data.length - data.length % 4;
                    state = -2143294076;
                    continue;
                case 1314339506:
                    return;
                case 1734050766:
                    state = index > 0 ? -473033593 : 1314339506;
                    continue;
                case 1771480224:
                    // Writes the finished block back in the same byte order it was read, then
                    // advances to the next block.
                    data[index] = (byte) (left & 0xff);
                    data[index + 1] = (byte) (left >> 8 & 0xff);
                    data[2 + index] = (byte) (right & 0xff);
                    data[index + 3] = (byte) (right >> (NameLengthUtil.subtractNameLength(BaseProtectionState.class, -4) + 2092810517 ^ 0x7cbdc0fa) & 0xff);
                    index += 4;
                    state = -2143294076;
                    continue;
                case 2093236949:
                    // Each block runs exactly 32 rounds before it is written back.
                    state = round < 32 ? -2038999444 : 1771480224;
                    continue;
                default:
                    next = OpaqueCombine.compute(45165696, 3, -OpaqueMask.compute(45165696, -4, 1, -1811807712), 1);
                    salt = -361272203;
                    state = salt ^ next;
                    continue;
            }
            state = 2093236949;
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public final void setEnabled(boolean enabled) {
        preferences.putBoolean(((ConfigKeys.KeyNames) null).enabledKey, enabled);
    }

    public boolean setEnabledReporting(boolean enabled) {
        eventSink.current();
        setEnabled(enabled);
        // An event with code 1 is logged only when the switch is turned off. The alternate setter
        // logs code 0 only when its switch is turned on. Both setters return their argument.
        if (!enabled) {
            eventSink.current();
            byte[] decStr = {};
            decodeBytes(decStr, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            eventSink.logEvent(1, new String(decStr, charset).intern());
        }
        return enabled;
    }

    public boolean setAltEnabledReporting(boolean enabled) {
        setAltEnabled(enabled);
        if (enabled) {
            eventSink.current();
            byte[] decStr = {};
            decodeBytes(decStr, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            eventSink.logEvent(0, new String(decStr, charset).intern());
        }
        return enabled;
    }

    @Override
    public boolean isReportingActive() {
        return false;
    }

    public final void setAltEnabled(boolean enabled) {
        preferences.putBoolean(((ConfigKeys.KeyNames) null).altEnabledKey, enabled);
    }

    static {
        // Each constant decodes its own fresh array, because decodeBytes rewrites its input in
        // place.
        byte[] f3 = {};
        decodeBytes(f3, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        detectorName = new String(f3, charset).intern();
        byte[] f5 = {};
        decodeBytes(f5, new byte[]{});
        emptyValue = new String(f5, charset).intern();
    }
}
