/*
 * Base class for security checks that report through a CheckListener. saveResult always stores a
 * CheckResult, may also store the session scan id, and may record a named entry with the listener.
 * Every key string comes from the in-place decode routine. decode is a state machine: it builds
 * four 16-bit key words, runs each complete 4-byte block through 32 rounds, then XORs the
 * remaining 0 to 3 bytes with key bytes. The static initializer fills DECODED_VALUE through the
 * same routine when the class loads.
 */
package com.zallador.talsec.security;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class BaseCheck extends ComponentBase {
    public static final String DECODED_VALUE;
    /**
     * Listener shared with subclasses; saveResult reads the session scan id from it and reports to
     * it.
     */
    public final CheckListener store;

    /**
     * The base answer is false; subclasses override it.
     */
    @Override
    public boolean isCheckEnabled() {
        return false;
    }

    @Override
    public boolean isThreatDetected() {
        return false;
    }

    public BaseCheck(SecurityGuard securityGuard, CheckListener checkListener) {
        super(securityGuard);
        this.store = checkListener;
    }

    /**
     * Stores the result first, then the scan id and a listener record as the result's flags ask;
     * each key is a freshly decoded string, interned so equal keys share one instance.
     */
    public void saveResult(CheckResult checkResult) {
        this.store.getSession().getScanId();
        byte[] valueBytes = {};
        decode(valueBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        // putValue comes from ComponentBase; the result is stored under the first decoded key
        // whatever its flags say.
        putValue(new String(valueBytes, charset).intern(), checkResult);
        if (checkResult.shouldStoreScanId()) {
            byte[] key = {};
            decode(key, new byte[]{});
            putValue(new String(key, charset).intern(), this.store.getSession().getScanId());
        }
        // shouldNotify is checked independently of shouldStoreScanId, so a result can trigger
        // both, either or neither.
        if (checkResult.shouldNotify()) {
            CheckListener listener = this.store;
            Integer scanId = listener.getSession().getScanId();
            byte[] nameBytes = {};
            decode(nameBytes, new byte[]{});
            listener.record(scanId, new String(nameBytes, charset).intern());
        }
    }

    static {
        // Runs when the class is first initialized, so DECODED_VALUE is set before any instance or
        // subclass reads it.
        byte[] valueBytes = {};
        decode(valueBytes, new byte[]{});
        Charset charset = StandardCharsets.UTF_8;
        DECODED_VALUE = new String(valueBytes, charset).intern();
    }

    // Decrypts the data in place: full 4-byte blocks with a 32-round cipher over 16-bit words, the tail by XOR with the key.
    private static void decode(byte[] data, byte[] key) {
        int seed = OpaqueSeed.value(BaseCheck.class, -1);
        int blockLimit = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
        short[] keyWords = null;
        // state picks the next case; cases ending in break reach the assignment after the switch,
        // which moves to the round check 2093236949.
        int state = -1740520186;
        int index = 0;
        short sum = 0;
        short first = 0;
        short second = 0;
        int round = 0;
        while (true) {
            int mask;
            int base;
            switch (state) {
                case -2143294076:
                    // Whole blocks are processed while index is below blockLimit, then control
                    // moves to the tail.
                    state = index < blockLimit ? -1809249287 : 974072829;
                    continue;
                case -2038999444:
                    {
                        // mixB reduces to keyWords[3] + (first >>> 5), since (a|b) - 2a +
                        // (a^b^(a|b)) equals b - a; step reduces to -(mixA ^ mixB), e.g. mixA 1,
                        // mixB 0 gives -(0 - 1 + 4 - 2) = -1.
                        int mixA = (short) ((first << ShiftArith.compute(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ first + sum;
                        short keyWord = keyWords[3];
                        int negShift = -(first >>> 5);
                        int orPart = negShift | keyWord;
                        int mixB = orPart - negShift * 2 + (negShift ^ keyWord ^ orPart);
                        int step = -(mixB - mixA - (mixB | ~mixA) * 2 - 2);
                        second = (short) CombineArith.compute(second, 3, -(MixArith.compute(second, -4, 1, step) | step & 2), 1);
                        // first is updated from the new second, sum, keyWords[0] and keyWords[1],
                        // so second must change before first within a round.
                        first -= (short) ((second << 4) + keyWords[0]) ^ (sum | second) - (0x1f & ~second & sum) + ((0x1f | second) & sum)
                                ^ (second >>> 5) + keyWords[1];
                        // sum moves by the same amount every round and wraps as a short.
                        sum -= 40503;
                        round++;
                        break;
                    }
                case -1809249287:
                    {
                        Class<BaseCheck> owner = BaseCheck.class;
                        byte firstByte = data[index];
                        first = (short) (255 - (firstByte | 0xff) + (OpaqueSeed.value(owner, firstByte) + 31)
                                | (data[(1 & index) * 2 + (1 ^ index)] & (OpaqueSeed.value(BaseCheck.class, -27) - 1954201173 ^ 0x8b85418e)) << 8);
                        int negIndex = -index;
                        int orTwo = negIndex | 2;
                        // The index expression reduces to index + 2, so second takes data[index +
                        // 2] as its low byte and data[index + 3] as its high byte.
                        second = (short) (data[orTwo - negIndex * 2 + (negIndex ^ 2 ^ orTwo)] & 0xff | (data[index + 3] & 0xff) << 8);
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
                        // For index 0 to 3 this position equals 2 * index, e.g. index 3 gives 0 *
                        // 2 + 2 * 3 = 6.
                        int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
                        int highByte = (key[index * 2 + ((OpaqueSeed.value(BaseCheck.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                                << ((OpaqueSeed.value(BaseCheck.class, -1) | 0xfdfffffe) - 1040108733 ^ 0xc2013349);
                        // (h ^ l) + (l & h) equals h | l, so the word joins the two bytes without
                        // carries.
                        keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
                        index++;
                        mask = ((OpaqueSeed.value(BaseCheck.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
                        base = -533943416;
                        state = base ^ mask;
                        continue;
                    }
                case -473033593:
                    {
                        int length = data.length;
                        int negIndex = -index;
                        int negLength = -length;
                        int orPart = negLength | negIndex;
                        // The target reduces to data.length - index; with length 10 the 2-byte
                        // tail is handled at index 2 (position 8, key[2]), then at index 1
                        // (position 9, key[1]).
                        data[orPart - negLength * 2 + (negLength ^ negIndex ^ orPart)] = (byte) (data[data.length - index] ^ key[index % 8]);
                        index--;
                        mask = FoldArith.compute(2, -3, 268567684, (OpaqueSeed.value(BaseCheck.class, -1) | 0x6d1bd13) & 0x468d5000);
                        base = 836032333;
                        state = base ^ mask;
                        continue;
                    }
                case 766056152:
                    if (index < 4) {
                        mask = BitArithQ.compute(1913346235, 2, -1913346236, 1);
                        base = -717449014;
                        state = base ^ mask;
                        continue;
                    }
                    state = 998066383;
                    continue;
                case 974072829:
                    // The tail holds 0 to 3 bytes; index now counts the bytes still to XOR.
                    index = data.length % 4;
                    state = 1734050766;
                    continue;
                case 998066383:
                    index = ((OpaqueSeed.value(BaseCheck.class, -1) | 0x12b95885) & 0x16208a48) - 1996488424 ^ 0x9f208b58;
                    // Rounds the length down to a multiple of 4, e.g. 10 becomes 8; the bytes past
                    // it belong to the tail.
                    blockLimit = data.length - data.length % 4;
                    state = -2143294076;
                    continue;
                case 1314339506:
                    return;
                case 1734050766:
                    // A zero-length tail returns at once.
                    state = index > 0 ? -473033593 : 1314339506;
                    continue;
                case 1771480224:
                    // Writes both words back little-endian over the four bytes just read, then
                    // steps to the next block.
                    data[index] = (byte) (first & 0xff);
                    data[index + 1] = (byte) (first >> 8 & 0xff);
                    data[2 + index] = (byte) (second & 0xff);
                    data[index + 3] = (byte) (second >> (OpaqueSeed.value(BaseCheck.class, -4) + 2092810517 ^ 0x7cbdc0fa) & 0xff);
                    index += 4;
                    state = -2143294076;
                    continue;
                case 2093236949:
                    // Alternates with the round case until 32 rounds are done for the current
                    // block.
                    state = round < 32 ? -2038999444 : 1771480224;
                    continue;
                default:
                    // Unlisted state values are remapped here instead of ending the loop.
                    mask = CombineArith.compute(45165696, 3, -MixArith.compute(45165696, -4, 1, -1811807712), 1);
                    base = -361272203;
                    state = base ^ mask;
                    continue;
            }
            state = 2093236949;
        }
    }
}
