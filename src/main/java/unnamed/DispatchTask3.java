/*
 * Runnable that hands a stored item to its DispatchHost, preparing it first and then dispatching
 * it with the stored timestamp and flag.
 */
package unnamed;

public final class DispatchTask3 implements Runnable {
    public final int kind;
    public final DispatchItem item;
    public final long timestamp;
    public final boolean flag;
    public final DispatchHost owner;

    public DispatchTask3(DispatchHost dispatchHost, DispatchItem dispatchItem, long j, boolean z, int i) {
        this.kind = i;
        this.item = dispatchItem;
        this.timestamp = j;
        this.flag = z;
        this.owner = dispatchHost;
    }

    @Override
    public final void run() {
        int i = this.kind;
        long j = this.timestamp;
        boolean z = this.flag;
        DispatchItem dispatchItem = this.item;
        DispatchHost dispatchHost = this.owner;
        // Both branches make the same calls, so kind does not change what runs here. Prepare
        // always precedes dispatch for the same item.
        switch (i) {
            case 0:
                dispatchHost.prepare(dispatchItem);
                dispatchHost.dispatch(dispatchItem, j, z);
                break;
            default:
                dispatchHost.prepare(dispatchItem);
                dispatchHost.dispatch(dispatchItem, j, z);
                break;
        }
    }
}
