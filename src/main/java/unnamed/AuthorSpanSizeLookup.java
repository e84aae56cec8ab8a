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

    /**
     * The position just past the last paged item is the load-state footer. While the footer has
     * items, that position takes its span from the layout manager. Every other position, or a null
     * manager, gets 1.
     */
    @Override
    public final int getSpanSize(int i2) {
        boolean z = true;
        PagingDataAdapter adapter = this.activity.adapter;
        int orZero = com.torberio.scoop.core.extensions.NumberExtensionKt.orZero(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null);
        boolean z2 = i2 == orZero;
        if (this.footerAdapter.getItemCount() <= 0) {
            z = false;
        }
        if (z2 && z) {
            GridLayoutManager manager = this.activity.layoutManager;
            if (manager != null) {
                return manager.getSpanCount();
            }
        }
        return 1;
    }
}
