package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter extends yoe {
    public final AtomicReference resultHolder;

    /**
     * The owner is not kept. Only the shared holder is stored.
     */
    public ResultWaiter(j2f owner, AtomicReference holder) {
        this.resultHolder = holder;
    }

    @Override
    public final void f0(List list) {
        AtomicReference holder = this.resultHolder;
        // store the result and wake up any thread waiting on the holder
        synchronized(holder) {
            holder.set(list);
            holder.notifyAll();
        }
    }
}
