/*
 * Decides how many grid columns each position in the author detail list spans. Only the footer
 * position, the first index after the activity's paging items, spans every column, and only while
 * the footer adapter shows an item and the activity's layout manager exists; every other position
 * takes one column.
 */
package unnamed;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torberio.scoop.presentation.author.AuthorDetailActivity;

public final class AuthorSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AuthorDetailActivity activity;
    public final FooterLoadStateAdapter footerAdapter;

    public AuthorSpanSizeLookup(AuthorDetailActivity authorDetailActivity, FooterLoadStateAdapter footerLoadStateAdapter) {
        this.activity = authorDetailActivity;
        this.footerAdapter = footerLoadStateAdapter;
    }

    @Override
    public final int getSpanSize(int position) {
        boolean footerHasItems = true;
        PagingDataAdapter adapter = this.activity.adapter;
        // A null paging adapter counts as zero items, so position 0 becomes the footer position.
        int itemCount = com.torberio.scoop.core.extensions.NumberExtensionKt.orZero(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
        boolean isFooterPosition = position == itemCount;
        if (this.footerAdapter.getItemCount() <= 0) {
            footerHasItems = false;
        }
        if (isFooterPosition && footerHasItems) {
            GridLayoutManager manager = this.activity.layoutManager;
            if (manager != null) {
                return manager.getSpanCount();
            }
        }
        return 1;
    }
}
