/*
 * Supplies grid row and column positions to layout animations when a GridLayoutManager and an
 * adapter are set, so cells animate by their place in the grid; otherwise the default parameters
 * are used.
 */
package com.torberio.scoop.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that hands grid positions to its layout animation, so a gridLayoutAnimation
 * (started by scheduleLayoutAnimation) runs cell by cell when a GridLayoutManager is set.
 */
public class GridAnimRecyclerView extends RecyclerView {

    public GridAnimRecyclerView(Context context) {
        super(context);
    }

    public GridAnimRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridAnimRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
            // The child's existing parameters object is reused; one is created only when the child
            // has none.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }
            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // Rounds up: 7 children in 3 columns give 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;
            // Counting from the last child anchors it at the bottom-right, so a short row lands at
            // the top: with 5 children in 3 columns, children 0 and 1 go to row 0, columns 1 and
            // 2, and children 2 to 4 fill row 1.
            int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;
        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
