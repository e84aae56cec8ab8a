/*
 * Abstract base for menu popups that acts as presenter, showable list and item click listener;
 * subclasses supply anchor, offsets, gravity, title, icon and dismiss settings through the
 * abstract setters. measureMaxItemWidth sizes the list from its adapter's items, and onItemClick
 * turns a tap into an action on the menu behind the adapter. The presenter callbacks here are
 * final with fixed answers, so subclasses cannot change them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class BaseMenuPopup implements MenuPresenter, ShowableListMenu, AdapterView.OnItemClickListener {
    public Rect popupBounds;

    /** Measures every item view and returns the widest one, capped at maxAllowedWidth. */
    public static int measureMaxItemWidth(ListAdapter innerAdapter, Context context, int maxAllowedWidth) {
        int i2 = 0;
        // Both specs are unspecified (mode 0), so each item reports its natural width. Example:
        // widths 120, 300, 200 with a cap of 280 return 280 at the second item; with a cap of 400
        // they return 300; an empty adapter returns 0.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = innerAdapter.getCount();
        View view = null;
        FrameLayout frameLayout = null;
        int i3 = 0;
        for (int i4 = 0; i4 < count; i4++) {
            int itemViewType = innerAdapter.getItemViewType(i4);
            // A view is passed back as convertView only while the item type matches the previous
            // item's, so getView never receives a view of another type.
            if (itemViewType != i2) {
                view = null;
                i2 = itemViewType;
            }
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            View view2 = innerAdapter.getView(i4, view, frameLayout);
            view2.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view2.getMeasuredWidth();
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > i3) {
                i3 = measuredWidth;
            }
            view = view2;
        }
        return i3;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // A list with header rows wraps the MenuAdapter, so it is unwrapped to reach the menu,
        // while the item is read from the outer adapter because position counts those header rows.
        MenuAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter;
        // The last argument is 4 for a CascadingMenuPopup and 0 otherwise.
        menuAdapter.adapterMenu.performItemAction((MenuItem) listAdapter.getItem(position), this, !(this instanceof CascadingMenuPopup) ? 0 : 4);
    }

    public abstract void setAnchorView(View anchorView);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    public abstract void setWindowGravity(int windowGravity);

    public BaseMenuPopup() {
    }

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
}
