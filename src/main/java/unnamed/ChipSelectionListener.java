/*
 * Routes a chip group's selection callback to one of two static handlers on the filter dialog,
 * chosen by the integer given at construction. The captured items and dialog are passed on each
 * call, together with the group and list the callback supplies.
 */
package unnamed;

import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

public final class ChipSelectionListener implements ChipGroupCallback
{
    public final NewSearchFilterBottomSheetDialog dialog;
    public final int kind;
    public final List items;
    
    public ChipSelectionListener(final List items, final NewSearchFilterBottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.items = items;
        this.dialog = dialog;
    }
    
    @Override
    public final void h(final ChipGroup chipGroup, final ArrayList list) {
        final int kind = this.kind;
        final NewSearchFilterBottomSheetDialog dialog = this.dialog;
        final List items = this.items;
        // Only kind 0 reaches the expanded-group handler; every other value, negatives included,
        // falls to the default branch and the checked-changed handler.
        switch (kind) {
            default: {
                NewSearchFilterBottomSheetDialog.onChipGroupCheckedChanged(items, dialog, chipGroup, list);
                break;
            }
            case 0: {
                NewSearchFilterBottomSheetDialog.onExpandedChipGroupChanged(items, dialog, chipGroup, list);
                break;
            }
        }
    }
}
