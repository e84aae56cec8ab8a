/*
 * Constants for an indicator: background opacity 0.24 and a minimum size of 4 dp, plus a singleton
 * INSTANCE created in the static initializer.
 */
package unnamed;

public final class IndicatorDefaults {
    public static final int $stable = 0;
    public static final float IndicatorBackgroundOpacity = 0.24f;
    public static final IndicatorDefaults INSTANCE;
    public static final float minimumSize = Dp.constructor_impl(4.0f);

    static {
        IndicatorDefaults indicatorDefaults = new IndicatorDefaults();
        INSTANCE = indicatorDefaults;
        new AnimationSpecWrapper(1.0f, 50.0f, Float.valueOf(0.001f));
    }
}
