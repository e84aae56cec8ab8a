/*
 * Sets up grid layout animations for a RecyclerView. When a GridLayoutManager and an adapter are
 * both set, each child's layout animation parameters get its row and column, so a
 * GridLayoutAnimationController can stagger items by grid position. Otherwise the base list
 * behaviour applies. setLayoutManager accepts only a grid manager, so in practice the grid branch
 * depends only on an adapter being present.
 */
package com.torberio.scoop.presentation.uikit.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun attachLayoutAnimationParameters(
        child: View?,
        params: ViewGroup.LayoutParams?,
        index: Int,
        count: Int,
    ) {
        if (layoutManager is GridLayoutManager && adapter != null) {

            // Reuses grid parameters already attached to the child's layout params and creates
            // them only when absent; when params is null, the new object is filled in but not
            // attached.
            var animationParams = params?.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
            if (animationParams == null) {
                animationParams = GridLayoutAnimationController.AnimationParameters()
                params?.layoutAnimationParameters = animationParams
            }
            val columns = (layoutManager as GridLayoutManager).spanCount
            animationParams.count = count
            animationParams.index = index
            animationParams.columnsCount = columns
            // Rounded up: for count 7 and columns 3 this gives 3 rows, keeping the partial
            // row.
            animationParams.rowsCount = (count + columns - 1) / columns
            // With 3 columns, index 4 lands at column 1, row 1.
            animationParams.column = index % columns
            animationParams.row = index / columns
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count)
        }
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        // Any other manager, including null, throws instead of being set.
        if (layout !is GridLayoutManager) {
            throw Exception("GridRecyclerView: you must be use GridLayoutManager")
        } else super.setLayoutManager(layout)
    }
}
