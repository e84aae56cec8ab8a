/*
 * Provides one shared instance and a constant $stable value of zero.
 */
package unnamed;

public final class StabilityHolder {
    public static final StabilityHolder INSTANCE = new StabilityHolder();
    public static final int $stable = 0;
}
