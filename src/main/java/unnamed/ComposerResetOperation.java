/*
 * A single shared change operation that rewinds a slot-table writer to its start. It refuses to
 * run while an insert is pending, recomputes marks, and then resets the group, slot and node
 * cursors.
 */
package unnamed;

public final class ComposerResetOperation extends ChangeOperation {

    public static final int $stable = 0;

    public static final ComposerResetOperation INSTANCE = new ComposerResetOperation(0, 0, 3, null);

    public ComposerResetOperation(int intCount, int objectCount, int mask, DefaultConstructorMarker marker) {
        super(intCount, objectCount, mask, marker);
    }

    @Override
    public final void execute(OperationQueue.Cursor writer,
                              ComposerSlot slot,
                              SlotTableWriter composer,
                              RememberTracker rememberTracker,
                              ErrorContext errorContext) {

        if (composer.insertCount != 0)
            ComposerKt.composeImmediateRuntimeError("Cannot reset when inserting");

        composer.recalculateMarks();

        composer.currentGroup = 0;
        // The group end stops before the gap; for example, a capacity of 32 with a gap of 12 puts
        // the end at 20.
        composer.currentGroupEnd = composer.capacity() - composer.groupGapLength;

        composer.currentSlot = 0;
        composer.currentSlotEnd = 0;
        composer.nodeCount = 0;
    }
}
