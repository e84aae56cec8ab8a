/*
 * Keeps the tracker's chip map and checked ids in step with the group's children. The delegate
 * then sees every add and remove, chip or not, after that bookkeeping.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** Registers chips added to the group with its checked-state tracker and forwards hierarchy changes to an optional delegate. */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;

    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            // The tracker keys chips by id, so a chip without one gets a generated id first;
            // otherwise such chips would all share View.NO_ID.
            if (child.getId() == View.NO_ID) {
                child.setId(View.generateViewId());
            }
            CheckedStateTracker checkedStateTracker = chipGroup.h;

            Chip chip = (Chip)child;
            checkedStateTracker.chips.put(chip.getId(), chip);
            // A chip that is already checked is reported at once, because its listener is
            // installed only afterwards and would not fire for the earlier state.
            if (chip.isChecked()) {
                checkedStateTracker.onChipChecked(chip);
            }

            chip.setInternalOnCheckedChangeListener(new MultiTypeWrapper(checkedStateTracker, 13));
        }

        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == chipGroup && child instanceof Chip) {
            CheckedStateTracker checkedStateTracker = chipGroup.h;
            Chip chip = (Chip)child;
            checkedStateTracker.getClass();
            // Detaching the listener first stops a removed chip from notifying the tracker; the
            // chip is then dropped from both the chip map and the checked ids.
            chip.setInternalOnCheckedChangeListener(null);
            checkedStateTracker.chips.remove(Integer.valueOf(chip.getId()));
            checkedStateTracker.checkedIds.remove(chip.getId());
        }

        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
