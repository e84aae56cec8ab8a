package unnamed;

/**
 * Adds no members; it only narrows the ListenableFuture type.
 */
public interface ProtoEntry extends ListenableFuture {
}
