/*
 * On every drawer slide, forces the toolbar's layout width to MATCH_PARENT when matchParentWidth
 * was set; the drawer view, open flag and slide offset are not read.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarExpander implements DrawerSlideListener {
    public final boolean matchParentWidth;
    public final Toolbar toolbar;

    /**
     * The owner argument is accepted but not kept.
     */
    public ToolbarExpander(ToolbarOwner owner, boolean matchParentWidth, Toolbar toolbar) {
        this.matchParentWidth = matchParentWidth;
        this.toolbar = toolbar;
    }

    @Override
    public void onDrawerSlide(DynamicAnimation drawerView, boolean isOpen, float slideOffset) {
        if (ToolbarExpander.this.matchParentWidth) {
            View toolbarView = ToolbarExpander.this.toolbar;
            ViewGroup.LayoutParams lp = toolbarView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Reassigning the layout params makes the view request a new layout with the width.
            toolbarView.setLayoutParams(lp);
        }
    }
}
