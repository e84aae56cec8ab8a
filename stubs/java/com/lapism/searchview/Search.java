// Stand-in for the com.lapism.searchview library (not served by any registry), written for this
// project's callers: the listener interfaces that StoreActivity and SearchResultActivity hand to
// widget.SearchView.
package com.lapism.searchview;

public final class Search {

    private Search() {
    }

    /** Receives the query text while it is typed and when it is submitted. */
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(CharSequence query);

        void onQueryTextChange(CharSequence newText);
    }

    /** Called when the logo at the start of the search bar is tapped. */
    public interface OnLogoClickListener {
        void onLogoClick();
    }
}
