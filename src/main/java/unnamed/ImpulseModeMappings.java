/*
 * Maps each VelocityTrackerStrategy ordinal to a switch case number: Impulse maps to 1, Lsq2 maps
 * to 2, and every other constant stays 0.
 */
package unnamed;

public abstract class ImpulseModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[VelocityTrackerStrategy.values().length];
        // NoSuchFieldError is swallowed so a missing enum constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            mapping[VelocityTrackerStrategy.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[VelocityTrackerStrategy.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
