/*
 * Wraps a ype by passing it to the qpe superclass and adds nothing more.
 */
package unnamed;

public final class TypedWrapper extends qpe {
    public TypedWrapper(ype wrapped) {
        super(wrapped);
    }
}
