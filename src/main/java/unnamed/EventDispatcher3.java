/*
 * Fans each event out to every registered holder, posting one runnable per listener onto that
 * holder's Handler through Bytes.postOrRun. The notify methods differ only in the runnable class
 * and the integer code they pass: 11 with a payload, 10 with an error, 1, 2 and 0 for the state
 * calls, and 4 with a progress value. The list is a CopyOnWriteArrayList, so each loop walks a
 * snapshot, and holders added or removed during a dispatch do not affect it.
 */
package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher3 {
    /**
     * The constructor stores the caller's list reference as it is, so holders the caller adds
     * later are seen by later dispatches.
     */
    public final CopyOnWriteArrayList listeners;
    public final int mode;
    public final Args sink;

    public EventDispatcher3() {
        // Default dispatcher with a fresh empty list, mode 0 and no sink.
        this(new CopyOnWriteArrayList(), 0, null);
    }

    public final void dispatchEvent(EventPayload eventPayload) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) iterator.next();
            EventSink sink2 = element.listener;
            // The same payload object is handed to the runnable of every listener.
            Bytes.postOrRun(element.handler, new DispatchRunnable(this, sink2, eventPayload, 11));
        }
    }

    public final void notifyStarted() {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) iterator.next();
            EventSink listener = element.listener;
            Bytes.postOrRun(element.handler, new StateRunnable(this, listener, 1));
        }
    }

    public final void notifyStopped() {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) iterator.next();
            EventSink listener = element.listener;
            Bytes.postOrRun(element.handler, new StateRunnable(this, listener, 2));
        }
    }

    public final void notifyProgress(int progress) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) iterator.next();
            EventSink listener = element.listener;
            Bytes.postOrRun(element.handler, new ProgressRunnable(this, listener, progress, 4));
        }
    }

    public final void notifyError(Exception eventError) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) iterator.next();
            EventSink listener = element.listener;
            Bytes.postOrRun(element.handler, new DispatchRunnable(this, listener, eventError, 10));
        }
    }

    public final void notifyCompleted() {
        Iterator localIterator = listeners.iterator();
        while (localIterator.hasNext()) {
            ListenerHolder element = (ListenerHolder) localIterator.next();
            EventSink listener = element.listener;
            Bytes.postOrRun(element.handler, new StateRunnable(this, listener, 0));
        }
    }

    public EventDispatcher3(CopyOnWriteArrayList listeners, int mode, Args sink) {
        this.listeners = listeners;
        this.mode = mode;
        this.sink = sink;
    }

    /**
     * Pairs a listener with the Handler that postOrRun is given for it.
     */
    public static final class ListenerHolder {
        public final Handler handler;
        public final EventSink listener;

        public ListenerHolder(Handler handler, EventSink listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
