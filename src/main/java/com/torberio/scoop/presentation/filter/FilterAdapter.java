/*
 * Shows filter groups (FilterParent) as expandable headers with their FilterChild options as
 * single-choice rows. An expand/collapse listener stores the state in each group's isExpanded and
 * redraws, and the group header reads that flag for its arrow. The header shows the title of
 * whichever child is checked. Tapping a child unchecks every other child of the same group,
 * redraws, and reports the group id and child index to OnItemSelectedListener.
 */
package com.torberio.scoop.presentation.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.filter.FilterChild;
import com.torberio.scoop.data.remote.model.filter.FilterParent;
import com.torberio.scoop.presentation.viewholder.filter.FilterChildViewHolder;
import com.torberio.scoop.presentation.viewholder.filter.FilterParentViewHolder;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * <p>
 * Adapter class for filter module.
 */
public class FilterAdapter extends ExpandableRecyclerViewAdapter<FilterParentViewHolder, FilterChildViewHolder> {

    /**
     * Has to be set before any child is tapped, because onChildSelected calls it directly.
     */
    private OnItemSelectedListener itemSelectedListener;


    public FilterAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);

        // The expand state is copied into the model so onBindGroupViewHolder can choose the arrow;
        // notifyDataSetChanged redraws every header with the new icon.
        setOnGroupExpandCollapseListener(new GroupExpandCollapseListener() {
            @Override
            public void onGroupExpanded(ExpandableGroup group) {
                ((FilterParent) group).isExpanded = true;
                notifyDataSetChanged();
            }

            @Override
            public void onGroupCollapsed(ExpandableGroup group) {
                ((FilterParent) group).isExpanded = false;
                notifyDataSetChanged();
            }
        });
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    @Override
    public FilterParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_parent, parent, false);
        return new FilterParentViewHolder(view);
    }


    @Override
    public FilterChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_child, parent, false);
        return new FilterChildViewHolder(view);
    }


    @Override
    public void onBindGroupViewHolder(FilterParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.txtParentTitleLabel.setText(String.format("%s %s", group.getTitle(), ":"));
        holder.txtParentTitleValue.setText(group.getTitle());
        // An expanded group shows the up arrow and a collapsed one shows the down arrow.
        holder.imgArrow.setImageResource(((FilterParent) group).isExpanded ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);

        // The value line starts as the group title and is overwritten by each checked child, so
        // the last checked one wins. For example, group "Price" with child "Free" checked shows
        // "Price :" and "Free".
        List<FilterChild> listItems = group.getItems();
        for (FilterChild child : listItems) {
            if (child.isChecked) {
                holder.txtParentTitleValue.setText(child.title);
            }
        }
    }


    @Override
    public void onBindChildViewHolder(FilterChildViewHolder holder, int flatPosition, final ExpandableGroup group, final int childIndex) {

        final FilterChild child = (FilterChild) group.getItems().get(childIndex);

        holder.txtChildTitle.setText(child.title);
        // An unchecked row gets the transparent colour as its image, which clears any tick left
        // over from a recycled holder.
        holder.imgChildIcon.setImageResource(child.isChecked ? R.drawable.ic_done : android.R.color.transparent);
        holder.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses the group's id rather than its adapter position, so
                // onChildSelected finds the group by id.
                int filterId = ((FilterParent) group).id;
                onChildSelected(filterId, childIndex);
            }
        });
    }


    public void onChildSelected(int id, int selectedIndex) {

        // Only the first group with a matching id is updated; the loop stops there.
        for (ExpandableGroup parentGroup : getGroups()) {
            if (((FilterParent) parentGroup).id == id && parentGroup != null) {
                List<FilterChild> listChild = parentGroup.getItems();

                for (int i = 0; i < listChild.size(); i++) {
                    // Single choice: with three children and selectedIndex 1, the flags become
                    // false, true, false.
                    listChild.get(i).isChecked = (i == selectedIndex);
                }

                notifyDataSetChanged();
                break;
            }
        }

        // Called even when no group matched the id.
        itemSelectedListener.onItemSelected(id, selectedIndex);
    }


    /**
     * id is a FilterParent id, not a group position; selectedIndex is the child's index inside
     * that group.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int id, int selectedIndex);
    }
}
