/*
 * Factory for a cancellable-future subclass; each create call returns a new object.
 */
package unnamed;

public final class EmptyList extends AbstractCancellableFuture {
    public static <V> EmptyList create() {
        return new EmptyList();
    }
}
