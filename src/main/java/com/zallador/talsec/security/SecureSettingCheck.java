/*
 * Reads one Android secure setting through Settings.Secure.getInt and turns it into a CheckResult
 * whose first flag is true only when the setting is not 1. performCheck forwards to startCheck,
 * which hands a LambdaDispatcher task tagged 17 to the inherited createTask and submit, so the
 * work runs through the base class rather than inline. When the setting equals 1 a decoded
 * key/value pair is also written with putSetting. The setting name, key and value all come from
 * decode, which runs a 32-round block cipher over 4-byte groups and then an XOR pass over the
 * tail.
 */
package com.zallador.talsec.security;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;

import unnamed.LambdaDispatcher;

public class SecureSettingCheck extends BaseCheck2 {

    public SecureSettingCheck(SecurityGuard g, CheckListener l) {
        super(g, l);
    }

    /**
     * Delegates to startCheck, so every check run goes through a submitted task.
     */
    @Override
    public void performCheck(Context c) {
        startCheck(c);
    }

    public void startCheck(Context c) {
        // Tag 17 together with this and the context are passed to LambdaDispatcher, and the task
        // built from it is handed to the base class.
        super.submit(createTask(new LambdaDispatcher(17, this, c)));
    }

    /**
     * Passes the negated setting as the first flag and fixes the other two at true, so an enabled
     * setting yields false first.
     */
    public final CheckResult buildResult(Context c) {
        boolean oReq = isSettingEnabled(c);

        return new CheckResult(!oReq, true, true);
    }

    @Override
    public boolean isSupported() {
        // Returns false unconditionally, whatever the device.
        return false;
    }

    @Override
    public boolean isRequired() {
        // Returns false unconditionally as well.
        return false;
    }

    public final boolean isSettingEnabled(Context c) {
        ContentResolver contentResolver = c.getContentResolver();
        byte[] settingBytes = {};
        decode(settingBytes, new byte[]{});
        // A missing setting reads as the default 0, so only a stored 1 counts as enabled, and a 2
        // counts as off.
        int value = Settings.Secure.getInt(contentResolver, new String(settingBytes, StandardCharsets.UTF_8).intern(), 0);
        boolean enabled = value == 1;
        if (enabled) {
            // The putSetting side effect happens only on the enabled path.
            byte[] keyBytes = {};
            decode(keyBytes, new byte[]{});
            String key = new String(keyBytes, StandardCharsets.UTF_8).intern();
            byte[] valueBytes = {};
            decode(valueBytes, new byte[]{});
            String settingValue = new String(valueBytes, StandardCharsets.UTF_8).intern();
            putSetting(key, settingValue);
        }
        return enabled;
    }

