/*
 * Radio bottom sheet option: key, text resource ids and selection flag.
 */
package unnamed

data class RadioBottomSheetItem<T>(
    val key: T,
    val textResId: Int,
    val altTextResId: Int? = null,
    val selected: Boolean = false,
)
