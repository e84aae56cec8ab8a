package com.torberio.scoop.data.remote.model.sort;

/**
 * One sort option of the sort screen; isChecked marks the selected one.
 */
public class Sort {
    public int id;
    public String title;
    public boolean isChecked;

    public Sort(int id, String title, boolean isChecked) {
        this.id = id;
        this.title = title;
        this.isChecked = isChecked;
    }
}
