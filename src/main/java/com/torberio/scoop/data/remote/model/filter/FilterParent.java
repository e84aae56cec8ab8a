/*
 * Models a filter group for an expandable list, holding FilterChild options plus an id, an icon
 * value and an expanded flag.
 */
package com.torberio.scoop.data.remote.model.filter;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FilterParent extends ExpandableGroup<FilterChild> {

    public int id;
    public int icon;
    public boolean isExpanded;

    public FilterParent(int id, String title, int icon, List<FilterChild> items) {
        super(title, items);
        this.id = id;
        this.icon = icon;
    }

    /**
     * Two groups are equal when their ids match, whatever their titles or items; hashCode returns
     * the id to stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof FilterParent)) {
            return false;
        }

        FilterParent filterParent = (FilterParent) o;
        return id == filterParent.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
