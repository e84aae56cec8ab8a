/*
 * Holds the ripple theme CompositionLocal, made with staticCompositionLocalOf from a
 * SelectorLambda default, and three fixed RippleAlpha sets of four alpha values each.
 */
package unnamed;

public abstract class RippleThemeKt {
    public static final ProvidableLocal localRippleTheme;
    public static final RippleAlpha pressedRippleAlpha = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
    public static final RippleAlpha focusedRippleAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    public static final RippleAlpha darkThemeRippleAlpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.1f);

    static {
        localRippleTheme = CompositionLocalFactory.staticCompositionLocalOf(new SelectorLambda(18));
    }

    /**
     * A synthetic accessor that gives other compiled code read access to the dark-theme alpha set.
     */
    public static final RippleAlpha access$getDarkThemeRippleAlpha$p() {
        return darkThemeRippleAlpha;
    }

    @Experimental
    public static void getLocalRippleTheme$annotations() {
    }

    public static final ProvidableLocal getLocalRippleTheme() {
        return localRippleTheme;
    }
}
