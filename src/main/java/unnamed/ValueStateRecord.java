/*
 * A snapshot state record holding an immutable list value plus count and version. assign copies
 * all three from another record under the global snapshot lock. create keeps only the value, so
 * the new record's count and version start at zero.
 */
package unnamed;

public final class ValueStateRecord extends StateRecord {
    public static final int $stable = 8;
    public int count;
    public int version;
    public ImmutableListApi value;

    public ValueStateRecord(long j, ImmutableListApi immutableListApi) {
        super(j);
        this.value = immutableListApi;
    }

    @Override // unnamed.StateRecord
    public final void assign(StateRecord stateRecord) {
        synchronized(SnapshotLock.lock) {
            // Throws NullPointerException on a null record, and the casts below require a
            // ValueStateRecord.
            stateRecord.getClass();
            this.value = ((ValueStateRecord)stateRecord).value;
            this.count = ((ValueStateRecord)stateRecord).count;
            this.version = ((ValueStateRecord)stateRecord).version;
        }
    }

    @Override // unnamed.StateRecord
    public final StateRecord create() {
        // Uses the current snapshot's id for the new record.
        return create(IdGenerator.currentSnapshot().getSnapshotId());
    }

    @Override // unnamed.StateRecord
    public final StateRecord create(long j) {
        return new ValueStateRecord(j, this.value);
    }
}
