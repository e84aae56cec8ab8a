/*
 * An atomic counter that a lowers by one per call; AtomicInteger keeps concurrent decrements from
 * being lost.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class InFlightCounter extends xbf {
    public static final uaf smallPool = new uaf(3);
    public static final zd largePool = new zd(12);
    public final AtomicInteger count = new AtomicInteger();

    @Override
    public final void a() {
        this.count.decrementAndGet();
    }
}
