/*
 * Abstract indexed view of metadata entries and keys with a key lookup; empty() returns the same
 * shared instance each time.
 */
package unnamed;

public abstract class IndexedCollection {
    public static IndexedCollection empty() {
        return EmptyIndexedCollection.INSTANCE;
    }

    public abstract int size();

    public abstract MetadataKey entryAt(int index);

    public abstract Object keyAt(int index);

    public abstract Object indexOf(MetadataKey key);
}
