package unnamed

import android.text.Layout

/**
 * True when the line at [lineIndex] has text cut off by an ellipsis.
 */
fun Layout.isLineEllipsized(lineIndex: Int): Boolean = getEllipsisCount(lineIndex) > 0
