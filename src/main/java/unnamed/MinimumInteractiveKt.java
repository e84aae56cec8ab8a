/*
 * Holds the default minimum interactive size, 48 by 48 dp. It also holds a static composition
 * local for its enforcement, which two getters return as the same instance.
 */
package unnamed;

public abstract class MinimumInteractiveKt {
    public static final long defaultMinimumInteractiveSize;
    public static final ProvidableLocal minimumInteractiveComponentEnforcementLocal = CompositionLocalFactory.staticCompositionLocalOf(new ServiceFactory(13));
    /**
     * An alias: both names refer to one local object.
     */
    public static final ProvidableLocal minimumTouchTargetEnforcementLocal = minimumInteractiveComponentEnforcementLocal;

    static {
        // Width and height use the same value, so the size is square.
        float f = Dp.constructor_impl(48.0F);
        defaultMinimumInteractiveSize = DpSizeFactory.DpSize_YgX7TsA(f, f);
    }

    public static final Modifier3 minimumInteractiveComponentSize(Modifier3 modifier3) {
        return modifier3.then(NullElement.INSTANCE);
    }

    public static final ProvidableLocal getLocalMinimumInteractiveComponentEnforcement() {
        return minimumInteractiveComponentEnforcementLocal;
    }

    /**
     * Empty body; it exists only to carry annotations for the getter of the same name.
     */
    public static void getLocalMinimumInteractiveComponentEnforcement$annotations() {
    }

    public static final ProvidableLocal getLocalMinimumTouchTargetEnforcement() {
        return minimumTouchTargetEnforcementLocal;
    }

    @Experimental
    public static void getLocalMinimumTouchTargetEnforcement$annotations() {
    }
}
