/*
 * Frame callback for an Animatable2 owner, with handlerId choosing its role: 0 only records the
 * frame time, any other id advances animations. The advancing path scales the time since the last
 * frame by timeScale into a play time. It advances each pending entry and marks it updated,
 * notifies the animatable value, and compacts updated entries out of the list. Then it advances
 * the active entry from the owner's base value and writes its progress to the float state,
 * dropping it once progress reaches 1.
 */
package unnamed;

public final class FrameTimeCallback implements Function1 {
    public final Animatable2 owner;
    public final int handlerId;

    public FrameTimeCallback(Animatable2 owner, int handlerId) {
        this.handlerId = handlerId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int handlerId = this.handlerId;
        Animatable2 owner = this.owner;
        Long frameTime = (Long) value;

        switch (handlerId) {
            case 0:
            {
                // Seeding lastFrameTime makes the first advancing frame measure elapsed time from
                // this point.
                owner.lastFrameTime = frameTime;
                return Unit.INSTANCE;
            }

            default:
            {
                long currentTime = frameTime;
                long elapsed = currentTime - owner.lastFrameTime;
                owner.lastFrameTime = currentTime;
                // Example: elapsed 5 with timeScale 2.0 gives 2.5, which rounds to a play time of
                // 3.
                long playTime = MathKt.roundToLong((double) elapsed / owner.timeScale);
                ElementBuffer pendingEntries = owner.pendingEntries;

                if (pendingEntries.isNotEmpty()) {
                    Object[] animationEntries = pendingEntries.content;
                    int count = pendingEntries.size;
                    int removed = 0;

                    for (int i = 0; i < count; ++i) {
                        Animatable2.Entry entry = (Animatable2.Entry) animationEntries[i];
                        Animatable2.advanceEntry(entry, playTime);
                        // Flagging each advanced entry marks it for removal by the compaction
                        // below.
                        entry.updated = true;
                    }

                    AnimatableValue animatableValue = owner.animatableValue;
                    if (animatableValue != null) {
                        animatableValue.notifyFrame();
                    }

                    // Size is read again instead of reusing count, so compaction covers the list
                    // as it stands after notifyFrame.
                    int size = pendingEntries.size;
                    Object[] entries = pendingEntries.content;
                    IntRange range = RangeUtil.until(0, size);
                    int index = range.start;
                    int last = range.end;
                    // The index <= last check skips compaction when the range is empty.
                    if (index <= last) {
                        // Compact the array in place, dropping entries flagged as updated
                        while (true) {
                            // Example: A(updated), B, C(updated) gives B moved to slot 0, removed
                            // 2, and the fill below nulls slot 1.
                            entries[index - removed] = entries[index];
                            if (((Animatable2.Entry) entries[index]).updated) {
                                removed++;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }

                    // Slots past the survivors are nulled so removed entries are not held, then
                    // size shrinks by the removed count.
                    ArrayUtils.fill(entries, null, size - removed, size);
                    pendingEntries.size -= removed;
                }

                Animatable2.Entry activeEntry = owner.activeEntry;
                if (activeEntry != null) {
                    // The active entry restarts from the owner's current base value on each frame
                    // before being advanced.
                    activeEntry.origin = owner.baseValue;
                    Animatable2.advanceEntry(activeEntry, playTime);
                    float progress = activeEntry.progress;
                    ((MutableFloatValue) owner.floatState).setValue(progress);
                    // Only an exact progress of 1.0 ends the animation; clearing the entry stops
                    // later frames advancing it.
                    if (activeEntry.progress == 1.0F) {
                        owner.activeEntry = null;
                    }

                    owner.refresh();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
