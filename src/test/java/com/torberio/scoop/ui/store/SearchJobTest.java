/*
 * Exercises SearchResultActivity against the backend that WithBackend provides. The tests type
 * into its SearchView, wait on the result list, and drive the filter sheet, sort sheet, chips,
 * history, and the not-found and offline states. Most tests open the screen through searchScreen,
 * and the rest build an intent the same way, with or without a preset category. The filter sheet
 * is found by its fragment tag and the sort sheet by its class, and both helpers return null until
 * the sheet's view exists, so awaitShown conditions can wait for a sheet to open or close.
 * Connectivity is switched through the ConnectivityManager shadow, and the server is made
 * unreachable by closing the backend.
 */
package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.onScreen;
import static com.torberio.scoop.ui.store.Views.find;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug;
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.domain.model.filter.CatalogSortOption;
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity;
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity;
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment;
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.MetadataType;
import unnamed.ViewIds;

/** The store's search box opens SearchResultActivity; a query lists matching items, a filter narrows them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest extends WithBackend {

    @Test
    public void aQueryListsMatchingItemsAndACategoryFilterNarrowsThem() {
        // The screen opens with no query and no filter, so everything that follows comes from this
        // test's own steps.
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        // Both titles must show before filtering, so the later absence of one proves that the
        // filter removed it.
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan") && texts(root).contains("Bisnis Kecil, Untung Besar"));

        // the filter sits on the screen, above the results
        assertTrue(onScreen(root.findViewById(ViewIds.tv_filter_catalog)));
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        // The sheet's categories load after it opens, so the wait also requires the Fiction entry
        // to exist.
        awaitShown(root, () -> sheet(search) != null && find(sheet(search).getView(), "Fiction") != null);
        DialogFragment sheet = sheet(search);
        find(sheet.getView(), "Fiction").performClick();
        // Tapping Fiction only marks it; Apply is what sends the filter to the results.
        sheet.getView().findViewById(com.torberio.scoop.R.id.btnApplyFilter).performClick();

        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan") && !texts(root).contains("Bisnis Kecil, Untung Besar"));
        // the applied filter shows as a count and a chip naming the category
        View chips = root.findViewById(ViewIds.chip_group_filter);
        awaitShown(root, () -> find(chips, "Fiction") != null);
        // One applied category gives a count of 1.
        assertEquals("1", ((android.widget.TextView) root.findViewById(ViewIds.tv_count_filter)).getText().toString());
        // tapping the chip drops the category: the unfiltered results come back and the count goes
        find(chips, "Fiction").performClick();
        // With the chip's category dropped, no filter remains, so the count badge is hidden
        // instead of showing 0.
        awaitShown(root, () -> texts(root).contains("Bisnis Kecil, Untung Besar") && !root.findViewById(ViewIds.tv_count_filter).isShown());
    }

    @Test
    public void theFilterSheetTitlesOnlyTheSectionsTheSearchFoundValuesFor() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan"));
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        awaitShown(root, () -> sheet(search) != null && find(sheet(search).getView(), "Fiction") != null);
        java.util.List<String> shown = texts(sheet(search).getView());
        // The shown list doubles as the failure message, so a failed check prints what the sheet
        // did hold.
        assertTrue(shown.toString(), shown.containsAll(java.util.List.of(search.getString(com.torberio.scoop.R.string.category),
                search.getString(com.torberio.scoop.R.string.author), search.getString(com.torberio.scoop.R.string.publisher))));
        // the search's answer has no prices or promos: those sections stay hidden with their titles
        assertFalse(shown.toString(), shown.contains(search.getString(com.torberio.scoop.R.string.price))
                || shown.contains(search.getString(com.torberio.scoop.R.string.promo)));
    }

    @Test
    public void aSortPickedFromTheFilterSheetOrdersTheResultsAndShowsItsChip() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("nusantara", false);
        // Before sorting, the order is the backend's answer for this query, and titles keeps only
        // these four names so that other row texts do not disturb the comparison.
        awaitShown(root, () -> titles(root).equals(java.util.List.of("Harian Nusantara 11 Juni 2024",
                "Harian Nusantara 10 Juni 2024", "Laut Yang Tenang", "Kota Tanpa Hujan")));
        // the filter entry's sheet leads on to the sort sheet, where the lowest price is applied
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        awaitShown(root, () -> sheet(search) != null);
        // The sort option is reached from inside the filter sheet, not from the search screen
        // itself.
        sheet(search).getView().findViewById(com.torberio.scoop.R.id.tvSortBy).performClick();
        awaitShown(root, () -> sortSheet(search) != null);
        String lowest = search.getString(CatalogSortOption.LOWEST_PRICE.getTitle());
        find(sortSheet(search).getView(), lowest).performClick();
        sortSheet(search).getView().findViewById(com.torberio.scoop.R.id.btn_apply_filter).performClick();
        // the cheapest come first, and the sort shows as a chip
        awaitShown(root, () -> sortSheet(search) == null && titles(root).equals(java.util.List.of("Kota Tanpa Hujan",
                "Harian Nusantara 10 Juni 2024", "Harian Nusantara 11 Juni 2024", "Laut Yang Tenang"))
                && find(root.findViewById(ViewIds.chip_group_filter), lowest) != null);
    }

    @Test
    public void aPastSearchShowsInTheHistoryListWhenTheSearchOpensAgain() {
        AppCompatActivity first = searchScreen();
        ((SearchView) first.findViewById(ViewIds.search_collection)).setQuery("budi", true);
        first.finish();
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        // The entry shows on a fresh screen before anything is typed.
        awaitShown(root, () -> find(root.findViewById(ViewIds.rvSearchHistory), "budi") != null);
        // online and unfiltered: neither the offline view nor the filter count stands blank beside it
        assertFalse(texts(root).toString(), root.findViewById(ViewIds.viewNoInternet).isShown()
                || root.findViewById(ViewIds.tv_count_filter).isShown());
        // Delete all empties it
        root.findViewById(ViewIds.tvDeleteAllHistory).performClick();
        awaitShown(root, () -> find(root.findViewById(ViewIds.rvSearchHistory), "budi") == null);
    }

    @Test
    public void aTappedResultOpensItsItemPageAndItsResultsStayOnTheWayBack() {
        // The false flag, empty strings, empty DiscoverNameSlug values and null give a plain
        // search with no preset category or item type.
        Intent intent = SearchResultActivity.Companion.newIntent(backend.getContext(), false, "",
                new DiscoverNameSlug(), "", new DiscoverNameSlug(), null);
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("kota", false);
        awaitShown(root, () -> find(root, "Kota Tanpa Hujan") != null);
        // The click goes to the row that holds the title.
        Views.row(find(root, "Kota Tanpa Hujan")).performClick();
        // getNextStartedActivity also takes the intent off the queue, so only this one launch is
        // checked.
        assertEquals("kota-tanpa-hujan", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("key_intent_detail_slug"));
        // the item page covers the search and is left again: the search's typing pause passes once more
        controller.pause().stop().start().resume();
        // Advancing the main looper's clock by one second lets delayed work posted on the return
        // run before the results are checked again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        awaitShown(root, () -> find(root, "Kota Tanpa Hujan") != null);
    }

    @Test
    public void theFilterSheetsResetLeavesNoFilterCount() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        awaitShown(root, () -> texts(root).contains("Bisnis Kecil, Untung Besar"));
        // a category applied first shows its count
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        awaitShown(root, () -> sheet(search) != null && find(sheet(search).getView(), "Fiction") != null);
        find(sheet(search).getView(), "Fiction").performClick();
        sheet(search).getView().findViewById(com.torberio.scoop.R.id.btnApplyFilter).performClick();
        // Waiting for the badge confirms that the category took effect before the reset, so a
        // hidden badge afterwards comes from the reset.
        awaitShown(root, () -> root.findViewById(ViewIds.tv_count_filter).isShown());
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        awaitShown(root, () -> sheet(search) != null);
        sheet(search).getView().findViewById(com.torberio.scoop.R.id.btnResetFilter).performClick();
        // The reset closes the sheet and brings back the result that Fiction had excluded.
        awaitShown(root, () -> sheet(search) == null && texts(root).contains("Bisnis Kecil, Untung Besar"));
        // no filter is left, so the filter row's count badge is hidden with it
        assertFalse(texts(root).toString(), root.findViewById(ViewIds.tv_count_filter).isShown());
    }

    @Test
    public void aQueryWithoutMatchesShowsItsMessage() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("zzzz", false);
        // The not-found title carries the query itself.
        awaitShown(root, () -> texts(root).contains("Search not found zzzz"));
        assertTrue(texts(root).contains(search.getString(com.torberio.scoop.R.string.search_result_not_found_desc)));
    }

    @Test
    public void theNotFoundButtonClearsTheQueryForANewSearch() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        SearchView field = root.findViewById(ViewIds.search_collection);
        field.setQuery("zzzz", false);
        // The button exists only in the not-found state, so waiting for it also waits for the
        // empty answer.
        awaitShown(root, () -> find(root, "Change search") != null);
        find(root, "Change search").performClick();
        awaitShown(root, () -> field.getQuery().length() == 0);
    }

    @Test
    public void aSearchThatCannotReachTheServerShowsTheNotFoundState() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        // Closing the backend after the screen is up leaves the device online but the server
        // unreachable, which leads to the not-found state rather than the offline view.
        backend.close();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        awaitShown(root, () -> texts(root).contains("Search not found budi"));
    }

    @Test
    public void aFirstSearchMadeOfflineShowsTheOfflineView() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        // A null active network makes the device look offline before the first query is sent.
        shadowOf(backend.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        awaitShown(root, () -> root.findViewById(ViewIds.viewNoInternet).isShown());
    }

    @Test
    public void aFilterAppliedOfflineShowsTheOfflineViewAndItsRetryLoadsOnline() {
        AppCompatActivity search = searchScreen();
        View root = search.getWindow().getDecorView();
        ((SearchView) root.findViewById(ViewIds.search_collection)).setQuery("budi", false);
        awaitShown(root, () -> texts(root).contains("Bisnis Kecil, Untung Besar"));
        root.findViewById(ViewIds.tv_filter_catalog).performClick();
        awaitShown(root, () -> sheet(search) != null && find(sheet(search).getView(), "Fiction") != null);
        find(sheet(search).getView(), "Fiction").performClick();
        ConnectivityManager connectivity = backend.getContext().getSystemService(ConnectivityManager.class);
        // The online network info is kept so that it can be restored before Retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Cutting the network between tapping Fiction and pressing Apply makes the filtered load
        // the one that fails.
        sheet(search).getView().findViewById(com.torberio.scoop.R.id.btnApplyFilter).performClick();
        View offline = root.findViewById(ViewIds.viewNoInternet);
        // The offline view replaces the result list rather than sitting beside it.
        awaitShown(root, () -> offline.isShown() && !root.findViewById(ViewIds.rvCatalog).isShown());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(ViewIds.btnRetryConnection).performClick();
        // After Retry, the Fiction filter still applies: Kota Tanpa Hujan shows and the item
        // outside the category does not.
        awaitShown(root, () -> !offline.isShown() && texts(root).contains("Kota Tanpa Hujan")
                && !texts(root).contains("Bisnis Kecil, Untung Besar"));
    }

    @Test
    public void aBookTopicSearchesItsCategorySortedByRelevance() {
        // a book category tapped on the topic page opens the search with the category and its default sort
        Application app = (Application) backend.getContext();
        // Starting from the application context only records the intent, which is read back from
        // the application's shadow.
        CategoryTopicActivity.start(app, "Kategori Buku", ItemType.BOOK, MetadataType.Category);
        Activity topics = Robolectric.buildActivity(CategoryTopicActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = topics.getWindow().getDecorView();
        awaitShown(page, () -> find(page, "Fiction") != null);
        Views.row(find(page, "Fiction")).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        awaitShown(page, () -> shadowOf(topics).peekNextStartedActivity() != null);

        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
        View root = search.getWindow().getDecorView();
        awaitShown(root, () -> texts(root).containsAll(java.util.List.of("Laut Yang Tenang", "Kota Tanpa Hujan"))
                && !texts(root).contains("Petualangan Si Kancil"));
        // A ViewModelProvider on the same activity returns that screen's own view model, so its
        // filter state can be read directly.
        SearchResultViewModel model = new androidx.lifecycle.ViewModelProvider(search).get(SearchResultViewModel.class);
        assertEquals(CatalogSortOption.RELEVANCE, model.getFilterParamState().getValue().getSortOrder());
    }

    @Test
    public void aCategorySearchShowsItsItemsWithoutTheNotFoundState() {
        // discover's category item opens the search with the category and its item type
        Intent intent = SearchResultActivity.Companion.newIntent(backend.getContext(), false, "",
                new DiscoverNameSlug("Fiction", "fiction"), "book", new DiscoverNameSlug(), null);
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        SearchResultViewModel model = new androidx.lifecycle.ViewModelProvider(search).get(SearchResultViewModel.class);
        // Waiting on the results source as well as on the title makes sure the category search has
        // actually run.
        awaitShown(root, () -> model.getResultsSourceFlow().getValue() != null && texts(root).contains("Kota Tanpa Hujan"));
        // Idling one more second and laying the views out lets any late state change appear before
        // the check that no not-found text shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Views.layout(root);
        assertFalse(texts(root).toString(), texts(root).toString().contains("Search not found"));
    }

    /** The search screen as the store tab's search box starts it (StoreFragment: etSearch click). */
    private AppCompatActivity searchScreen() {
        Intent intent = SearchResultActivity.Companion.newIntent(backend.getContext(), false, "",
                new DiscoverNameSlug(), "", new DiscoverNameSlug(), null);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    /** The result titles in list order. */
    private static java.util.List<String> titles(View root) {
        // Only texts starting with Harian, Kota or Laut are kept, so the rest of each row's text
        // drops out while the list order stays.
        java.util.List<String> shown = texts(root.findViewById(ViewIds.rvCatalog));
        shown.removeIf(t -> !t.startsWith("Harian") && !t.startsWith("Kota") && !t.startsWith("Laut"));
        return shown;
    }

    private static DialogFragment sortSheet(AppCompatActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The first sort sheet whose view exists is returned, and one without a view yet or
            // any more is skipped.
            if (f instanceof BottomSheetSearchSortDialogFragment s && s.getView() != null) return s;
        }
        return null;
    }

    private static DialogFragment sheet(AppCompatActivity activity) {
        // A sheet found by its tag but without a view counts as absent, so callers see null while
        // it is still opening or already closing.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("searchFilter");
        return sheet != null && sheet.getView() != null ? sheet : null;
    }
}
