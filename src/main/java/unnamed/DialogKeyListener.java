/*
 * Passes each key event on a dialog to ImageViewerDialog.onDialogKeyEvent and returns that
 * method's answer to Android.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final ImageViewerDialog dialog;

    public DialogKeyListener(ImageViewerDialog imageViewerDialog) {
        this.dialog = imageViewerDialog;
    }

    @Override
    // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Per the OnKeyListener contract, returning true marks the event as consumed, so the
        // dialog's default key handling does not run for it.
        return this.dialog.onDialogKeyEvent(i, keyEvent);
    }
}
