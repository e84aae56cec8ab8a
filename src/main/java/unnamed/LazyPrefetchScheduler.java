package unnamed;

/**
 * Scheduler contract with three abstract operations (schedule, prefetch, cancel) that implementers
 * must all provide.
 */
public interface LazyPrefetchScheduler {
    @ExperimentalApi
    public static void getPrefetchScheduler$annotations() {
    }

    void schedulePrefetch(PrefetchItemProvider prefetchItemProvider, int i);

    void prefetchItem(PrefetchRequest prefetchRequest, float f, PrefetchCallback prefetchCallback);

    void cancelPrefetch(PrefetchRequest prefetchRequest, ColumnLayoutParams columnLayoutParams);
}
