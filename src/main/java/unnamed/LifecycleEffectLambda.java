/*
 * Captures the arguments of a lifecycle effect call so that it can be run again later with a fresh
 * composer and an int. invoke unpacks its two arguments and forwards them, together with the seven
 * stored values, to LifecycleEffectKt.d when variant is 0 and to LifecycleEffectKt.k for any other
 * value.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectLambda implements SuspendFunction2 {
    // Selects which effect function is invoked
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final LifecycleOwner lifecycleOwner;
    public final EffectBlock effects;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * variant is the last constructor parameter but is stored first. It is fixed for the life of
     * the object, so each instance always calls the same target.
     */
    public LifecycleEffectLambda(Object first, Object second, Object third, LifecycleOwner lifecycleOwner, EffectBlock effects, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * obj must be a ComposerContext and obj2 a non-null Integer. Otherwise the cast throws
     * ClassCastException, or unboxing a null obj2 throws NullPointerException, before either
     * target runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return LifecycleEffectKt.d(this.first, this.second, this.third, this.lifecycleOwner, this.effects, this.changedFlags, this.defaultFlags, (ComposerContext) obj, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.k(this.first, this.second, this.third, this.lifecycleOwner, this.effects, this.changedFlags, this.defaultFlags, (ComposerContext) obj, ((Integer) obj2).intValue());
        }
    }
}
