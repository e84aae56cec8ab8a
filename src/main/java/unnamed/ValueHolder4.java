/*
 * Fixed cache reference that holds its value in a final field. It always reports active, never
 * recycled, size 1 and no resource, ignores setResource, and returns the value from both get and
 * getKey.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValueHolder4 implements CacheReference {

    public final Object value;

    public ValueHolder4(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isRecycled() {
        return false;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public final void setResource(@Nullable Object resource) {
    }

    @Nullable
    @Override
    public final CacheEntry getResource() {
        return null;
    }

    @NotNull
    @Override
    public final CacheReference withQueue(@NotNull ReferenceQueue queue, @NotNull Object key, @NotNull CacheEntry valueWeigher) {
        // The queue, key and weigher are not used, so this same object serves every queue.
        return this;
    }

    @NotNull
    @Override
    public final Object getKey() {
        return this.value;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @NotNull
    @Override
    public final Object get() {
        return this.value;
    }
}
