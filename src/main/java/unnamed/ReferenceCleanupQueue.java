/*
 * Owns a ReferenceQueue. clearQueues polls and discards queued references until none remain, while
 * drainQueues hands the queue to the base class's drainReferenceQueue; self returns this.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleanupQueue extends ReferenceHolderBase {
   public final ReferenceQueue referenceQueue = new ReferenceQueue();

   public ReferenceCleanupQueue(Registry registry, int capacity) {
      super(registry, capacity);
   }

   public final void clearQueues() {
      while (this.referenceQueue.poll() != null) {
      }
   }

   public final void drainQueues() {
      this.drainReferenceQueue(this.referenceQueue);
   }

   public final ReferenceHolderBase self() {
      return this;
   }
}
