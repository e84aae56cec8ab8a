package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Adds FLAG_SECURE to the windows of dialog fragments in two fragment-manager callbacks. Any other
 * fragment is ignored.
 */
public final class DialogWindowFlagCallbacks extends androidx.fragment.app.v.a {
    @Override
    public final void c(androidx.fragment.app.v fragmentManager, Fragment fragment) {
        // Throws NullPointerException when the manager is null.
        fragmentManager.getClass();
        DialogFragment dialogFragment;
        if (fragment instanceof DialogFragment) {
            dialogFragment = (DialogFragment)fragment;
        } else {
            dialogFragment = null;
        }

        // If the dialog or its window does not exist yet, nothing changes in this callback.
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // FLAG_SECURE: keeps the dialog out of screenshots and recordings
                    window.addFlags(8192);
                }
            }
        }

    }

    @Override
    public final void e(androidx.fragment.app.v fragmentManager, Fragment fragment, View view) {
        fragmentManager.getClass();
        // The view must also be non-null, or getClass() throws.
        view.getClass();
        DialogFragment dialogFragment;
        if (fragment instanceof DialogFragment) {
            dialogFragment = (DialogFragment)fragment;
        } else {
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // FLAG_SECURE: keeps the dialog out of screenshots and recordings
                    window.addFlags(8192);
                }
            }
        }

    }
}
