/*
 * Applies system bar insets to the view captured at construction, ignoring the view passed to t.
 * The top inset is added to a fixed height and to the top padding, and the left and right insets
 * to their padding; bottom padding is kept, and the insets are returned as received.
 */
package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements InsetsApplyListener
{
    public final int height;
    public final View view;
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    
    public PaddingInsetsListener(final View view, final int height, final int paddingLeft, final int paddingTop, final int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
    }
    
    @Override
    public final InsetsCompat t(final View view, final InsetsCompat insetsCompat) {
        final CompatInsets insets = insetsCompat.a.i(InsetsIndex.systemBars());
        final View target = this.view;
        if (this.height >= 0) {
            // A negative height leaves the layout height alone; with a top inset of 24 and height
            // 56, the view becomes 80 tall.
            target.getLayoutParams().height = insets.top + this.height;
            target.setLayoutParams(target.getLayoutParams());
        }
        target.setPadding(insets.left + this.paddingLeft, insets.top + this.paddingTop, insets.right + this.paddingRight, target.getPaddingBottom());
        return insetsCompat;
    }
}
