package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
public final class OptionalPair {

    public static final int $stable = 0;
    public final Function1 first;
    public final Function1 second;

    // Each set bit of mask leaves the matching argument at its default of null.
    public OptionalPair(Function1 first, Function1 second, int mask, DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? null : first,
                (mask & 2) != 0 ? null : second);
    }

    /**
     * Either function may be null.
     */
    public OptionalPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    public OptionalPair() {
        // Mask 3 sets bits 1 and 2, so both first and second are null.
        this(null, null, 3, null);
    }

}
