/*
 * Fragment lifecycle callbacks that add FLAG_SECURE to the window of any dialog fragment, both
 * when its view is created and again when it starts. Fragments that are not dialog fragments are
 * skipped silently, as are dialog fragments whose dialog or window is still null at that point.
 * The callbacks only act once registered with a FragmentManager.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DialogWindowFlagCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        // Calling getClass on the argument acts as a null check: a null manager throws
        // NullPointerException before any work.
        fragmentManager.getClass();
        DialogFragment dialogFragment;
        if (fragment instanceof DialogFragment) {
            dialogFragment = (DialogFragment)fragment;
        } else {
            dialogFragment = null;
        }

        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            // getDialog and getWindow can both return null, so each step is checked before the
            // flag is added.
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // FLAG_SECURE: keeps the dialog out of screenshots and recordings
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }

    }

    /**
     * Setting the flag here covers the window as soon as the view exists; adding the same flag
     * again in onFragmentStarted leaves the flags unchanged.
     */
    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view,
            Bundle savedInstanceState) {
        fragmentManager.getClass();
        // Null check on the view, done the same way as on the manager.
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
                    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        }

    }
}
