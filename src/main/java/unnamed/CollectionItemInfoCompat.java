package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform AccessibilityNodeInfo.CollectionItemInfo. The wrapped object is held as a plain
 * Object, so callers cast it back before use.
 */
public final class CollectionItemInfoCompat {
    public final Object mInfo;

    /**
     * An indication that the corresponding collection columns are not sorted.
     */
    public static final int SORT_DIRECTION_NONE = 0;

    /**
     * An indication that the corresponding collection columns are sorted in ascending order.
     */
    public static final int SORT_DIRECTION_ASCENDING = 1;

    /**
     * An indication that the corresponding collection columns are sorted in descending order.
     */
    public static final int SORT_DIRECTION_DESCENDING = 2;

    /**
     * An indication that the corresponding collection columns are sorted in an order other than
     * ascending or descending.
     */
    public static final int SORT_DIRECTION_OTHER = 3;

    /**
     * Constructs a new instance wrapping an existing
     * {@link android.view.accessibility.AccessibilityNodeInfo.CollectionItemInfo}.
     *
     * @param info The instance to wrap.
     */
    public CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo info) {
        // Stored as given with no null check, so a null argument yields a wrapper around null.
        mInfo = info;
    }

    /**
     * Gets a new instance with information on an item within a collection.
     *
     * @param rowIndex The index of the item in its parent collection.
     * @param rowSpan The number of item row indices it spans within its parent collection.
     * @param columnIndex The index of the item in its parent collection.
     * @param columnSpan The number of item column indices it spans within its parent collection.
     * @param heading Whether the corresponding <code>AccessibilityNodeInfo</code> is a heading.
     * @return the wrapped instance
     */
    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan,
                                                  int columnIndex, int columnSpan, boolean heading) {
        // Five-argument form: the selected state is not passed and is left to the platform obtain.
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex,
                columnSpan, heading));
    }

    /**
     * Gets a new instance with information on an item within a collection.
     *
     * @param rowIndex The index of the item in its parent collection.
     * @param rowSpan The number of item row indices it spans within its parent collection.
     * @param columnIndex The index of the item in its parent collection.
     * @param columnSpan The number of item column indices it spans within its parent collection.
     * @param heading Whether the corresponding <code>AccessibilityNodeInfo</code> is a heading.
     * @param selected Whether the corresponding <code>AccessibilityNodeInfo</code> is selected.
     * @return the wrapped instance
     */
    public static CollectionItemInfoCompat obtain(int rowIndex, int rowSpan,
          int columnIndex, int columnSpan, boolean heading, boolean selected) {
        // Six-argument form passes the selected state straight through to the platform obtain.
        return new CollectionItemInfoCompat(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan,
            columnIndex, columnSpan, heading, selected));
    }
}
