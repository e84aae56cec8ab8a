package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity;
import com.torberio.scoop.presentation.promo.AllPromoActivity;
import com.torberio.scoop.presentation.promo.PromoDetailActivity;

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        awaitShown(root, () -> texts(root).contains("Kota Tanpa Hujan"));
        // the list sections (today's news, this month's magazines, new releases) show their rows
        awaitShown(root, () -> texts(root).contains("Harian Nusantara 11 Juni 2024"));
    }

    @Test
    public void theStoreLeadsToItsPromosAndPremiumPackages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        RecyclerView packages = root.findViewById(R.id.rvPremiumPackage);
        awaitShown(root, () -> packages.getChildCount() > 0);
        packages.getChildAt(0).performClick();
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumPackageActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("Premium Majalah", premium.getStringExtra("name"));

        ViewPager2 banners = root.findViewById(R.id.view_pager);
        awaitShown(root, () -> banners.getAdapter() != null && banners.getAdapter().getItemCount() == 2);
        root.findViewById(R.id.tvShowAllPromo).performClick();
        AllPromoActivity all = Robolectric.buildActivity(AllPromoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView promos = all.findViewById(R.id.rvPromo);
        awaitShown(all.getWindow().getDecorView(), () -> promos.getChildCount() == 2);
        promos.getChildAt(0).performClick();
        Intent detail = shadowOf(all).getNextStartedActivity();
        assertEquals(PromoDetailActivity.class.getName(), detail.getComponent().getClassName());
        HomepageBannersResponse banner = detail.getParcelableExtra(PromoDetailActivity.KEY_INTENT_PROMO_DETAIL);
        assertEquals("Free reads this week", banner.getName());
    }
}
