/*
 * Snapshot state record holding a StateObject and an int value. create makes a record for the
 * current or a given snapshot id that carries the same state object, and assign copies both fields
 * from another record.
 */
package unnamed;

public final class UndoableStateRecord extends StateRecord {
    public static final int $stable = 8;
    public StateObject state;
    public int value;

    public UndoableStateRecord(long j, StateObject stateObject) {
        super(j);
        this.state = stateObject;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        synchronized (ModificationTracker.lock) {
            stateRecord.getClass();
            // The cast requires the other record to be an UndoableStateRecord, and both fields are
            // copied under the shared lock.
            this.state = ((UndoableStateRecord) stateRecord).state;
            this.value = ((UndoableStateRecord) stateRecord).value;
        }
    }

    @Override
    public final StateRecord create() {
        // value is not carried over, so the new record starts at 0.
        return new UndoableStateRecord(IdGenerator.currentSnapshot().getSnapshotId(), this.state);
    }

    @Override
    public final StateRecord create(long j) {
        return new UndoableStateRecord(j, this.state);
    }
}
