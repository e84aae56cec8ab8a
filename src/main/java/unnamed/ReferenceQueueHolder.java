/*
 * Segment that owns its own reference queue. drainQueue discards queued references until poll
 * returns null, and processQueue passes the queue to the inherited drainReferences.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueHolder extends Segment {
  public final ReferenceQueue referenceQueue = new ReferenceQueue<>();

  public ReferenceQueueHolder(SegmentOwner owner, int i) {
    super(owner, i);
  }

  @Override
  public final void drainQueue() {
    while (true) {
      if (referenceQueue.poll() == null) {
        return;
      }
    }
  }

  @Override
  public final void processQueue() {
    drainReferences(referenceQueue);
  }

  @Override
  public final Segment self() {
    return this;
  }

}
