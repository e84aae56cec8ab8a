/*
 * A WeakEntry that also holds a link to the next entry, so entries chain through getNext.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class NextWeakReference extends WeakEntry {

    public final WeakEntry next;

    public NextWeakReference(ReferenceQueue referenceQueue, Object obj, int i, WeakEntry next) {
        super(referenceQueue, obj, i);
        this.next = next;
    }

    @Override
    public final CleanupAction getNext() {
        return this.next;
    }
}
