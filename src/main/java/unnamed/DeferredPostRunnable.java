/*
 * Holds an owner entry, an index, a timestamp and a duration. When run, it dispatches event code
 * 1006 on the owner's listener, with a context built from the last period in that listener's queue
 * state.
 */
package unnamed;

/**
 * Dispatches event 1006 with the given values for the owner's last queued period.
 */
public final class DeferredPostRunnable implements Runnable  {
    
    public final EventDispatcherList.Entry owner;
    public final int index;
    public final long timestamp;
    public final long duration;

    public DeferredPostRunnable(EventDispatcherList.Entry owner, final int index, final long timestamp, final long duration) {
        this.owner = owner;
        this.index = index;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // The listener is cast without a check, so any listener that is not a RecyclerPresenter
        // throws ClassCastException.
        RecyclerPresenter here = (RecyclerPresenter) owner.listener;
        RecyclerPresenter.State immutableList = here.queueState;
        PeriodId lastPeriod = null;

        // An empty period list leaves lastPeriod null, and buildContext then receives null.
        if (!immutableList.periods.isEmpty()) {
            lastPeriod = (PeriodId) CollectionUtils.getLast(immutableList.periods);
        }

        Context2 eventContext = here.buildContext(lastPeriod);
        here.dispatch(eventContext, 1006, new SequencedCallback(eventContext, this.index, this.timestamp, this.duration));
    }
}
