/*
 * Stores a single listener that is told which search text was clicked, set through
 * setOnSearchResultClickListener.
 */
package com.torberio.scoop.util.searchview;

import android.content.Context;

public class SearchViewUtil {

    private Context context;
    private SearchViewUtil.OnSearchResultClickListener clickListener;

    public void setupSearchAdapter() {

    }

    public void setOnSearchResultClickListener(SearchViewUtil.OnSearchResultClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnSearchResultClickListener {

        void onSearchResultClick(String searchText);
    }

}
