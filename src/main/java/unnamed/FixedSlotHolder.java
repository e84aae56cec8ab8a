/*
 * SlotHolder built with eight slots, each filled with a new DefaultArrayIterator by the companion
 * helper.
 */
package unnamed;

public final class FixedSlotHolder extends SlotHolder {
    public static final int $stable = 8;

    public FixedSlotHolder(SlotInitializer slotInitializer) {
        // createSlots runs on every construction, so no two holders share a slot array.
        super(slotInitializer, Companion.createSlots());
    }

    private static final class Companion {
        private static final ReadOnlyArrayIterator[] createSlots() {
            ReadOnlyArrayIterator[] slots = new ReadOnlyArrayIterator[8];

            for (int i = 0; i < 8; i++) {
                slots[i] = new DefaultArrayIterator();
            }

            return slots;
        }
    }
}
