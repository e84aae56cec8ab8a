/*
 * Click handler for rows of a NumberedCatalogAdapter that passes the clicked product's slug to the
 * adapter's clickListener. kind picks the list-holder branch (0) or the grid-holder branch (any
 * other value), and both do the same thing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;

public final class SlugClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailProductResponse response;
    public final NumberedCatalogAdapter owner;

    public SlugClickListener(NumberedCatalogAdapter adapter, DetailProductResponse detailProductResponse, int i) {
        this.kind = i;
        this.owner = adapter;
        this.response = detailProductResponse;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DetailProductResponse detailProductResponse = this.response;
        NumberedCatalogAdapter adapter = this.owner;
        switch (i) {
            case 0:
                int listFlags = NumberedCatalogAdapter.ListViewHolder.stableFlags;
                // The listener is read at click time, so one set after binding still receives
                // clicks. When it is null the click is ignored.
                Function1 function1 = adapter.clickListener;
                if (function1 != null) {
                    // Only the slug string is passed on, not the whole response.
                    function1.invoke(detailProductResponse.getSlug());
                    return;
                }
                return;
            default:
                int gridFlags = NumberedCatalogAdapter.GridViewHolder.stableFlags;
                Function1 function12 = adapter.clickListener;
                // Same null check as the list branch: no listener means the click is dropped.
                if (function12 != null) {
                    function12.invoke(detailProductResponse.getSlug());
                    return;
                }
                return;
        }
    }
}
