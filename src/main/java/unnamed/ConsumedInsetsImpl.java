/*
 * Wraps a platform WindowInsets for the compat insets layer. Consume calls run on the platform
 * object and wrap its result in a new InsetsCompat, so this instance is left unchanged. Stable
 * insets are read once from the platform values and cached until replaced through setStableInsets.
 * The copy constructor carries the cached stable insets across, so a copy does not read them
 * again.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumedInsetsImpl extends BaseInsetsImpl {
    public CompatInsets stableInsets;

    public ConsumedInsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
        this.stableInsets = null;
    }

    public ConsumedInsetsImpl(InsetsCompat insetsCompat, ConsumedInsetsImpl consumedInsetsImpl) {
        super(insetsCompat, consumedInsetsImpl);
        this.stableInsets = null;
        this.stableInsets = consumedInsetsImpl.stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        return InsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.toWindowInsetsCompat(this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final CompatInsets getStableInsets() {
        // Lazily computed from the platform insets and cached
        if (this.stableInsets == null) {
            this.stableInsets = CompatInsets.of(this.platformInsets.getStableInsetLeft(), this.platformInsets.getStableInsetTop(), this.platformInsets.getStableInsetRight(), this.platformInsets.getStableInsetBottom());
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(CompatInsets compatInsets) {
        // Overwrites the cache; passing null makes the next getStableInsets read the platform
        // values again.
        this.stableInsets = compatInsets;
    }
}
