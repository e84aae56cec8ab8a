/*
 * Forwards one callback to a ReadingStreaksBottomSheetDialog helper chosen by actionId, passing
 * the dialog and the argument.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.view.View;

import com.torberio.scoop.presentation.streaks.ReadingStreaksBottomSheetDialog;

public final class StreaksDialogAction implements Function1 {
    public final int actionId;
    public final ReadingStreaksBottomSheetDialog dialog;

    public StreaksDialogAction(ReadingStreaksBottomSheetDialog readingStreaksBottomSheetDialog, int i) {
        this.actionId = i;
        this.dialog = readingStreaksBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 expects a Bitmap, and 1 and 2 a View. Every other id calls shareState$lambda$5 with
        // a View. An argument of the wrong type throws ClassCastException.
        switch (this.actionId) {
            case 0:
                return ReadingStreaksBottomSheetDialog.shareBitmapAsStory$lambda$6(this.dialog, (Bitmap) obj);
            case 1:
                return ReadingStreaksBottomSheetDialog._set_defaultMenuView_$lambda$2(this.dialog, (View) obj);
            case 2:
                return ReadingStreaksBottomSheetDialog.definitionState$lambda$7(this.dialog, (View) obj);
            default:
                return ReadingStreaksBottomSheetDialog.shareState$lambda$5(this.dialog, (View) obj);
        }
    }
}
