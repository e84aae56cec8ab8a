/*
 * Singleton DelayScheduler that delegates to MainThreadPoster. schedule returns the handle from
 * postDelayed, and cancel passes that same handle to removePost.
 */
package unnamed;

public final class MainHandlerScheduler implements DelayScheduler {
    public static final MainHandlerScheduler INSTANCE = new MainHandlerScheduler();

    @Override
    public final void cancel(Object handle) {
        MainThreadPoster.removePost(handle);
    }

    @Override
    public final Object schedule(long delayMillis, SwitchedBlockFunction block) {
        return MainThreadPoster.postDelayed(delayMillis, block);
    }
}
