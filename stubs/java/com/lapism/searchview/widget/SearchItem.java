// Stand-in for the com.lapism.searchview library (not served by any registry), written for this
// project's callers: one suggestion row (a past query) shown by SearchAdapter and stored by
// database.SearchHistoryTable.
package com.lapism.searchview.widget;

import android.content.Context;

public class SearchItem {

    private CharSequence title;
    private CharSequence subtitle;

    /** The context is not needed by the stand-in; the constructor keeps the callers' form. */
    public SearchItem(Context context) {
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }
}
