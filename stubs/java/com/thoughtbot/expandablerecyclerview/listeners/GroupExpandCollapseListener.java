// Stand-in for the com.thoughtbot expandablerecyclerview library (not served by any registry),
// written for this project's callers (FilterAdapter, FilterParent, FilterParentViewHolder,
// FilterChildViewHolder): told when a group opens or closes.
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
