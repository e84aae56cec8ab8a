/*
 * Caps an action at ten uses per day. refresh reads a stored timestamp and an attempt count from
 * the CounterStore; if more than a day has passed it resets the attempts, and while the count is
 * under ten it increments it and saves a name/value pair decoded from byte arrays. Each call ends
 * by passing a fixed CheckResult to AbstractHandler's process. The private decodeBytes rewrites a
 * byte array in place with a key; the static initializer and refresh both rely on it.
 */
package com.zallador.talsec.security;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

@SuppressWarnings("unused")
public class LegacyExpiryChecker extends AbstractHandler {

  /**
   * Filled once at class load from a decoded, interned byte array.
   */
  public final static String decodedText;
  public final static int MAX_COUNT = 10;
  /**
   * One day in milliseconds; the attempt reset needs a gap larger than this.
   */
  public static final long DAY_MILLIS = 86400000L;

  /**
   * Holds the timestamp and attempt count; refresh is the only shown user.
   */
  public final CounterStore store;

  static {
    byte[] bytes = {};
    // The array is decoded in place, so the String is built afterwards.
    decodeBytes(bytes, new byte[]{});
    Charset charset = StandardCharsets.UTF_8;
    decodedText = new String(bytes, charset).intern();
  }

  public LegacyExpiryChecker(SecurityGuard guard, CheckListener listener, CounterStore store) {
    super(guard, listener);
    this.store = store;
  }

  @Override
  public void attachContext(Context context) {
    // nothing, we don't need context
  }

  public void refresh() {
    long currentTime = System.currentTimeMillis();
    // When no timestamp is stored, this is null and the reset step is skipped.
    Long lastTimestamp = store.readLong();

    if (lastTimestamp != null) {
      long diff = currentTime - lastTimestamp;
      // Example: a gap of 86,400,000 ms keeps the attempts, while 86,400,001 ms resets them.
      if (diff > DAY_MILLIS) {
        // reset counter after a day
        store.resetAttempts();
      }
    }

    Integer attempts = store.readAttempts();

    // Attempts 0 to 9 pass; the tenth increment brings the count to 10 and closes the branch.
    if (attempts < MAX_COUNT) {
      store.incrementAttempts();

      byte[] nameBytes = {};
      decodeBytes(nameBytes, new byte[]{});
      Charset charset = StandardCharsets.UTF_8;
      String name = new String(nameBytes, charset).intern();
      byte[] valueBytes = {};
      decodeBytes(valueBytes, new byte[]{});
      storeValue(name, new String(valueBytes, charset).intern());
    }

    // Runs on every call, including when the attempt limit is reached.
    super.process(new CheckResult(false, true, true));
  }

