/*
 * Provides a base detector that evaluates one check under a decoded name. It reports a threat with
 * the handler code when the result asks for it, and forwards the handler code and another decoded
 * string to the session listener. Every string, including the static label, comes from decode,
 * which rewrites its byte array in place before UTF-8 conversion and interning. decode mixes in
 * constants derived from this class's fully qualified name length, so renaming or moving the class
 * changes its output. Both isActive and isEnabled report false.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AbstractHandler extends BaseDetector {
    /**
     * Supplies the handler code and the onCheckResult callback.
     */
    public final CheckListener session;
    public static final String label;

    static {
        byte[] encoded = {};
        decode(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        label = new String(encoded, charset).intern();
    }

    public AbstractHandler(ConfigSource container, CheckListener session) {
        super(container);
        this.session = session;
    }

    // Decodes the given bytes in place with the given key.
    private static void decode(byte[] data, byte[] key) {
        // seed is -1 minus the class name length; this and every later NameLengthUtil call tie the
        // constants to the current name.
        int seed = NameLengthUtil.subtractNameLength(AbstractHandler.class, -1);
        int blockEnd = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
        short[] keyWords = null;
        // The block loop checks index against blockEnd, loads a block, runs rounds through state
        // 2093236949, writes the block back and advances by 4. When no whole block remains, the
        // trailing length % 4 bytes are XORed with key bytes.
        int state = -1740520186;
        int index = 0;
        short sum = 0;
        short left = 0;
        short right = 0;
        int round = 0;
        while (true) {
            int stateMask;
            int stateBase;
            switch (state) {
                case -2143294076:
                    state = index < blockEnd ? -1809249287 : 974072829;
                    continue;
                case -2038999444:
                    {
                        // Round step: right is updated from left, keyWords[2], keyWords[3] and
                        // sum, then left from the new right, keyWords[0], keyWords[1] and sum.
                        int leftMix = (short) ((left << ShiftAmount.compute(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ left + sum;
                        short keyWord3 = keyWords[3];
                        int negShift = -(left >>> 5);
                        int orPart = negShift | keyWord3;
                        // (a | b) - 2a + (a & b) gives b - a, here keyWord3 + (left >>> 5).
                        int combined = orPart - negShift * 2 + (negShift ^ keyWord3 ^ orPart);
                        // Reduces to -(leftMix ^ combined).
                        int mixed = -(combined - leftMix - (combined | ~leftMix) * 2 - 2);
                        right = (short) BitCombine.compute(right, 3, -(BitMask.compute(right, -4, 1, mixed) | mixed & 2), 1);
                        // The middle term reduces to sum + right, so left drops by ((right << 4) +
                        // keyWords[0]) ^ (sum + right) ^ ((right >>> 5) + keyWords[1]), truncated
                        // to 16 bits.
                        left -= (short) ((right << 4) + keyWords[0]) ^ (sum | right) - (0x1f & ~right & sum) + ((0x1f | right) & sum)
                                ^ (right >>> 5) + keyWords[1];
                        // sum is a short, so it wraps at 16 bits; it restarts at -14624 for every
                        // block.
                        sum -= 40503;
                        round++;
                        break;
                    }
                case -1809249287:
                    {
                        Class<AbstractHandler> owner = AbstractHandler.class;
                        // left is built from data[index] and a second byte shifted left by 8, with
                        // masks and offsets taken from the class name length.
                        byte first = data[index];
                        left = (short) (255 - (first | 0xff) + (NameLengthUtil.subtractNameLength(owner, first) + 31)
                                | (data[(1 & index) * 2 + (1 ^ index)] & (NameLengthUtil.subtractNameLength(AbstractHandler.class, -27) - 1954201173 ^ 0x8b85418e)) << 8);
                        int negIndex = -index;
                        int orIndex = negIndex | 2;
                        // The index reduces to index + 2, so right is data[index + 2] | data[index
                        // + 3] << 8, low byte first.
                        right = (short) (data[orIndex - negIndex * 2 + (negIndex ^ 2 ^ orIndex)] & 0xff | (data[index + 3] & 0xff) << 8);
                        sum = -14624;
                        round = 0;
                        break;
                    }
                case -1740520186:
                    // Key words are rebuilt on every call, each from two key bytes.
                    keyWords = new short[4];
                    state = 766056152;
                    index = 0;
                    continue;
                case -1489518479:
                    {
                        // The index reduces to 2 * index (index 3: 0 + 2 * 3 = 6); the high byte's
                        // offset and shift are name-derived.
                        int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
                        int highByte = (key[index * 2 + ((NameLengthUtil.subtractNameLength(AbstractHandler.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                                << ((NameLengthUtil.subtractNameLength(AbstractHandler.class, -1) | 0xfdfffffe) - 1040108733 ^ 0xc2013349);
                        // (h ^ l) + (l & h) is h | l.
                        keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
                        index++;
                        stateMask = ((NameLengthUtil.subtractNameLength(AbstractHandler.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
                        stateBase = -533943416;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                case -473033593:
                    {
                        int length = data.length;
                        int negIndex = -index;
                        int negLength = -length;
                        int orPart = negLength | negIndex;
                        // The index reduces to length - index, so with length 10, index 2 XORs
                        // data[8] with key[2], and index 1 then XORs data[9] with key[1].
                        data[orPart - negLength * 2 + (negLength ^ negIndex ^ orPart)] = (byte) (data[data.length - index] ^ key[index % 8]);
                        index--;
                        stateMask = BitSum.compute(2, -3, 268567684, (NameLengthUtil.subtractNameLength(AbstractHandler.class, -1) | 0x6d1bd13) & 0x468d5000);
                        stateBase = 836032333;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                case 766056152:
                    if (index < 4) {
                        stateMask = StateKey.compute(1913346235, 2, -1913346236, 1);
                        stateBase = -717449014;
                        state = stateBase ^ stateMask;
                        continue;
                    }
                    state = 998066383;
                    continue;
                case 974072829:
                    // Trailing byte count; 0 makes decode return without a tail pass.
                    index = data.length % 4;
                    state = 1734050766;
                    continue;
                case 998066383:
                    // Start of the block loop, computed from the class name length.
                    index = ((NameLengthUtil.subtractNameLength(AbstractHandler.class, -1) | 0x12b95885) & 0x16208a48) - 1996488424 ^ 0x9f208b58;
                    // Only whole blocks: length 10 gives blockEnd 8, so blocks start at 0 and 4
                    // and 2 bytes remain for the tail.
                    blockEnd = data.length - data.length % 4;
                    state = -2143294076;
                    continue;
                case 1314339506:
                    return;
                case 1734050766:
                    state = index > 0 ? -473033593 : 1314339506;
                    continue;
                case 1771480224:
                    // Writes left back as two bytes, low byte first, and right into the next two
                    // bytes; index then moves to the next block.
                    data[index] = (byte) (left & 0xff);
                    data[index + 1] = (byte) (left >> 8 & 0xff);
                    data[2 + index] = (byte) (right & 0xff);
                    data[index + 3] = (byte) (right >> (NameLengthUtil.subtractNameLength(AbstractHandler.class, -4) + 2092810517 ^ 0x7cbdc0fa) & 0xff);
                    index += 4;
                    state = -2143294076;
                    continue;
                case 2093236949:
                    // Each block gets exactly 32 rounds before write-back.
                    state = round < 32 ? -2038999444 : 1771480224;
                    continue;
                default:
                    stateMask = BitCombine.compute(45165696, 3, -BitMask.compute(45165696, -4, 1, -1811807712), 1);
                    stateBase = -361272203;
                    state = stateBase ^ stateMask;
                    continue;
            }
            state = 2093236949;
        }
    }

    /*
     * process protection results  for the given protection
     */
    public void process(CheckResult result) {
        // Follows the same flow as the channel detector's process, keyed by the handler code, with
        // no result-pair flag and reportThreat in place of reportThreatWithFlag.
        session.getCodes().getHandlerCode();
        byte[] encoded = {};
        decode(encoded, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        evaluate(new String(encoded, charset).intern(), result);

        // Report and notification are decided separately by the result, and each decodes its own
        // string.
        if (result.shouldReportThreat()) {
            byte[] threatEncoded = {};
            decode(threatEncoded, new byte[]{});
            reportThreat(new String(threatEncoded, charset).intern(), session.getCodes().getHandlerCode());
        }

        if (result.shouldNotifyListener()) {
            Integer code = session.getCodes().getHandlerCode();
            byte[] listenerEncoded = {};
            decode(listenerEncoded, new byte[]{});
            session.onCheckResult(code, new String(listenerEncoded, charset).intern());
        }
    }

    @Override
    public boolean isActive() {
        // Both status methods return false unconditionally.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

}
