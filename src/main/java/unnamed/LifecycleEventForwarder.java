/*
 * Adapts one of two static LifecycleRegistry helpers into a one-argument function. The registry
 * and owner are fixed at construction, and each map entry passed to invoke is forwarded together
 * with them.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

public final class LifecycleEventForwarder implements Function1 {
    public final int index;
    public final LifecycleRegistry registry;
    public final LifecycleOwner owner;

    public LifecycleEventForwarder(LifecycleRegistry lifecycleRegistry, LifecycleOwner lifecycleOwner, int i) {
        this.index = i;
        this.registry = lifecycleRegistry;
        this.owner = lifecycleOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        LifecycleRegistry lifecycleRegistry = this.registry;
        LifecycleOwner lifecycleOwner = this.owner;
        // The argument must be a Map.Entry; anything else fails with ClassCastException before the
        // switch.
        Map.Entry entry = (Map.Entry) obj;
        // Index 0 selects b, and every other index, including negatives, selects c.
        switch (i) {
            case 0:
                return LifecycleRegistry.b(lifecycleRegistry, lifecycleOwner, entry);
            default:
                return LifecycleRegistry.c(lifecycleRegistry, lifecycleOwner, entry);
        }
    }
}
