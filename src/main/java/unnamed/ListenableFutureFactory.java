/*
 * Final ListenableFutureBase subtype; create() returns a new instance each call.
 */
package unnamed;

public final class ListenableFutureFactory extends ListenableFutureBase {
    public static <V> ListenableFutureFactory create() {
        return new ListenableFutureFactory();
    }
}
