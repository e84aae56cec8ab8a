/*
 * Routes each access to a waiter node's thread and next link, and to the listener, value and
 * waiter slots, through one of the five AtomicReferenceFieldUpdater objects given to the
 * constructor. The two put methods write a node's next link or thread with lazySet. The three cas
 * methods pass the matching updater and the flags to AtomicHelper.compareAndSet and return its
 * answer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterQueue extends AbstractForwardingFuture {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterQueue(AtomicReferenceFieldUpdater threadUpdater,
                              AtomicReferenceFieldUpdater nextUpdater,
                              AtomicReferenceFieldUpdater stateUpdater,
                              AtomicReferenceFieldUpdater listenerUpdater,
                              AtomicReferenceFieldUpdater valueUpdater) {
        super(28);
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.stateUpdater = stateUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public void putNext(ThreadWaiterNode node, ThreadWaiterNode next) {
        // lazySet is an ordered write that other threads may not see at once, and it costs less
        // than a volatile set.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public void putThread(ThreadWaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public boolean casListeners(DebugFlags flags, ListenerNode expected, ListenerNode update) {
        return AtomicHelper.compareAndSet(this.listenerUpdater, flags, expected, update);
    }

    @Override
    public boolean casValue(DebugFlags flags, Object expected, Object update) {
        return AtomicHelper.compareAndSet(this.valueUpdater, flags, expected, update);
    }

    @Override
    public boolean casWaiters(DebugFlags flags, ThreadWaiterNode expected, ThreadWaiterNode update) {
        // The waiter list is swapped through stateUpdater, so the constructor's third argument
        // must be the updater for the waiter-list field.
        return AtomicHelper.compareAndSet(this.stateUpdater, flags, expected, update);
    }
}
