/*
 * A modifier node that reports one shared static key as its value for every instance, while
 * keeping the owner it was built with.
 */
package unnamed;

public final class CoroutineKeyHolder extends ModifierNode implements ValueProvider {
    public final LabelProvider owner;
    public static final Key2 TraverseKey = new Key2(null);

    public CoroutineKeyHolder(LabelProvider owner) {
        this.owner = owner;
    }

    @Override
    public Object getValue() {
        return TraverseKey;
    }

    public static final class Key2 {
        public Key2(ConstructorMarker marker) {
        }
    }
}
