package com.torberio.scoop.presentation.store.showAllOffer

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter

/** A popup list under an anchor view; choosing a row hands its model on and closes the popup. */
class ListPopupWindowHelper(
    private val context: Context,
    private val listItems: List<ListPopupWindow.Model>,
    private val onItemSelected: (ListPopupWindow.Model) -> Unit,
) {
    fun show(anchorView: View) {
        android.widget.ListPopupWindow(context).apply {
            setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, listItems.map { it.title }))
            this.anchorView = anchorView
            isModal = true
            setOnItemClickListener { _, _, position, _ ->
                onItemSelected(listItems[position])
                dismiss()
            }
            show()
        }
    }
}
