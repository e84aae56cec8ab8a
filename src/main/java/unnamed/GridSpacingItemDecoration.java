/*
 * A RecyclerView decoration that spaces grid items: getItemOffsets converts the dp spacing to
 * pixels, finds the item's column from its adapter position, and splits each gap between
 * neighbouring columns so the columns come out close to equal in width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int $stable = 8;
    public final Context context;
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, Context context, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: mask bit 1 replaces spanCount with 1 and mask bit 4
        // replaces includeEdge with false, while spacing and context pass through unchanged.
        this((defaultsMask & 1) != 0 ? 1 : spanCount, spacing, (defaultsMask & 4) != 0 ? false : includeEdge, context);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(state, "state");
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;
        // The spacing is stored in dp and converted with the current display metrics on every
        // call, rounded to whole pixels.
        int spacingPx = kotlin.math.MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.spacing, this.context.getResources().getDisplayMetrics()));
        if (this.includeEdge) {
            // With spanCount 3 and 30px, the columns get left/right 30/10, 20/20 and 10/30, so
            // both outer edges and each inner gap come to 30px.
            outRect.left = spacingPx - ((column * spacingPx) / this.spanCount);
            outRect.right = ((column + 1) * spacingPx) / this.spanCount;
            if (position < this.spanCount) {
                outRect.top = spacingPx;
            }
            outRect.bottom = spacingPx;
            return;
        }
        // In the same case without edges, the columns get 0/20, 10/10 and 20/0, so inner gaps stay
        // 30px, outer edges are 0, and every row except the first gets top spacing.
        outRect.left = (column * spacingPx) / this.spanCount;
        outRect.right = spacingPx - (((column + 1) * spacingPx) / this.spanCount);
        if (position >= this.spanCount) {
            outRect.top = spacingPx;
        }
    }
}
