/*
 * A snapshot-aware mutable long. Each value lives in a LongRecord tagged with a snapshot id, and
 * records chain through next. Reads and writes go through IdGenerator, which picks the record for
 * the current snapshot. Writing an unchanged value does nothing. A changed value is written under
 * the global lock and then reported. A merge succeeds only when both compared records hold the
 * same value.
 */
package unnamed;

public class SnapshotMutableLongState extends BitFlagHolder implements MutableLongState, ValueSource {
    public static final int $stable = 0;
    public LongRecord record;

    public static final class LongRecord extends StateRecord {
        public long value;

        @Override
        public final void assign(StateRecord stateRecord) {
            stateRecord.getClass();
            this.value = ((LongRecord) stateRecord).value;
        }

        @Override
        public final StateRecord newRecord() {
            return newRecord(IdGenerator.currentSnapshot().getId());
        }

        @Override
        public final StateRecord newRecord(long j) {
            return new LongRecord(j, this.value);
        }

        public LongRecord(long j, long j2) {
            super(j);
            this.value = j2;
        }
    }

    public SnapshotMutableLongState(long j) {
        Snapshot currentSnapshot = IdGenerator.currentSnapshot();
        LongRecord longRecord = new LongRecord(currentSnapshot.getId(), j);
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            // Outside the global snapshot, a second record is chained behind the first. It is
            // tagged with the id from LongArrays.toSnapshotId(1) and holds the same initial value.
            longRecord.next = new LongRecord(LongArrays.toSnapshotId(1), j);
        }
        this.record = longRecord;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Only the second and third records are compared. With values 5 and 5 the second record is
        // returned; with 5 and 7 the result is null and no merged record is produced.
        if (((LongRecord) stateRecord2).value == ((LongRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final MutationPolicy getSource() {
        return ComposeStateFactory.structuralEqualityPolicy();
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        this.record = (LongRecord) stateRecord;
    }

    public final long getValue() {
        return IdGenerator.readable(this.record, this).value;
    }

    @Override
    public final StateRecord getRecord() {
        return this.record;
    }

    public final void setValue(long j) {
        Snapshot currentSnapshot;
        LongRecord longRecord = IdGenerator.current(this.record);
        // An equal value returns without locking or notifying, so setting 3 while the current
        // value is 3 writes nothing.
        if (longRecord.value != j) {
            LongRecord longRecord2 = this.record;
            // The snapshot is read and the record is written inside the same lock, so the snapshot
            // later passed to notifyWrite is the one that was written. Notification happens after
            // the lock is released.
            synchronized (IdGenerator.getLock()) {
                Snapshot.Companion.getClass();
                currentSnapshot = IdGenerator.currentSnapshot();
                IdGenerator.overwritableRecord(longRecord2, this, currentSnapshot, longRecord).value = j;
            }
            IdGenerator.notifyWrite(currentSnapshot, this);
        }
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + IdGenerator.current(this.record).value + ")@" + hashCode();
    }
}
