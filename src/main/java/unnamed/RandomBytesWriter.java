/*
 * Overwrites arrays in place with random content. Every call shares one Random seeded from the
 * current time in milliseconds.
 */
package unnamed;

import java.util.Date;
import java.util.Random;

public final class RandomBytesWriter {
    public static final Random RANDOM = new Random(new Date().getTime());

    public static void rewriteWithRandomness(char[] value) {
        for (int i = 0; i < value.length; i++) {
            // random lowercase letter 'a'..'z'
            value[i] = (char) (RANDOM.nextInt(26) + 97);
        }
    }

    /**
     * Unlike the char overload, a null byte array is skipped instead of failing.
     */
    public static void rewriteWithRandomness(byte[] value) {
        if (value != null) {
            RANDOM.nextBytes(value);
        }
    }
}
