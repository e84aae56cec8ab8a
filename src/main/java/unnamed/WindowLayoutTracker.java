/*
 * Receives WindowLayoutInfo updates, translates each into a PostureInfo with LayoutInfoAdapter,
 * and passes it to every registered listener. lastLayoutInfo and listeners are only read or
 * written under one ReentrantLock, so registration and updates never interleave.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements ValueConsumer, Consumer2 {
    public final Context context;
    public final ReentrantLock lock;
    public PostureInfo lastLayoutInfo;
    public final LinkedHashSet listeners;

    public WindowLayoutTracker(Context context) {
        context.getClass();
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    /**
     * Replays the last translated value before registering, inside the lock, so a listener gets
     * each value exactly once and misses none. Before the first update nothing is replayed.
     * Re-adding a listener leaves the set unchanged but replays the value again.
     */
    public final void addListener(ValueConsumer listener) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            PostureInfo layoutInfo = lastLayoutInfo;
            if (layoutInfo != null) {
                listener.accept(layoutInfo);
            }
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Throws ClassCastException unless given a WindowLayoutInfo and NullPointerException for null.
     */
    @Override
    public final void accept(Object newLayoutInfo) {
        WindowLayoutInfo newLayoutInfo2 = (WindowLayoutInfo) newLayoutInfo;
        newLayoutInfo2.getClass();
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            LayoutInfoAdapter postureMapper = LayoutInfoAdapter.INSTANCE;
            Context context = this.context;
            postureMapper.getClass();
            PostureInfo translated = LayoutInfoAdapter.translate(context, newLayoutInfo2);
            // Stored before notifying, so a listener added afterwards receives this same value.
            lastLayoutInfo = translated;
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ValueConsumer consumer = (ValueConsumer) it.next();
                consumer.accept(translated);
            }
        } finally {
            lock.unlock();
        }
    }
}
