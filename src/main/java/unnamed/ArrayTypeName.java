/*
 * Names an array type by appending "Array" to the descriptor's h() result once, at construction;
 * for example "Int" becomes "IntArray".
 */
package unnamed;

public final class ArrayTypeName extends qb6 {
    public final String arrayName;

    public ArrayTypeName(uga descriptor) {
        super(descriptor, null);
        this.arrayName = descriptor.h() + "Array";
    }

    @Override // unnamed.qb6
    public final String h() {
        return this.arrayName;
    }
}
