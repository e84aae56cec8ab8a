/*
 * Builds the sort options shown for a section and turns the user's pick into a SortResult.
 * LATEST_ID and POPULAR_ID are the option ids, and the selection is matched by id alone, so a
 * previous choice can be re-checked on a freshly built list.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.sort.Sort;
import com.torberio.scoop.data.remote.model.sort.SortResult;
import com.torberio.scoop.util.SectionType;
import com.torberio.scoop.view.SortView;

import java.util.ArrayList;
import java.util.List;

public class SortPresenter {
    private SortView view;
    public static final int LATEST_ID = 0;
    public static final int POPULAR_ID = 1;

    public SortPresenter(SortView view) {
        this.view = view;
    }

    public void setupSortItems(int sectionId) {
        List<Sort> sorts = new ArrayList<>();
        // Latest is always the first option and starts checked, so it is the default selection.
        Sort latest = new Sort(LATEST_ID, AppDelegate.getContext().getString(R.string
                .sort_latest), true);
        sorts.add(latest);
        // The free section only offers the "Latest" sort, without "Popular"
        if(sectionId != SectionType.FREE.sectionType) {
            Sort popular = new Sort(POPULAR_ID, AppDelegate.getContext().getString(R.string
                    .sort_popular), false);
            sorts.add(popular);
        }
        view.showSortItems(sorts);
    }

    public SortResult setupSortResult(List<Sort> sorts, int idx) {
        // idx must be a valid position in sorts. Only the id and title are copied into the result.
        Sort sort = sorts.get(idx);
        SortResult result = new SortResult();
        result.result.id = sort.id;
        result.result.name = sort.title;
        return result;
    }

    /**
     * The list is changed in place and returned as the same instance. Exactly the entries whose id
     * equals the selected id end up checked, so an unknown id leaves every entry unchecked.
     */
    public List<Sort> checkForExistingSelectedSort(List<Sort> sorts, SortResult selectedSort) {
        for (Sort sort : sorts) {
            sort.isChecked = sort.id == selectedSort.result.id;
        }
        return sorts;
    }
}
