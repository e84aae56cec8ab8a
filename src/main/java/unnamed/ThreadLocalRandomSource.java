/*
 * RandomSource backed by the calling thread's ThreadLocalRandom, so each thread draws from its own
 * generator without shared locking.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public int nextInt2(int offset, int size) {
        // ThreadLocalRandom throws IllegalArgumentException unless offset is less than size; for
        // example, (3, 7) yields a value from 3 to 6.
        return ThreadLocalRandom.current().nextInt(offset, size);  // bound is exclusive here
    }

    @Override
    public long nextLong2(long offset, long size) {
        return ThreadLocalRandom.current().nextLong(offset, size);  // bound is exclusive here
    }

    @Override
    public Random getRandom() {
        // The returned instance belongs to the current thread and should not be passed to other
        // threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();

        return current;
    }
}
