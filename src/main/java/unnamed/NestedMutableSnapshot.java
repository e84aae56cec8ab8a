/*
 * Child snapshot that merges its changes into a parent snapshot rather than publishing them
 * globally. The constructor registers it as active with the parent. Dispose or apply unregisters
 * it once. Apply, under the IdGenerator lock, merges the modified set, moves the parent's id
 * forward when needed, and hands over invalid ids, previous ids and pinned snapshots.
 * Apply-observers are notified only after the lock is released.
 */
package unnamed;

import java.util.Map;

public final class NestedMutableSnapshot extends SelectInstance2 {
    public static final int $stable = 8;
    public final SelectInstance2 parent;
    /**
     * Guards nestedDeactivated so the parent hears it at most once, whichever of dispose or apply
     * runs first.
     */
    public boolean flushed;

    public NestedMutableSnapshot(long j, LongSet longSet, Function1 readObserver, Function1 writeObserver, SelectInstance2 parentSnapshot) {
        super(j, longSet, readObserver, writeObserver);
        this.parent = parentSnapshot;
        // The parent counts this child as active until dispose or a successful apply reports it
        // deactivated.
        parentSnapshot.nestedActivated();
    }

    @Override
    public final void dispose() {
        // A snapshot that is already disposed skips everything, so calling dispose again has no
        // effect.
        if (!this.disposed) {
            super.dispose();
            if (!this.flushed) {
                this.flushed = true;
                this.parent.nestedDeactivated();
            }
        }
    }

    @Override
    public final SnapshotApplyResult apply() {
        SelectInstance2 parentSnapshot = this.parent;
        // Fails without merging if the parent has already been applied or disposed, because the
        // changes would have nowhere to go.
        if (parentSnapshot.applied || parentSnapshot.disposed) {
            return new SnapshotApplyResult.Failure(this);
        }
        long j = this.snapshotId;
        MutableScatterSet scatterSet = this.modified;
        // Optimistic merges are computed before the lock is taken, and only when there is a
        // modified set.
        Map map = scatterSet != null ? IdGenerator._access$optimisticMerges(this.parent.getSnapshotId(), this, this.parent.getInvalid()) : null;
        synchronized (IdGenerator.getLock()) {
            IdGenerator._access$validateOpen(this);
            // With no modifications the snapshot is just closed, with no conflict check against
            // the parent.
            if (scatterSet == null || scatterSet.size == 0) {
                closeLocked();
            } else {
                // Conflicts are checked against the parent's id and invalid set. Any non-Success
                // result returns at once, leaving applied false and the parent still counting this
                // child as active.
                SnapshotApplyResult result = applyLocked(this.parent.getSnapshotId(), scatterSet, map, this.parent.getInvalid());
                if (!Intrinsics.areEqual(result, Success.INSTANCE)) {
                    return result;
                }
                MutableScatterSet parentModified = this.parent.getModified();
                if (parentModified != null) {
                    parentModified.addAll(scatterSet);
                } else {
                    // If the parent has no set yet, it takes this exact set object, and this
                    // snapshot drops its own reference to it.
                    this.parent.setModified(scatterSet);
                    this.modified = null;
                }
            }
            // The parent is advanced only when its id is below this child's id.
            if (Intrinsics.compare(this.parent.getSnapshotId(), j) < 0) {
                this.parent.advance();
            }
            // Removes this id and all previousIds from the parent's invalid set.
            this.parent.setInvalid(this.parent.getInvalid().clear(j).andNot(this.previousIds));
            // Records this child's id as a previous id of the parent.
            this.parent.recordPrevious(j);
            SelectInstance2 pinningTarget = this.parent;
            int i = this.pinnedSnapshot;
            // The pin is reset to -1 so it is handed over only once; a non-negative pin is
            // appended to the parent's previous pins.
            this.pinnedSnapshot = -1;
            if (i >= 0) {
                pinningTarget.previousPinnedSnapshots = ArrayUtils.plus(pinningTarget.previousPinnedSnapshots, i);
            } else pinningTarget.getClass();
            SelectInstance2 previousTarget = this.parent;
            LongSet previous = this.previousIds;
            previousTarget.getClass();
            synchronized (IdGenerator.getLock()) {
                previousTarget.previousIds = previousTarget.previousIds.union(previous);
            }
            SelectInstance2 pinnedListTarget = this.parent;
            int[] pinned = this.previousPinnedSnapshots;
            pinnedListTarget.getClass();
            // An empty child list leaves the parent as is. An empty parent list takes the child
            // array directly. Otherwise the two are joined, parent entries first.
            if (pinned.length != 0) {
                int[] parentPinned = pinnedListTarget.previousPinnedSnapshots;
                if (parentPinned.length != 0) {
                    pinned = ArrayUtils.plus(parentPinned, pinned);
                }
                pinnedListTarget.previousPinnedSnapshots = pinned;
            }
        }
        this.applied = true;
        if (!this.flushed) {
            this.flushed = true;
            this.parent.nestedDeactivated();
        }
        // Observers get the same set object as before, which after the hand-off may now belong to
        // the parent.
        SnapshotObserverDispatch.dispatchObserverOnApplied(this, scatterSet);
        return Success.INSTANCE;
    }
}
