// Stand-in for the com.thoughtbot expandablerecyclerview library (not served by any registry),
// written for this project's callers (FilterAdapter, FilterParent, FilterParentViewHolder,
// FilterChildViewHolder): a RecyclerView adapter that lays the groups out flat, with the children of each expanded group
// right after it; tapping a group row expands or collapses it.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Flattens the groups into one list in which an expanded group's children follow its row, keeping
 * one expanded flag per group that syncState resizes when the group count changes; unflatten maps
 * a flat position back to a group and child by walking the groups in order, and toggleGroup flips
 * a flag and sends the matching insert or remove notifications. Expansion lives only in this
 * boolean array, because this stub has no onSaveInstanceState or onRestoreInstanceState as the
 * library has, so it resets whenever the adapter is rebuilt.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {

    public static final int CHILD = 1;
    public static final int GROUP = 2;

    private final List<? extends ExpandableGroup> groups;
    private boolean[] expanded;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups == null ? 0 : groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    private void syncState() {
        int size = groups == null ? 0 : groups.size();
        if (expanded.length != size) {
            boolean[] resized = new boolean[size];
            System.arraycopy(expanded, 0, resized, 0, Math.min(size, expanded.length));
            expanded = resized;
        }
    }

    /** Group index at [0] and child index at [1] (-1 for the group row itself). */
    private int[] unflatten(int flatPos) {
        syncState();
        int pos = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == flatPos) {
                return new int[]{g, -1};
            }
            pos++;
            if (expanded[g]) {
                int count = groups.get(g).getItemCount();
                if (flatPos < pos + count) {
                    return new int[]{g, flatPos - pos};
                }
                pos += count;
            }
        }
        throw new IndexOutOfBoundsException("No item at flat position " + flatPos);
    }

    private int flatPositionOfGroup(int groupIndex) {
        int pos = 0;
        for (int g = 0; g < groupIndex; g++) {
            pos++;
            if (expanded[g]) {
                pos += groups.get(g).getItemCount();
            }
        }
        return pos;
    }

    @Override
    public int getItemCount() {
        if (groups == null) {
            return 0;
        }
        syncState();
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count++;
            if (expanded[g]) {
                count += groups.get(g).getItemCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] == -1 ? GROUP : CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] index = unflatten(position);
        ExpandableGroup group = groups.get(index[0]);
        if (index[1] == -1) {
            GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, position, group);
            if (expanded[index[0]]) {
                groupHolder.expand();
            } else {
                groupHolder.collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, index[1]);
        }
    }

    /** Toggles the group at this flat position; returns true when it is now expanded. */
    @Override
    public boolean onGroupClick(int flatPos) {
        return toggleGroup(flatPos);
    }

    public boolean toggleGroup(int flatPos) {
        int groupIndex = unflatten(flatPos)[0];
        ExpandableGroup group = groups.get(groupIndex);
        int groupPos = flatPositionOfGroup(groupIndex);
        int count = group.getItemCount();
        boolean nowExpanded = !expanded[groupIndex];
        expanded[groupIndex] = nowExpanded;
        notifyItemChanged(groupPos);
        if (nowExpanded) {
            if (count > 0) {
                notifyItemRangeInserted(groupPos + 1, count);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupExpanded(group);
            }
        } else {
            if (count > 0) {
                notifyItemRangeRemoved(groupPos + 1, count);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
        }
        return nowExpanded;
    }
}
