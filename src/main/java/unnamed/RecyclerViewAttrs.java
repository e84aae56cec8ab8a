/*
 * Holds attribute resource identifiers for RecyclerView layout and fast-scroll styling.
 */
package unnamed;

public abstract class RecyclerViewAttrs {
    /**
     * These fields are non-final static ints, so they are not compile-time constants and are read
     * at runtime rather than inlined.
     */
    public static int fastScrollEnabled = 2130969157;
    public static int fastScrollHorizontalThumbDrawable = 2130969158;
    public static int fastScrollHorizontalTrackDrawable = 2130969159;
    public static int fastScrollVerticalThumbDrawable = 2130969160;
    public static int fastScrollVerticalTrackDrawable = 2130969161;
    public static int layoutManager = 2130969374;
    public static int recyclerViewStyle = 2130969764;
    public static int reverseLayout = 2130969771;
    public static int spanCount = 2130969874;
    public static int stackFromEnd = 2130969895;
}
