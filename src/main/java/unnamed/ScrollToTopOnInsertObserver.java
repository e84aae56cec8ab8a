/*
 * Keeps a list scrolled to its head when items arrive there. An insert starting at position 0
 * scrolls the fragment's parent recycler view to position 0, and inserts anywhere else are
 * ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.presentation.library.allcontent.AllContentFragment;

public final class ScrollToTopOnInsertObserver extends RecyclerView.AdapterDataObserver {
    public final AllContentFragment fragment;

    public ScrollToTopOnInsertObserver(AllContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        if (positionStart == 0) {
            fragment.getBinding().parentRecyclerView.scrollToPosition(0);
        }
    }
}
