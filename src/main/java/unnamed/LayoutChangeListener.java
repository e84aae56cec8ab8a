/*
 * Layout-change listener with two behaviors chosen by kind. Kind 0 sizes and offsets a
 * SearchView's auto-complete drop-down to match an anchor view. Any other kind records the changed
 * view's on-screen left position and its visible window frame into a PopupLayoutHolder.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9;
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                AutoCompleteTextView autoCompleteTextView = searchView.p;
                View view2 = searchView.x;
                // Widths of 0 or 1 are skipped, so the drop-down is only sized once the anchor has
                // a real layout.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.r.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isLayoutRtl = LayoutDirectionUtils.isLayoutRtl(searchView);
                    // When searchView.O is true, i9 is the icon width plus the text left padding.
                    // Otherwise it is 0.
                    if (searchView.O) {
                        int dimensionPixelSize = resources.getDimensionPixelSize(AppcompatDimens.abc_dropdownitem_icon_width);
                        i9 = resources.getDimensionPixelSize(AppcompatDimens.abc_dropdownitem_text_padding_left) + dimensionPixelSize;
                    } else {
                        i9 = 0;
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    int i10 = rect.left;
                    // In RTL the offset only cancels the background's left padding. In LTR it is
                    // paddingLeft minus that padding and i9. Example: paddingLeft 16, rect.left 8
                    // and i9 40 give an offset of -32.
                    autoCompleteTextView.setDropDownHorizontalOffset(isLayoutRtl ? -i10 : paddingLeft - (i10 + i9));
                    // The width is the anchor widened by both background paddings and i9, minus
                    // paddingLeft. Example: anchor 300, left 8, right 8, i9 40 and paddingLeft 16
                    // give 340.
                    autoCompleteTextView.setDropDownWidth(((view2.getWidth() + rect.left) + rect.right + i9) - paddingLeft);
                    return;
                }
                return;
            default:
                PopupLayoutHolder popupLayoutHolder = (PopupLayoutHolder) this.target;
                int[] iArr = new int[2];
                // getLocationOnScreen fills [x, y], and only x is kept.
                view.getLocationOnScreen(iArr);
                popupLayoutHolder.screenLeft = iArr[0];
                view.getWindowVisibleDisplayFrame(popupLayoutHolder.visibleDisplayFrame);
                return;
        }
    }
}
