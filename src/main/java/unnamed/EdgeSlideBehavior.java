/*
 * Slides a view off one edge by its measured size plus the margin on that edge. Edge 0 moves down
 * along Y, edge 1 moves left along X, and any other value moves right along X.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class EdgeSlideBehavior extends a2e {
    public final int edge;

    public EdgeSlideBehavior(int i) {
        this.edge = i;
    }

    @Override // unnamed.a2e
    public final int m() {
        // Maps edge 0 to 1, edge 1 to 2, and any other edge to 0.
        switch (this.edge) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override // unnamed.a2e
    public final int l(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                // Example for edge 1: width 200 and left margin 16 give 216, which n turns into
                // translationX -216.
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }

    @Override // unnamed.a2e
    public final ViewPropertyAnimator n(View view, int i) {
        switch (this.edge) {
            case 0:
                return view.animate().translationY(i);
            case 1:
                return view.animate().translationX(-i);
            default:
                return view.animate().translationX(i);
        }
    }
}
