/*
 * Holds an enabled flag, an interaction source and an indication in final fields. The constructor
 * taking a mask applies defaults the Kotlin way: bit 1 resets enabled to false, bit 2 resets
 * interactionSource to null, and bit 4 resets indication to null.
 */
package unnamed;

public final class ToggleParams {
    public static final int $stable = 8;

    public final boolean enabled;

    public final SuspendFunction2 indication;

    public final Supplier2 interactionSource;

    public ToggleParams() {
        // Mask 7 sets all three bits, giving false, null and null.
        this(false, (Supplier2)null, (SuspendFunction2)null, 7, (DefaultConstructorMarker)null);
    }

    public ToggleParams(boolean enabled, Supplier2 interactionSource, SuspendFunction2 indication) {
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.indication = indication;
    }

    public ToggleParams(boolean enabled, Supplier2 interactionSource, SuspendFunction2 indication, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? null : interactionSource, (mask & 4) != 0 ? null : indication);
    }

}
