/*
 * Models one checkable filter option that can travel through an Android Parcel; equality and
 * hashing use its title and checked state, not its id.
 */
package com.torberio.scoop.data.remote.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterChild implements Parcelable {

    public int id;
    public String title;
    public boolean isChecked;

    /**
     * Rebuilds instances through the Parcel constructor and makes arrays for bulk reads.
     */
    public static final Creator<FilterChild> CREATOR = new Creator<FilterChild>() {
        @Override
        public FilterChild createFromParcel(Parcel in) {
            return new FilterChild(in);
        }

        @Override
        public FilterChild[] newArray(int size) {
            return new FilterChild[size];
        }
    };

    public FilterChild(int id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
    }

    /**
     * Reads fields in the order writeToParcel writes them, id then title; isChecked is not in the
     * parcel, so it comes back false.
     */
    protected FilterChild(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterChild)) {
            return false;
        }
        FilterChild filterChild = (FilterChild) o;
        if (isChecked != filterChild.isChecked)
            return false;

        return title != null ? title.equals(filterChild.title) : filterChild.title == null;

    }

    @Override
    public int hashCode() {
        // Example: a checked child with a null title hashes to 31 * 0 + 1 = 1, so children equal
        // by equals() share a hash.
        int isCheckValue = isChecked ? 1 : 0;
        int valueTitle = title != null ? title.hashCode() : 0;
        return 31 * valueTitle + isCheckValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }
}
