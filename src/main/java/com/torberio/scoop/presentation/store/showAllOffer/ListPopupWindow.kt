package com.torberio.scoop.presentation.store.showAllOffer

/** The rows that ListPopupWindowHelper shows: each a title and the value that choosing it selects. */
object ListPopupWindow {
    class Selected(val value: Any)

    class Model(val selected: Selected, val title: String) {
        /** The selected value as T, or null when it is of another type. */
        inline fun <reified T> selected(): T? = selected.value as? T
    }
}
