// Stand-in for the com.thoughtbot expandablerecyclerview library (not served by any registry),
// written for this project's callers (FilterAdapter, FilterParent, FilterParentViewHolder,
// FilterChildViewHolder): holder of a group row; a tap on the row toggles the group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener.onGroupClick(position)) {
            expand();
        } else {
            collapse();
        }
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    /** Called when the group opens; subclasses may animate an arrow. */
    public void expand() {
    }

    /** Called when the group closes. */
    public void collapse() {
    }
}
