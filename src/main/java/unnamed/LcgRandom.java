/*
 * Produces random longs from a linear congruential state kept in an AtomicLong. A process-wide
 * DEFAULT instance is seeded from SecureRandom and a random UUID.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class LcgRandom {
    public static final LcgRandom DEFAULT;
    public final UUID uuid;
    public final AtomicLong seed;

    static {
        // Disk reads are allowed on this thread only while DEFAULT is built; the finally block
        // restores the previous policy even if construction throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();

        try {
            DEFAULT = new LcgRandom(UUID.randomUUID(), new SecureRandom().nextLong());
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }

    }

    public LcgRandom(UUID uuid, long seedVal) {
        this.uuid = uuid;
        // The seed is XORed with the multiplier and masked to 48 bits before it is stored, the
        // same scramble java.util.Random applies.
        this.seed = new AtomicLong((seedVal ^ 25214903917L) & 281474976710655L);
    }

    // Advances the 48-bit LCG twice and joins the two upper halves into one long.
    public final long nextLong() {
        long orig, upd0, upd1;
        // The compareAndSet loop retries if another thread moved the seed in the meantime, so two
        // concurrent calls do not both consume the same state.
        do {
            orig = this.seed.get();
            upd0 = orig * 25214903917L + 11L & 281474976710655L;
            upd1 = upd0 * 25214903917L + 11L & 281474976710655L;
        } while(!this.seed.compareAndSet(orig, upd1));

        int upper = (int)(upd0 >>> 16), lower = (int)(upd1 >>> 16);
        return ((long)upper << 32) + lower;
    }
}
