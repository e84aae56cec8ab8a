/*
 * A full-width, content-height LinearLayout with a fixed id that hosts a view supplied by the
 * caller.
 */
package com.torberio.scoop.presentation.utils.customView.snackbar.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import unnamed.ViewIds

class CustomSnackBarView(context: Context) : LinearLayout(context) {

    init {
        id = ViewIds.mainLayout
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setCustomView(view: View) {
        // Index 0 puts each new view before any existing children.
        addView(view, 0)
    }
}
