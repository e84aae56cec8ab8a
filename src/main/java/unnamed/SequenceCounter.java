/*
 * Holds one shared AtomicInteger that starts at zero for thread-safe counting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
    public final AtomicInteger counter = new AtomicInteger();
}
