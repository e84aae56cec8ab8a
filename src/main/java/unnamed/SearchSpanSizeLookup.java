/*
 * Grid span rule for a search results list that combines content with a load-state footer. Each
 * position normally takes one span.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;

public final class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final androidx.recyclerview.widget.ConcatAdapter adapter;
    public final FooterLoadStateAdapter loadStateAdapter;
    public final SearchResultActivity activity;

    public SearchSpanSizeLookup(androidx.recyclerview.widget.ConcatAdapter contentAdapter, FooterLoadStateAdapter footerLoadStateAdapter, SearchResultActivity searchResultActivity) {
        this.adapter = contentAdapter;
        this.loadStateAdapter = footerLoadStateAdapter;
        this.activity = searchResultActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        androidx.recyclerview.widget.ConcatAdapter contentAdapter = this.adapter;
        // A null adapter counts as 0 items, so the last index becomes -1 and no position matches.
        // With 20 items, position 19 is the last one.
        boolean isLastItem = position == com.torberio.scoop.core.extensions.NumberExtensionKt.orZero(contentAdapter != null ? Integer.valueOf(contentAdapter.getItemCount()) : null) - 1;
        int footerCount = this.loadStateAdapter.getItemCount();
        boolean isFooter = true;
        // The footer counts only when it has at least one item.
        if (footerCount <= 0) {
            isFooter = false;
        }
        // Only the last content item, and only while the footer has items, takes
        // the layout manager's span count, or 1 without a layout manager.
        if (isLastItem && isFooter) {
            // The layout manager is read on every call, so one assigned to the activity later is
            // picked up.
            GridLayoutManager gridLayoutManager = this.activity.layoutManager;
            return gridLayoutManager != null ? gridLayoutManager.getSpanCount() : 1;
        }
        return 1;
    }
}
