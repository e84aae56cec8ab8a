/*
 * Drives MainActivity's store tab under Robolectric against the StubBackend that WithBackend opens
 * before each test and closes after it, checking what the catalogue sections show and where their
 * taps lead. Each test builds the activity, takes its decor view as the root, and waits through
 * Views.awaitShown, which idles and lays out the root until a condition holds, before it asserts
 * anything. Taps are followed through the activity's Robolectric shadow. The next started intent
 * is read from it and, where the flow goes on, handed to a newly built activity such as
 * PromoActivity or AllPromoActivity.
 */
package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.showsPicture;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.data.utils.state.common.SimpleState;
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse;
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity;
import com.torberio.scoop.presentation.promo.AllPromoActivity;
import com.torberio.scoop.presentation.promo.PromoActivity;
import com.torberio.scoop.presentation.promo.PromoDetailActivity;
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** MainActivity opens on the store tab, which loads its sections from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StoreHomeTest extends WithBackend {

    @Test
    public void theStoreTabShowsTheCatalogueSections() {
        // Called with the backend's context before buildActivity, so whatever it prepares is in
        // place when MainActivity is created.
        ProgramStart.device(backend.getContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Waiting for a catalogue title first means the sections' data has arrived before the
        // checks below, since each pass of awaitShown lays the root out again and so makes the
        // rows.
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan"));
        // the list sections (today's news, this month's magazines, new releases) show their rows
        awaitShown(root, () -> texts(root).contains("Harian Nusantara 11 Juni 2024"));
        assertTrue(texts(root).contains(main.getString(R.string.title_today_news)));
        // online, the no-connection view (its retry buttons) stays hidden
        assertEquals(View.GONE, root.findViewById(R.id.viewNoInternet).getVisibility());
        // no blog posts came, so the blog section with its Show all stays hidden
        assertFalse(root.findViewById(R.id.tv_show_all_blogs).isShown());
        // the Social hub partner icon opens its page in the browser
        root.findViewById(R.id.iv_social_hub).performClick();
        // peekNextStartedActivity leaves the intent queued, so the wait can poll until the click
        // has started the browser and the next line can still take that intent.
        awaitShown(root, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://socialhub.bookshop.example", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theFreeContentSectionIsHeadedByTheTitleItsListCameWith() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The section title is looked up inside layout_free_content because other sections reuse
        // tv_title_section, and a findViewById on the root would return the first match in the
        // tree.
        TextView title = root.findViewById(R.id.layout_free_content).findViewById(R.id.tv_title_section);
        // contentEquals compares against the CharSequence itself, so a styled title still matches,
        // and isShown keeps a hidden title from passing.
        awaitShown(root, () -> title.isShown() && "Free".contentEquals(title.getText()));
    }

    @Test
    public void aFailedRefreshKeepsThePremiumPackagesShown() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView packages = root.findViewById(R.id.rvPremiumPackage);
        awaitShown(root, () -> packages.getChildCount() > 0);
        // Two levels of primary navigation fragment: the activity's nav host, then the destination
        // shown inside it, which is the store fragment.
        Fragment store = main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        // Asks for StoreViewModel with the store fragment as owner, so the refresh and the state
        // read below act on the instance held under that owner.
        StoreViewModel model = new ViewModelProvider(store).get(StoreViewModel.class);
        // the backend goes away, and the store is pulled to refresh
        backend.getServer().stop(0);
        model.refresh();
        // The premium banners state turning into SimpleState.Error shows the failed refresh has
        // reached the model before visibility is checked.
        awaitShown(root, () -> model.getPremiumBannersState().getValue() instanceof SimpleState.Error);
        assertEquals(View.VISIBLE, root.findViewById(R.id.containerPremiumPackage).getVisibility());
    }

    @Test
    public void thePremiumPackagesShowUnderTheirTitleAndNoPendingTransactionReminderShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView packages = root.findViewById(R.id.rvPremiumPackage);
        // RecyclerView rows exist only after layout, and awaitShown lays the root out on a 1080 x
        // 4000 screen, so a child count above zero means the packages loaded and were bound.
        awaitShown(root, () -> packages.getChildCount() > 0);
        assertEquals(true, texts(root).contains(main.getString(R.string.text_premium_package)));
        // with no pending transaction, the reminder's card hides its title and close button with it
        assertEquals(false, root.findViewById(R.id.tvReminderTransactionTitle).isShown());
    }

    @Test
    public void theStoreLeadsToItsPromosAndPremiumPackages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView packages = root.findViewById(R.id.rvPremiumPackage);
        awaitShown(root, () -> packages.getChildCount() > 0);
        // each package shows its picture, the premium banner's name joined to its media base
        awaitShown(root, () -> showsPicture(packages.findViewById(R.id.image_view)));
        packages.getChildAt(0).performClick();
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumPackageActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("Premium Majalah", premium.getStringExtra("name"));

        ViewPager2 banners = root.findViewById(R.id.view_pager);
        // The carousel is expected to hold two banners, and the adapter is checked for null
        // because ViewPager2 has none until the banners arrive.
        awaitShown(root, () -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        // the carousel's banner-only promo opens its detail
        banners.setCurrentItem(1, false);
        // ViewPager2's only child is its internal RecyclerView, which is reached here to look up
        // the view holder of each page.
        RecyclerView pages = (RecyclerView) banners.getChildAt(0);
        // setCurrentItem with smoothScroll false jumps straight to page 1, but its holder exists
        // only once the following layout pass has bound it.
        awaitShown(root, () -> pages.findViewHolderForAdapterPosition(1) != null);
        // the page shows the banner's picture
        awaitShown(root, () -> showsPicture(pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view)));
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent promo = shadowOf(main).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals("New magazines", ((HomepageBannersResponse) promo.getParcelableExtra(PromoDetailActivity.KEY_INTENT_PROMO_DETAIL)).getName());
        // its landing-page promo opens the promo's items
        banners.setCurrentItem(0, false);
        awaitShown(root, () -> pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both calls come before PromoActivity is built from the intent the landing-page tap
        // started, so what they set up applies to that activity.
        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        Activity items = Robolectric.buildActivity(PromoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitShown(items.getWindow().getDecorView(), () -> texts(items.getWindow().getDecorView()).containsAll(
                java.util.List.of("Free reads this week", "Kota Tanpa Hujan")));
        // The store's Show all links read as such; the force-update button, which nothing shows, stays hidden.
        assertEquals(main.getString(R.string.text_show_all_promo), ((TextView) root.findViewById(R.id.tvShowAllPromo)).getText().toString());
        // tv_show_all is taken from inside layout_popular_books because several sections share
        // that id.
        assertEquals(main.getString(R.string.text_show_all),
            ((TextView) root.findViewById(R.id.layout_popular_books).findViewById(R.id.tv_show_all)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.btn_force_update).getVisibility());
        root.findViewById(R.id.tvShowAllPromo).performClick();
        // The intent the Show all tap queued on the main shadow is the one AllPromoActivity is
        // built with.
        AllPromoActivity all = Robolectric.buildActivity(AllPromoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView promos = all.findViewById(R.id.rvPromo);
        // Rows are counted after layout, so two children means both promos were bound.
        awaitShown(all.getWindow().getDecorView(), () -> promos.getChildCount() == 2);
        // with its picture, the banner's image name joined to its media base
        awaitShown(all.getWindow().getDecorView(), () -> showsPicture(promos.findViewById(R.id.ivBannerPromo)));
        // each promo names the last day it runs, read from the backend's UTC timestamp
        assertEquals(all.getString(R.string.text_promo_due_date, "31 Dec 2030"),
            ((TextView) promos.getChildAt(0).findViewById(R.id.tvTitleDueDate)).getText().toString());
        // The first row is the landing-page promo, whose name the detail intent carries below.
        promos.getChildAt(0).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), detail.getComponent().getClassName());
        HomepageBannersResponse banner = detail.getParcelableExtra(PromoDetailActivity.KEY_INTENT_PROMO_DETAIL);
        assertEquals("Free reads this week", banner.getName());
    }

    @Test
    public void aSignedOutReadersRecommendedRowOpensItsBestRatedItemWithItsRank() {
        ProgramStart.device(backend.getContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = main.findViewById(R.id.composeRecommendedSection);
        // The wait polls until a node with the item's title exists in the recommended row, and the
        // same lookup then supplies the node that is clicked.
        awaitShown(row, () -> SmartPinJobTest.node(row, "Laut yang Tenang") != null);
        SmartPinJobTest.click(SmartPinJobTest.node(row, "Laut yang Tenang"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the item's slug, and the session parcel carries its place
        // in the row, which is 1 for the top item.
        assertEquals("laut-yang-tenang", detail.getStringExtra("key_intent_detail_slug"));
        PersonalizedRecommendationSession session = detail.getParcelableExtra("personalizedRecommendationSession");
        assertEquals(1, session.getRank());
    }

    @Test
    public void pullingThePageDownStartsItsRefresh() {
        ProgramStart.device(backend.getContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan"));
        // The tour over the page is gone through first: its Next, then its OK.
        awaitShown(root, () -> {
            // Each pass of awaitShown clicks whichever tour button is currently shown, so a tour
            // of several steps is worked through one step per pass.
            for (int id : new int[] {R.id.iv_next, R.id.iv_oke}) {
                View button = root.findViewById(id);
                if (button != null && button.isShown()) button.performClick();
            }
            // The loop ends once the decor view is back to one child, meaning the tour's overlay
            // has left it.
            return ((ViewGroup) root).getChildCount() == 1;
        });

        // A finger drags the page down from its top and lets go.
        Views.pullDown(root, root.findViewById(R.id.nestedScrollContent));

        // Right after the release the layout reports that it is refreshing, because the drag went
        // past its trigger distance.
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        assertEquals(true, swipe.isRefreshing());
        // the refresh reloads the sections; the spinner stops once they are back
        Views.endSpinnerMove(swipe);
        awaitShown(root, () -> !swipe.isRefreshing());
    }
}
