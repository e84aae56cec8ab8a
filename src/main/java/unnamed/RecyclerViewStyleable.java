/*
 * An attribute table for RecyclerView styling. The RecyclerView array lists attribute resource
 * ids, and each RecyclerView_* constant is the position of one id in that array. For example,
 * RecyclerView_spanCount = 10 picks the eleventh entry.
 */
package unnamed;

public abstract class RecyclerViewStyleable {

    /**
     * Indices run from 0 to 11 with no gaps, one per array entry. Adding an attribute means adding
     * an index and an array entry at the same position, or lookups read the wrong id.
     */
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    // order of int array elements should be correlated to ids above
    public static int[] RecyclerView = new int[]{
            16842948, // RecyclerView_android_orientation
            16842987, // RecyclerView_android_clipToPadding
            16842993, // RecyclerView_android_descendantFocusability
            2130969157, // RecyclerView_fastScrollEnabled
            2130969158, // RecyclerView_fastScrollHorizontalThumbDrawable
            2130969159, // RecyclerView_fastScrollHorizontalTrackDrawable
            2130969160, // RecyclerView_fastScrollVerticalThumbDrawable
            2130969161, // RecyclerView_fastScrollVerticalTrackDrawable
            2130969374, // RecyclerView_layoutManager
            2130969771, // RecyclerView_reverseLayout
            2130969874, // RecyclerView_spanCount
            2130969895, // RecyclerView_stackFromEnd
    };
}
