/*
 * Forwards every fragment-attach event from a FragmentManager to the onAttachFragment method of
 * the fragment held at construction, and drops the manager argument.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

public final class FragmentAttachListener implements FragmentOnAttachListener {

    public final Fragment hostFragment;

    public FragmentAttachListener(Fragment fragment) {
        this.hostFragment = fragment;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.hostFragment.onAttachFragment(fragment);
    }
}
