/*
 * Lazily builds a value and holds it through a SoftReference, so the garbage collector may clear
 * it and the next call then rebuilds it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.lang.ref.SoftReference;

public final class SoftReferenceCache {
    public volatile SoftReference cachedValue;

    public SoftReferenceCache() {
        this.cachedValue = new SoftReference(null);
    }

    public final synchronized Object getOrCreate(Function0 supplier) {
        Object value = this.cachedValue.get();
        // A supplier that returns null leaves nothing cached, so the supplier runs again on the
        // next call.
        if (value == null) {
            value = supplier.invoke();
            this.cachedValue = new SoftReference(value);
            return value;
        }

        return value;
    }
}
