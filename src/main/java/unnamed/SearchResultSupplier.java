/*
 * Supplies one of several values or actions for the search result screen, chosen by a selector
 * fixed at construction. The values are the view binding, the grid column count, and the
 * search-active flag and initial location read from the intent. The actions clear and focus the
 * search field, or retry the paging adapter. Each invoke re-runs its case. The last two cases act
 * through side effects and return cfc.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.paging.PagingDataAdapter;

import com.torberio.scoop.databinding.ActivitySearchResultBinding;
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;

public final class SearchResultSupplier implements bg4 {
    /**
     * 0 binding, 1 column count, 2 searchActive flag, 3 location, 4 clear search; any other value
     * retries paging.
     */
    public final int selector;
    public final SearchResultActivity activity;

    public SearchResultSupplier(SearchResultActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.selector;
        SearchResultActivity activity = this.activity;
        switch (caseIndex) {
            case 0:
                {
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    return ActivitySearchResultBinding.inflate(activity.getLayoutInflater());
                }
            case 1:
                {
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    return ViewExtensionKt.calculateNumberOfGridColumn(activity);
                }
            case 2:
                {
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    Intent intent = activity.getIntent();
                    // Returns false when the extra is absent.
                    return intent.getBooleanExtra("searchActive", false);
                }
            case 3:
                {
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    Intent intent = activity.getIntent();
                    InitialLocationModel locationInfo = null;
                    // Also guards against a null intent; a missing intent, bundle or key, or a
                    // value of another class, all give null.
                    if (intent != null) {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            if (Build.VERSION.SDK_INT >= 34) {
                                locationInfo = (InitialLocationModel) LocationExtrasApi34.getLocationInfo(extras);
                            } else {
                                Parcelable parcelable = extras.getParcelable("locationInfo");
                                if (parcelable instanceof InitialLocationModel) {
                                    locationInfo = (InitialLocationModel) parcelable;
                                }
                            }
                        }
                    }
                    return locationInfo;
                }
            case 4:
                {
                    SearchResultActivity.Companion companion = SearchResultActivity.Companion;
                    // Empties the search field's text with the flag set to false, then requests
                    // focus on it.
                    activity.getBinding().searchCollection.r("", false);
                    activity.getBinding().searchCollection.requestFocus();
                    return cfc.INSTANCE;
                }
            default:
                {
                    PagingDataAdapter pagingAdapter = activity.pagingAdapter;
                    // When pagingAdapter is null the retry is skipped, but cfc.INSTANCE is still
                    // returned.
                    if (pagingAdapter != null) {
                        pagingAdapter.retry();
                    }
                    return cfc.INSTANCE;
                }
        }
    }
}
