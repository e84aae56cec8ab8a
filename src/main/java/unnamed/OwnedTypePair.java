/*
 * A TypePair of two classes that also keeps a reference to the TypeMapOwner it belongs to.
 */
package unnamed;

public final class OwnedTypePair extends TypePair {
    public final TypeMapOwner owner;

    public OwnedTypePair(TypeMapOwner typeMapOwner, Class<?> cls, Class<?> cls2) {
        super(cls, cls2);
        this.owner = typeMapOwner;
    }
}
