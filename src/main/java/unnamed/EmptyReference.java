/*
 * Cleanable that refers to nothing. get and getCleanupAction return null, clear does nothing, and
 * copy always throws ClassCastException instead of producing a copy.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class EmptyReference implements Cleanable {
    public EmptyReference() {}

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final void clear() {}

    @Override
    public final Cleanable copy(ReferenceQueue queue, CleanupHandle handle) {
        throw new ClassCastException();
    }

    @Override
    public final CleanupAction getCleanupAction() {
        return null;
    }
}
