/*
 * Holds an int state, shared through a lazily created singleton, and notifies listener holders
 * when it changes. The constructor sends a startup task with the first caller's context to a
 * background executor. setState prunes holders, updates the value under stateLock, then posts a
 * DispatchRunnable for each holder onto that holder's own executor, outside the lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class StateNotifier {
    public static StateNotifier instance;
    public final CopyOnWriteArrayList listeners;
    public final Object stateLock;

    public int state;
    public final Executor executor = BackgroundExecutors.get();

    /**
     * False until the first setState, so that first call notifies even if the value equals the
     * initial 0.
     */
    public boolean initialized = false;

    public static synchronized void resetForTests() {
        instance = null;
    }

    public StateNotifier(Context context) {
        this.listeners = new CopyOnWriteArrayList();
        this.stateLock = new Object();
        this.state = 0;
        this.executor.execute(new MultiTaskRunnable(11, this, context));
    }

    public static synchronized StateNotifier getInstance(Context context) {
        StateNotifier stateNotifier = instance;
        if (stateNotifier == null) {
            stateNotifier = new StateNotifier(context);
            instance = stateNotifier;
        }
        return stateNotifier;
    }

    public final int getState() {
        synchronized (this.stateLock) {
            return this.state;
        }
    }

    public final void setState(int i) {
        CopyOnWriteArrayList listeners = this.listeners;
        // Drop holders whose listener has been garbage collected
        for (ListenerHolder listenerHolder : (CopyOnWriteArrayList<ListenerHolder>) listeners) {
            if (listenerHolder.a.get() == null) {
                listeners.remove(listenerHolder);
            }
        }
        Iterator it;
        synchronized (this.stateLock) {
            if (this.initialized && this.state == i) {
                return;
            }
            this.initialized = true;
            this.state = i;
            // CopyOnWriteArrayList iterators are snapshots, so this fixes which holders hear of
            // this value while dispatch runs unlocked.
            it = this.listeners.iterator();
        }
        while (it.hasNext()) {
            ListenerHolder listenerHolder = (ListenerHolder) it.next();
            listenerHolder.b.execute(new DispatchRunnable(listenerHolder, 13));
        }
    }
}
