package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class FragmentViewCreatedCallback
  extends androidx.fragment.app.v.a {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCreatedCallback(FragmentContainerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    // Once the awaited fragment's view exists, stop listening and place the view in the container.
    @Override
    public final void e(androidx.fragment.app.v fm, Fragment f, View v) {
        if (f == this.fragment) {
            fm.l0(this);
            FragmentContainerAdapter.addViewToContainer(v, this.container);
        }
    }
}
