/*
 * Weak reference that carries a cleanup entry and is enqueued on its ReferenceQueue. reregister
 * builds a fresh reference to the same referent on another queue with a new entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryRef extends WeakReference implements Cleanable {
  public final CleanupAction entry;

  public WeakEntryRef(ReferenceQueue queue, Object ref, CleanupAction entry) {
    super(ref, queue);
    this.entry = entry;
  }

  @Override
  public final Cleanable reregister(ReferenceQueue queue, CleanupHandle entry) {
    // If the referent was already collected, get() returns null and the new reference starts
    // cleared.
    return new WeakEntryRef(queue, this.get(), entry);
  }

  @Override
  public final CleanupAction getEntry() {
    return this.entry;
  }
}
