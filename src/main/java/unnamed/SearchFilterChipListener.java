/*
 * Forwards chip-group changes from the search filter dialog to one of two static handlers on the
 * dialog, passing along the stored dialog and binding.
 */
package unnamed;

import com.torberio.scoop.databinding.DialogFragmentFilterSearchBinding;
import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

/**
 * Chip group listener for NewSearchFilterBottomSheetDialog.
 * The mode selects which dialog handler receives the change.
 */
public final class SearchFilterChipListener
        implements ChipGroupCallback {

    public final NewSearchFilterBottomSheetDialog dialog;
    public final DialogFragmentFilterSearchBinding binding;
    public final int mode;

    public SearchFilterChipListener(NewSearchFilterBottomSheetDialog dialog,
                                     DialogFragmentFilterSearchBinding binding,
                                     int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onChipGroupChanged(ChipGroup chipGroup, ArrayList list) {
        // Mode 0 routes to the sort handler. Every other value, not just 1, routes to the format
        // handler, so an out-of-range mode behaves as format.
        switch (mode) {
            case 0:
                NewSearchFilterBottomSheetDialog.onSortChipChanged(dialog, binding, chipGroup, list);
                break;
            default:
                NewSearchFilterBottomSheetDialog.onFormatChipChanged(dialog, binding, chipGroup, list);
                break;
        }
    }
}
