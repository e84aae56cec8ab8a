// Stand-in for the com.thoughtbot expandablerecyclerview library (not served by any registry),
// written for this project's callers (FilterAdapter, FilterParent, FilterParentViewHolder,
// FilterChildViewHolder): holder of a child row.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