  // Decrypts the data in place: four-byte blocks in 32 rounds each, the remaining tail bytes XORed with the key.
  private static void decodeBytes(byte[] bytes, byte[] key) {
    int seed = ClassKey.derive(LegacyExpiryChecker.class, -1);
    int blockEnd = (seed | 0x954fecc5) - ((0x14decc5 | seed) ^ 0x9402a001) + 537399298 ^ 0xb40ab003;
    short[] keyWords = null;
    // Entry state of the dispatch loop; cases that break combine next and mask by XOR into the
    // following state.
    int state = -1740520186;
    int index = 0;
    short sum = 0;
    short low = 0;
    short high = 0;
    // Continuing this label resets round to 0, so each block gets its own 32 rounds.
    outer:
    while (true) {
      int round = 0;
      while (true) {
        int next;
        int mask;
        switch (state) {
          case -2143294076:
            state = index < blockEnd ? -1809249287 : 974072829;
            continue;
          case -2038999444: {
            // Mixes low, sum and keyWords[2] and [3] into high, then high, sum and keyWords[0] and
            // [1] into low.
            int t1 = (short) ((low << ShiftOp.apply(-1985986387, 2, -1985986391, -1985986387)) + keyWords[2]) ^ low + sum;
            short k3 = keyWords[3];
            int t2 = -(low >>> 5);
            int t3 = t2 | k3;
            int t4 = t3 - t2 * 2 + (t2 ^ k3 ^ t3);
            int t5 = -(t4 - t1 - (t4 | ~t1) * 2 - 2);
            high = (short) SumOp.apply(high, 3, -(TermOp.apply(high, -4, 1, t5) | t5 & 2), 1);
            low -= (short) ((high << 4) + keyWords[0]) ^ (sum | high) - (~high & 0x20 & sum) + ((0x20 | high) & sum)
                ^ (high >>> 5) + keyWords[1];
            sum -= 40503;
            round++;
            state = 2093236949;
            continue;
          }
          case -1809249287: {
            Class<LegacyExpiryChecker> type = LegacyExpiryChecker.class;
            byte first = bytes[index];
            int t1 = 255 - (first | 0xff) + (ClassKey.derive(type, first) + 32);
            low = (short) ((bytes[(1 & index) * 2 + (1 ^ index)] & (ClassKey.derive(LegacyExpiryChecker.class, -1) - 1954201198 ^ 0x8b85418e))
                << 8 | t1);
            int t2 = -index;
            int t3 = t2 | 2;
            // Reads bytes[index + 2] as the low byte and bytes[index + 3] as the high byte; t3 - 2
            // * t2 + (t2 ^ 2 ^ t3) equals 2 - t2, which is index + 2.
            high = (short) (bytes[t3 - t2 * 2 + (t2 ^ 2 ^ t3)] & 0xff | (bytes[index + 3] & 0xff) << 8);
            sum = -14624;
            state = 2093236949;
            continue outer;
          }
          case -1740520186:
            keyWords = new short[4];
            state = 766056152;
            index = 0;
            continue;
          case -1489518479: {
            // Equals key[2 * index]: index 1 gives 2 * 1 + 0 = 2.
            int lowByte = key[(~index & 2) * (~2 & index) + (2 & index) * (2 | index)] & 0xff;
            int highByte = (key[index * 2 + ((ClassKey.derive(LegacyExpiryChecker.class, -1) | 0xfff7dfff) - -67642971 ^ 0x408265b)] & 0xff)
                << ((ClassKey.derive(LegacyExpiryChecker.class, -1) | 0xfdfffffe) - 1040108734 ^ 0xc2013349);
            keyWords[index] = (short) ((highByte ^ lowByte) + (lowByte & highByte));
            index++;
            next = ((ClassKey.derive(LegacyExpiryChecker.class, -1) | 0xf60b90ce) & 0x4505ac40) - 2004872944;
            mask = -533943416;
            break;
          }
          case -473033593: {
            int length = bytes.length;
            int t1 = -index;
            int t2 = -length;
            int t3 = t2 | t1;
            // Targets bytes[length - index]: for length 7 and a tail of 3, bytes 4, 5 and 6 are
            // XORed with key[3], key[2] and key[1].
            bytes[t3 - t2 * 2 + (t2 ^ t1 ^ t3)] = (byte) (bytes[bytes.length - index] ^ key[index % 8]);
            index--;
            next = CountOp.apply(0, -1, 268567684, (ClassKey.derive(LegacyExpiryChecker.class, -1) | 0x6d1bd13) & 0x468d5000);
            mask = 836032333;
            break;
          }
          case 766056152:
            // Four key words must exist before block processing starts.
            if (index < 4) {
              next = StateOp.apply(1913346235, 2, -1913346236, 1);
              mask = -717449014;
              break;
            }
            state = 998066383;
            continue;
          case 974072829:
            index = bytes.length % 4;
            state = 1734050766;
            continue;
          case 998066383:
            index = ((ClassKey.derive(LegacyExpiryChecker.class, -1) | 0x12b95885) & 0x16208a48) - 1996488432 ^ 0x9f208b58;
            // Rounds the length down to a multiple of four, e.g. 7 becomes 4.
            blockEnd = bytes.length - bytes.length % 4;
            state = -2143294076;
            continue;
          case 1314339506:
            return;
          case 1734050766:
            state = index > 0 ? -473033593 : 1314339506;
            continue;
          case 1771480224:
            // Stores the mixed halves back little-endian into the block just read.
            bytes[index] = (byte) (low & 0xff);
            bytes[index + 1] = (byte) (low >> 8 & 0xff);
            bytes[2 + index] = (byte) (high & 0xff);
            bytes[index + 3] = (byte) (high >> (ClassKey.derive(LegacyExpiryChecker.class, -1) + 2092810515 ^ 0x7cbdc0fa) & 0xff);
            index += 4;
            state = -2143294076;
            continue;
          case 2093236949:
            // Each block gets 32 rounds before being written back.
            state = round < 32 ? -2038999444 : 1771480224;
            continue;
          default:
            next = SumOp.apply(45165696, 3, -TermOp.apply(45165696, -4, 1, -1811807712), 1);
            mask = -361272203;
            break;
        }
        state = mask ^ next;
      }
    }
  }
}
