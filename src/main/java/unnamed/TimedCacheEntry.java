/*
 * Cache entry that records when it was last read and written. It links itself into two doubly
 * linked queues, one ordered by access and one by write. Key, hash and chain link go to
 * AbstractCacheEntry, and each method here only reads or stores one field.
 */
package unnamed;

public final class TimedCacheEntry extends AbstractCacheEntry {
   /**
    * The times are volatile, so a stamp written by one thread is seen by others; the queue links
    * below are plain fields.
    */
   public volatile long accessTime;
   public volatile long writeTime;
   public CacheEntry nextInAccessQueue;
   public CacheEntry previousInAccessQueue;
   public CacheEntry nextInWriteQueue;
   public CacheEntry previousInWriteQueue;

   public final long getAccessTime() {
      return this.accessTime;
   }

   public final CacheEntry getNextInAccessQueue() {
      return this.nextInAccessQueue;
   }

   public final CacheEntry getNextInWriteQueue() {
      return this.nextInWriteQueue;
   }

   public final CacheEntry getPreviousInAccessQueue() {
      return this.previousInAccessQueue;
   }

   public final CacheEntry getPreviousInWriteQueue() {
      return this.previousInWriteQueue;
   }

   public final long getWriteTime() {
      return this.writeTime;
   }

   public final void setAccessTime(long time) {
      this.accessTime = time;
   }

   /**
    * Setters change only this entry's link; the caller must set the neighbour's matching previous
    * or next link.
    */
   public final void setNextInAccessQueue(CacheEntry next) {
      this.nextInAccessQueue = next;
   }

   public final void setNextInWriteQueue(CacheEntry next) {
      this.nextInWriteQueue = next;
   }

   public final void setPreviousInAccessQueue(CacheEntry previous) {
      this.previousInAccessQueue = previous;
   }

   public final void setPreviousInWriteQueue(CacheEntry previous) {
      this.previousInWriteQueue = previous;
   }

   public final void setWriteTime(long time) {
      this.writeTime = time;
   }

   public TimedCacheEntry(Object key, int hash, CacheEntry next) {
      super(key, hash, next);
   }
}
