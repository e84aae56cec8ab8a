// Stand-in for the com.thoughtbot expandablerecyclerview library (not served by any registry),
// written for this project's callers (FilterAdapter, FilterParent, FilterParentViewHolder,
// FilterChildViewHolder): a titled group with its child items, parcelable so it can be saved with the screen.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a title and a child list; it parcels the title, then the item count (-1 for a null list),
 * then each item in turn, the Parcel constructor reads that order back, and a null list counts as
 * zero items.
 */
public class ExpandableGroup<T extends Parcelable> implements Parcelable {

    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    protected ExpandableGroup(Parcel in) {
        title = in.readString();
        int size = in.readInt();
        if (size < 0) {
            items = null;
        } else {
            ClassLoader loader = ExpandableGroup.class.getClassLoader();
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add((T) in.readParcelable(loader));
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String toString() {
        return "ExpandableGroup{title='" + title + "', items=" + items + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (items == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(items.size());
        for (T item : items) {
            dest.writeParcelable(item, flags);
        }
    }

    public static final Creator<ExpandableGroup> CREATOR = new Creator<ExpandableGroup>() {
        @Override
        public ExpandableGroup createFromParcel(Parcel in) {
            return new ExpandableGroup(in);
        }

        @Override
        public ExpandableGroup[] newArray(int size) {
            return new ExpandableGroup[size];
        }
    };
}