    // Decrypts data in place: a TEA-style cipher over 16-bit halves for whole 4-byte blocks,
    // then the remaining tail bytes are XORed with the key.
    private static void decode(byte[] data, byte[] key) {
        int classSeed = NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1);
        // blockLimit is replaced at state 998066383 with data.length rounded down to a multiple of
        // four before the block loop compares against it.
        int blockLimit = (classSeed | 0x954fecc5) - ((0x14decc5 | classSeed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
        short[] keyWords = null;
        int state = -1740520186;
        int index = 0;
        short sum = 0;
        short low = 0;
        short high = 0;
        int round = 0;
        while (true) {
            int stateMask;
            int stateBase;
            switch (state) {
                case -2143294076:
                    // With 10 bytes blockLimit is 8, so two whole blocks are processed and 2 tail
                    // bytes are left.
                    state = index < blockLimit ? -1809249287 : 974072829;
                    continue;
                case -2038999444:
                    {
                        // One round: high is updated from low, keyWords[2], keyWords[3] and sum,
                        // then low from the new high with keyWords[0] and keyWords[1]; low must
                        // use the updated high, so the order cannot be swapped.
                        int highMix = (short) ((low << ShiftMixer.mix(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ low + sum;
                        short key3 = keyWords[3];
                        int shiftedLow = -(low >>> 5);
                        int combined = shiftedLow | key3;
                        int lowTerm = combined - shiftedLow * 2 + (shiftedLow ^ key3 ^ combined);
                        int delta = -(lowTerm - highMix - (lowTerm | ~highMix) * 2 - 2);
                        high = (short) SumMixer.mix(high, 3, -(MaskMixer.mix(high, -4, 1, delta) | delta & 2), 1);
                        low -= (short) ((high << 4) + keyWords[0]) ^ (sum | high) - (0x1f & ~high & sum) + ((0x1f | high) & sum)
                                ^ (high >>> 5) + keyWords[1];
                        // sum drops by 40503 each round, truncated to 16 bits.
                        sum -= 40503;
                        round++;
                        break;
                    }
                case -1809249287:
                    {
                        Class<SecureSettingCheck> checkClass = SecureSettingCheck.class;
                        byte first = data[index];
                        // low takes data[index] and data[index + 1], since (1 & index) * 2 + (1 ^
                        // index) is index + 1.
                        low = (short) (255 - (first | 0xff) + (NameLengthUtil.subtractNameLength(checkClass, first) + 31)
                                | (data[(1 & index) * 2 + (1 ^ index)] & (NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -27) - 1954201173 ^ 0x8b85418e)) << 8);
                        int negatedIndex = -index;
                        int combined = negatedIndex | 2;
                        // The index expression simplifies to index + 2, so high holds data[index +
                        // 2] and data[index + 3], low byte first.
                        high = (short) (data[combined - negatedIndex * 2 + (negatedIndex ^ 2 ^ combined)] & 0xff | (data[index + 3] & 0xff) << 8);
                        // sum and round are reset for each block, so every block is decrypted from
                        // the same start.
                        sum = -14624;
                        round = 0;
                        break;
                    }
                case -1740520186:
                    keyWords = new short[4];
                    state = 766056152;
                    index = 0;
                    continue;
                case -1489518479:
                    {
                        // This index is (2 & i) * (2 | i) + (2 & ~i) * (~2 & i), which equals 2 *
                        // index, so the low byte comes from key[2 * index].
                        int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
                        int highByte = (key[index * 2 + ((NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                                << ((NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1) | 0xfdfffffe) - 1040108733 ^ 0xc2013349);
                        // (h ^ l) + (h & l) equals h | l, joining the two bytes into one 16-bit
                        // key word.
                        keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
                        index++;
                        stateMask = ((NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
                        stateBase = -533943416;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                case -473033593:
                    {
                        int length = data.length;
                        int negatedIndex = -index;
                        int negatedLength = -length;
                        int combined = negatedLength | negatedIndex;
                        // The target index simplifies to length - index, so with 10 bytes index 2
                        // gives data[8] ^= key[2] and index 1 gives data[9] ^= key[1].
                        data[combined - negatedLength * 2 + (negatedLength ^ negatedIndex ^ combined)] = (byte) (data[data.length - index] ^ key[index % 8]);
                        index--;
                        stateMask = AddMixer.mix(2, -3, 268567684, (NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1) | 0x6d1bd13) & 0x468d5000);
                        stateBase = 836032333;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                case 766056152:
                    if (index < 4) {
                        stateMask = StateMixer.mix(1913346235, 2, -1913346236, 1);
                        stateBase = -717449014;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                    state = 998066383;
                    continue;
                case 974072829:
                    // index starts at the tail byte count, and a count of 0 goes straight to
                    // return.
                    index = data.length % 4;
                    state = 1734050766;
                    continue;
                case 998066383:
                    index = ((NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -1) | 0x12b95885) & 0x16208a48) - 1996488424 ^ 0x9f208b58;
                    blockLimit = data.length - data.length % 4;
                    state = -2143294076;
                    continue;
                case 1314339506:
                    return;
                case 1734050766:
                    state = index > 0 ? -473033593 : 1314339506;
                    continue;
                case 1771480224:
                    // The block is written back low byte first into the same four positions, then
                    // index advances by four.
                    data[index] = (byte) (low & 0xff);
                    data[index + 1] = (byte) (low >> 8 & 0xff);
                    data[2 + index] = (byte) (high & 0xff);
                    data[index + 3] = (byte) (high >> (NameLengthUtil.subtractNameLength(SecureSettingCheck.class, -4) + 2092810517 ^ 0x7cbdc0fa) & 0xff);
                    index += 4;
                    state = -2143294076;
                    continue;
                case 2093236949:
                    // Each block gets exactly 32 rounds before it is written back.
                    state = round < 32 ? -2038999444 : 1771480224;
                    continue;
                default:
                    stateMask = SumMixer.mix(45165696, 3, -MaskMixer.mix(45165696, -4, 1, -1811807712), 1);
                    stateBase = -361272203;
                    state = stateBase ^ stateMask;
                    continue;
            }
            state = 2093236949;
        }
    }
}
