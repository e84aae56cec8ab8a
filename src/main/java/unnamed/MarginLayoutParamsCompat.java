package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helper for accessing features in {@link ViewGroup.MarginLayoutParams}.
 */
public abstract class MarginLayoutParamsCompat {

    /**
     * Returns the layout direction. Can be either {@link View#LAYOUT_DIRECTION_LTR} or
     * {@link View#LAYOUT_DIRECTION_RTL}; any other value is reported as LTR.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#getLayoutDirection()} directly.
     */
    @Deprecated
    public static int getLayoutDirection(ViewGroup.MarginLayoutParams lp) {
        int layoutDirection = lp.getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_LTR
                || layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            return layoutDirection;
        } else {
            return View.LAYOUT_DIRECTION_LTR;
        }
    }

    /**
     * Retrieves the end margin from the MarginLayoutParams.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#getMarginEnd()} directly.
     */
    @Deprecated
    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

    /**
     * Retrieves the start margin from the MarginLayoutParams.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#getMarginStart()} directly.
     */
    @Deprecated
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    /**
     * Returns true if either marginStart or marginEnd has been set.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#isMarginRelative()} directly.
     */
    @Deprecated
    public static boolean isMarginRelative(ViewGroup.MarginLayoutParams lp) {
        return lp.isMarginRelative();
    }

    /**
     * Resolves relative margins for the given layout direction.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#resolveLayoutDirection(int)} directly.
     */
    @Deprecated
    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.resolveLayoutDirection(layoutDirection);
    }

    /**
     * Sets the layout direction.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#setLayoutDirection(int)} directly.
     */
    @Deprecated
    public static void setLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.setLayoutDirection(layoutDirection);
    }

    /**
     * Sets the relative end margin.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#setMarginEnd(int)} directly.
     */
    @Deprecated
    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int marginEnd) {
        lp.setMarginEnd(marginEnd);
    }

    /**
     * Sets the relative start margin.
     *
     * @deprecated Just call {@link ViewGroup.MarginLayoutParams#setMarginStart(int)} directly.
     */
    @Deprecated
    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int marginStart) {
        lp.setMarginStart(marginStart);
    }
}
