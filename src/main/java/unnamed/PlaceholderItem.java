/*
 * A final subclass that adds nothing to AbstractCancellableFuture.
 */
package unnamed;

public final class PlaceholderItem extends AbstractCancellableFuture {}
