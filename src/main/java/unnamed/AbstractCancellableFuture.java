/*
 * Reports cancellation by checking whether the inherited result field holds a CancelledMarker
 * instance.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends AbstractOperation implements CancellableFuture {

    @Override
    public final boolean isCancelled() {
        return this.result instanceof CancelledMarker;
    }
}
