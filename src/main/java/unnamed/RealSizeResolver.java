/*
 * Supplies a fixed ProgressSource: c returns the stored size directly, and equality, hashing and
 * the string all depend on it alone.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements ConstraintsSource {
    public final ProgressSource size;

    public RealSizeResolver(ProgressSource progressSource) {
        this.size = progressSource;
    }

    /**
     * Returns the value without suspending, so the continuation is never used.
     */
    @Override
    public final Object c(Continuation continuation) {
        return this.size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RealSizeResolver)) {
            return false;
        }
        return Intrinsics2.areEqual(this.size, ((RealSizeResolver) other).size);
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + this.size + ")";
    }
}
