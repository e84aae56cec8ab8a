/*
 * A click callback that takes a View and forwards it, with the dialog, to one of three static
 * button handlers on InformationVerticalBottomSheetDialog. The handler is chosen by the kind fixed
 * at construction, and its return value is passed back.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog;
import kotlin.jvm.functions.Function1;

public final class BottomSheetViewAction implements Function1 {
    public final int kind;
    public final InformationVerticalBottomSheetDialog dialog;

    public BottomSheetViewAction(InformationVerticalBottomSheetDialog dialog, int kind) {
      this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        InformationVerticalBottomSheetDialog dialog = this.dialog;
        View view = (View) object;
        // Kind 0 leaves the switch and reaches the first-button handler, and kind 1 goes to the
        // second. Any other value, such as 2 or a negative number, takes the default branch to the
        // third.
        switch (kind) {
            default: {
                return InformationVerticalBottomSheetDialog.onThirdButtonClick(dialog, view);
            }
            case 1: {
                return InformationVerticalBottomSheetDialog.onSecondButtonClick(dialog, view);
            }
            case 0:
        }
        return InformationVerticalBottomSheetDialog.onFirstButtonClick(dialog, view);
    }
}
