/*
 * Future that a caller completes at most once through tryComplete.
 */
package unnamed;

public final class CompletableOp extends DebugFlags {
    public static CompletableOp create() {
        return new CompletableOp();
    }

    public final boolean tryComplete(Object value) {
        // A null result is stored as the NULL_VALUE marker, because null in the field means not
        // yet done. Only the first successful swap wins.
        if (ATOMIC_HELPER.casValue(this, (Object)null, value == null ? DebugFlags.NULL_VALUE : value)) {
            complete(this);
            return true;
        } else {
            return false;
        }
    }
}
