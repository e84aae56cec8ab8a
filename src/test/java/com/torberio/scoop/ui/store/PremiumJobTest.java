package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.premium.AllPremiumActivity;
import com.torberio.scoop.presentation.premium.SinglePremiumActivity;
import com.torberio.scoop.presentation.utils.appextensions.ViewExtensionKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ViewIds;

/** The discover tab lists the premium packages; one of them opens its page with the items it gives. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PremiumJobTest extends WithBackend {

    @Test
    public void aPremiumPackageOfTheDiscoverTabOpensItsPageWhoseBuyOpensItsCheckout() throws Exception {
        MainActivity main = signedInMain();
        View root = main.getWindow().getDecorView();
        ((BottomNavigationView) root.findViewById(ViewIds.bottom_nav)).setSelectedItemId(ViewIds.discoveryFragment);
        // The packages show as pictures only, in the backend's order: Premium Majalah, Premium Buku.
        awaitShown(root, () -> {
            RecyclerView packages = root.findViewById(com.torberio.scoop.R.id.rv_packages);
            return packages != null && packages.isShown() && packages.getAdapter().getItemCount() == 2
                    && packages.getChildCount() > 0;
        });
        // under their title
        assertEquals(main.getString(com.torberio.scoop.R.string.text_premium_package),
                ((TextView) root.findViewById(com.torberio.scoop.R.id.tv_packages)).getText().toString());
        assertTrue(root.findViewById(com.torberio.scoop.R.id.tv_packages).getTop() < root.findViewById(com.torberio.scoop.R.id.rv_packages).getTop());
        ((RecyclerView) root.findViewById(com.torberio.scoop.R.id.rv_packages)).getChildAt(0).performClick();
        // the tap plays its press animation first, then opens the package
        ProgramStart.until(5, () -> shadowOf(main).peekNextStartedActivity() != null);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SinglePremiumActivity.class.getName(), next.getComponent().getClassName());
        Activity single = Robolectric.buildActivity(SinglePremiumActivity.class, next).setup().get();
        View page = single.getWindow().getDecorView();
        // its catalogue: the magazines and newspapers, no books
        awaitShown(page, () -> texts(page).containsAll(java.util.List.of("Gaya Hidup Edisi Mei 2024", "Harian Nusantara 11 Juni 2024"))
                && !texts(page).contains("Laut yang Tenang"));
        // reached, so no no-connection view and its Retry
        assertFalse(texts(page).contains("Retry"));

        // Buy hands the package to the checkout, which shows it.
        ProgramStart.until(10, () -> page.findViewById(ViewIds.btnBuy).hasOnClickListeners());
        page.findViewById(ViewIds.btnBuy).performClick();
        Intent checkout = shadowOf(single).getNextStartedActivity();
        Activity pay = Robolectric.buildActivity(com.torberio.scoop.presentation.checkout.CheckoutActivity.class, checkout).setup().get();
        awaitShown(pay.getWindow().getDecorView(), () -> texts(pay.getWindow().getDecorView()).containsAll(java.util.List.of("Premium Majalah", "Rp89.000")));
    }

    @Test
    public void theSheetOfAnEndedPackagesItemLeadsToThePackagesPages() throws Exception {
        MainActivity main = signedInMain();
        // what the library shows when an item of an ended package is opened; Continue opens the packages
        ViewExtensionKt.showPremiumExpiredWhenOpenBook(main);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.btnContinue).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPremiumActivity.class.getName(), next.getComponent().getClassName());
        View page = Robolectric.buildActivity(AllPremiumActivity.class, next).setup().get().getWindow().getDecorView();
        // one page per package, as tall as its own content
        awaitShown(page, () -> texts(page).containsAll(java.util.List.of("Premium Majalah & Koran, 1 bulan", "Premium Buku, 3 bulan")));
        assertFalse(texts(page).contains("Retry"));
        // each package's price with its duration
        assertTrue(texts(page).contains("Rp89.000/One month"));
    }

    /** The main screen of the signed-in reader, online. */
    private MainActivity signedInMain() throws Exception {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> backend.signIn("reader@example.com", "secret123", continuation));
        ProgramStart.device(backend.getContext());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
