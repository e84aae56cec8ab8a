/*
 * Holds one shared ProvidableLocal, created once with a computed default from a
 * LoadStateKeySelector, and exposes it through a static getter.
 */
package unnamed;

public abstract class LocalActivityHolder {
    public static final ProvidableLocal LocalActivity = CompositionLocalFactory.compositionLocalWithComputedDefaultOf(new LoadStateKeySelector(26));

    public static final ProvidableLocal getLocalActivity() {
        return LocalActivity;
    }
}
