/*
 * Extends a strong cache entry with one pair of queue links and one timestamp. These serve either
 * the access queue or the write queue, depending on variant. Each getter and setter checks the
 * variant: the matching queue uses the local fields, and the other queue falls through to the
 * parent. Because next, previous and accessTime are shared, a variant-1 entry keeps its write time
 * in the field named accessTime. Any variant other than 0 or 1 uses the parent for every accessor.
 */
package unnamed;

// Variant 0 keeps access-order links and time, variant 1 keeps write-order links and time.
public final class LocalCacheEntry extends StrongCacheEntry {
    public final int variant;
    /**
     * Next link in whichever queue the variant selects.
     */
    public CacheEntry next;

    public CacheEntry previous;

    /**
     * Volatile, so a time written on one thread is seen by readers on other threads without a
     * lock. It holds the access time for variant 0 and the write time for variant 1.
     */
    public volatile long accessTime;

    public LocalCacheEntry(Object key, int i, CacheEntry cacheEntry, int variant) {
        super(key, i, cacheEntry);
        this.variant = variant;
    }

    @Override
    public long getAccessTime() {
        switch (this.variant) {
            case 0:
                return this.accessTime;
            default:
                // Variants other than 0 keep no local access time, so the parent supplies it.
                return super.getAccessTime();
        }
    }

    @Override
    public CacheEntry getNextInAccessQueue() {
        switch (this.variant) {
            case 0:
                return this.next;
            default:
                return super.getNextInAccessQueue();
        }
    }

    @Override
    public CacheEntry getNextInWriteQueue() {
        switch (this.variant) {
            // Variant 1 owns the local links for the write queue, so its next pointer comes from
            // the shared field.
            case 1:
                return this.next;
            default:
                return super.getNextInWriteQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInAccessQueue() {
        switch (this.variant) {
            case 0:
                return this.previous;
            default:
                return super.getPreviousInAccessQueue();
        }
    }

    @Override
    public CacheEntry getPreviousInWriteQueue() {
        switch (this.variant) {
            case 1:
                return this.previous;
            default:
                return super.getPreviousInWriteQueue();
        }
    }

    @Override
    public long getWriteTime() {
        switch (this.variant) {
            case 1:
                // Variant 1 reuses the accessTime field: setWriteTime(5) followed by getWriteTime
                // returns 5.
                return this.accessTime;
            default:
                return super.getWriteTime();
        }
    }

    @Override
    public void setAccessTime(long time) {
        switch (this.variant) {
            case 0:
                this.accessTime = time;
                return;
            default:
                super.setAccessTime(time);
        }
    }

    @Override
    public void setNextInAccessQueue(CacheEntry cacheEntry) {
        // Only variant 0 stores access-queue links locally; other variants hand the link to the
        // parent.
        switch (this.variant) {
            case 0:
                this.next = cacheEntry;
                return;
            default:
                super.setNextInAccessQueue(cacheEntry);
        }
    }

    @Override
    public void setNextInWriteQueue(CacheEntry cacheEntry) {
        switch (this.variant) {
            case 1:
                this.next = cacheEntry;
                return;
            default:
                super.setNextInWriteQueue(cacheEntry);
        }
    }

    @Override
    public void setPreviousInAccessQueue(CacheEntry cacheEntry) {
        switch (this.variant) {
            case 0:
                this.previous = cacheEntry;
                return;
            default:
                super.setPreviousInAccessQueue(cacheEntry);
        }
    }

    @Override
    public void setPreviousInWriteQueue(CacheEntry cacheEntry) {
        switch (this.variant) {
            case 1:
                this.previous = cacheEntry;
                return;
            default:
                super.setPreviousInWriteQueue(cacheEntry);
        }
    }

    @Override
    public void setWriteTime(long time) {
        switch (this.variant) {
            case 1:
                // Any variant other than 1 delegates here, which leaves the local field for
                // variant 0's access time.
                this.accessTime = time;
                return;
            default:
                super.setWriteTime(time);
        }
    }
}
