/*
 * Bundles three Int references, for a text, its text color and its background color, into one data
 * class that compares by value.
 */
package unnamed

data class DisplayInfo(
    val textRes: Int,
    val textColorRes: Int,
    val backgroundColorRes: Int
)
