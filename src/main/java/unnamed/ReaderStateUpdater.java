/*
 * Deferred action that, when invoked, clears the owner's refresh flag and stores the start and end
 * timestamps in its state. It then hands that state to the data source's callback, if one is set.
 */
package unnamed;

public final class ReaderStateUpdater implements Supplier2 {
    public final DensityScope owner;
    public final long startTime;
    public final long endTime;
    public final DataSourceHolder dataSource;

    public ReaderStateUpdater(DensityScope owner, long startTime, long endTime, DataSourceHolder dataSource) {
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        long endTime = this.endTime;
        DensityScope owner = this.owner;
        long startTime = this.startTime;
        DensityScope.Companion companion = DensityScope.Companion;
        owner.getState().refresh = false;
        owner.getState().startTimestamp = startTime;
        owner.getState().endTimestamp = endTime;
        // The callback is looked up at call time, so one set after construction is still used;
        // with none set, the state is updated silently.
        ValueCallback callback = this.dataSource.source.getCallback();
        if (callback != null) {
            callback.invoke(owner.getState());
        }

        return UnitResult.INSTANCE;
    }
}
