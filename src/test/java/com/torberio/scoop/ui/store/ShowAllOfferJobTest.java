/*
 * Covers the page that lists every offer of one store section, opened from the main screen's free
 * content section or started directly with a section type. Each test builds the next activity from
 * the intent the previous one started, using Robolectric's recorded launches, and then waits on
 * its decor view with `awaitShown`. One test closes the backend first to reach the error state
 * with its retry button. Another opens the sort popup and reads its rows through `findList`, which
 * searches the popup's views for the list.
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
import android.content.Intent;
import android.view.View;

import com.torberio.scoop.R;
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** The store's free content section opens all its offers on one page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShowAllOfferJobTest extends WithBackend {

    @Test
    public void showAllOfTheFreeContentListsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // the section is headed by the title that its list came with
        String title = "Free";
        // Waiting for the title first ensures the section has loaded before its views are clicked.
        awaitShown(root, () -> find(root, title) != null);
        // the streak counter opens the free content too
        root.findViewById(ViewIds.tv_streaks).performClick();
        // `peekNextStartedActivity` leaves the launch queued, and `getNextStartedActivity` on the
        // next line removes it, so the later read gets the show-all intent rather than the streak
        // counter's.
        awaitShown(root, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(DiscoverSectionType.FreeBooks, shadowOf(main).getNextStartedActivity().getParcelableExtra("discoverSectionType"));
        // Looking up `tv_show_all` inside the free content section picks that section's button,
        // since other sections may reuse the same id.
        View section = root.findViewById(ViewIds.layout_free_content);
        section.findViewById(ViewIds.tv_show_all).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowAllOfferActivity.class.getName(), next.getComponent().getClassName());
        // `setup` runs the activity through create, start and resume, so its loading has begun
        // before the wait.
        Activity all = Robolectric.buildActivity(ShowAllOfferActivity.class, next).setup().get();
        View page = all.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan"));
        // under the section's title
        assertEquals(title, ((android.widget.TextView) page.findViewById(ViewIds.tv_title_page)).getText().toString());
        // the list is shown: its placeholder is away
        assertFalse(page.findViewById(ViewIds.shimmer_view).isShown());
    }

    @Test
    public void aListThatCannotLoadSaysSomethingWentWrongAndOffersRetry() {
        // as the store's popular books section opens it, with the server out of reach
        android.app.Application app = (android.app.Application) backend.getContext();
        // The backend is closed before the page starts, so its first load fails.
        backend.close();
        ShowAllOfferActivity.start(app, "Buku Populer", DiscoverSectionType.MostPopularBook, null);
        Activity all = Robolectric.buildActivity(ShowAllOfferActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = all.getWindow().getDecorView();
        // Both the error title and a visible retry button must be present for the wait to end.
        awaitShown(page, () -> texts(page).contains(all.getString(R.string.text_something_wrong_happen_title))
                && page.findViewById(ViewIds.btn_retry).isShown());
    }

    @Test
    public void theFreeContentsSortMenuOffersNoPriceOrder() {
        android.app.Application app = (android.app.Application) backend.getContext();
        ShowAllOfferActivity.start(app, "Konten Gratis", DiscoverSectionType.FreeBooks, null);
        Activity all = Robolectric.buildActivity(ShowAllOfferActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View page = all.getWindow().getDecorView();
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan"));
        // the sort menu's button sits on the screen, above the list
        assertTrue(onScreen(page.findViewById(ViewIds.tv_filter_catalog)));
        page.findViewById(ViewIds.tv_filter_catalog).performClick();
        // The popup is read from the application's shadow, which records the latest popup window
        // shown by any activity.
        awaitShown(page, () -> shadowOf(app).getLatestPopupWindow() != null);
        android.widget.ListAdapter rows = findList(shadowOf(app).getLatestPopupWindow().getContentView()).getAdapter();
        java.util.List<String> options = new java.util.ArrayList<>();
        // Each row is turned into text with `String.valueOf`, so the rows must hold the option
        // titles themselves for the comparison to match.
        for (int i = 0; i < rows.getCount(); i++) options.add(String.valueOf(rows.getItem(i)));
        // The list must be exactly relevance, newest, oldest in that order; any extra row, such as
        // a price order, fails the equality.
        assertEquals(java.util.List.of(all.getString(com.torberio.scoop.domain.model.filter.CatalogSortOption.RELEVANCE.getTitle()),
                all.getString(com.torberio.scoop.domain.model.filter.CatalogSortOption.NEWEST.getTitle()),
                all.getString(com.torberio.scoop.domain.model.filter.CatalogSortOption.OLDEST.getTitle())), options);
        // the chosen order names the sort button
        android.widget.ListView menu = findList(shadowOf(app).getLatestPopupWindow().getContentView());
        // Position 2 is the third row, oldest, as the order checked above shows; the row view is
        // built from the adapter because the menu may not have laid it out.
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        String oldest = all.getString(com.torberio.scoop.domain.model.filter.CatalogSortOption.OLDEST.getTitle());
        awaitShown(page, () -> oldest.equals(((android.widget.TextView) page.findViewById(ViewIds.tv_filter_catalog)).getText().toString()));
    }

    /**
     * Depth-first search for the first `ListView` at or under the given view, returning null when
     * there is none.
     */
    private static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView l) return l;
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) {
            android.widget.ListView found = findList(g.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
