/*
 * Future that cancels itself as it is constructed. The shared CANCELLED instance is null on
 * Android.
 */
package unnamed;

public final class CancelledFuture extends AbstractCancellableFuture {

    public static final CancelledFuture CANCELLED;

    static {
        CANCELLED = Platform.isAndroid ? null : new CancelledFuture();
    }

    public CancelledFuture() {
        cancel(false);
    }

}
