/*
 * Specifies a cache node that links into three structures at once: a hash bucket chain through
 * getNext, a write-ordered doubly linked queue and an access-ordered one. Each queue has its own
 * timestamp, and the node also carries a replaceable value reference.
 */
package unnamed;

/**
 * An entry in a reference map.
 */
public interface CacheEntry {
    long getWriteTime();

    void setWriteTime(long time);

    CacheEntry getNextInWriteQueue();

    void setNextInWriteQueue(CacheEntry next);

    CacheEntry getPreviousInWriteQueue();

    void setPreviousInWriteQueue(CacheEntry previous);

    long getAccessTime();

    void setAccessTime(long time);

    CacheEntry getNextInAccessQueue();

    void setNextInAccessQueue(CacheEntry next);

    CacheEntry getPreviousInAccessQueue();

    void setPreviousInAccessQueue(CacheEntry previous);

    CacheEntry getNext();

    Object getKey();

    int getHash();

    CacheReference getValueReference();

    void setValueReference(CacheReference cacheReference);
}
