/*
 * Checks where a tapped Insider push leads: tap delivers the push to
 * InsiderFirebaseMessagingService and returns the intent saved in the posted notification's
 * content PendingIntent, which is what a tap would start. The test then checks that intent's
 * component and builds that activity with it to see what it shows. An "ins_dl_internal" link opens
 * WebViewActivity on that URL, "premium" opens PremiumOfferListActivity, and an "ins_dl_internal"
 * push with an empty link falls back to StoreActivity. The static counter sent is shared by every
 * tap call and keeps the message ids distinct.
 */
package com.torberio.scoop.core;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity;
import com.torberio.scoop.presentation.promo.PromoActivity;
import com.torberio.scoop.presentation.store.StoreActivity;
import com.torberio.scoop.presentation.webView.WebViewActivity;
import com.torberio.scoop.service.insiderService.InsiderFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A tapped Insider push opens the screen its type names: a page, the premium offers, else the store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushRoutesTest {

    /**
     * Counts the pushes sent, giving ids "0:r1", "0:r2" and so on, so Firebase's messaging service
     * never drops one as already received.
     */
    private static int sent;

    /** Hands the push to the messaging service as Firebase does and returns what tapping its notification opens. */
    private static Intent tap(InsiderFirebaseMessagingService service, String key, String value, String title) {
        // key and value choose the route; "title" and "message" are the texts the notification
        // shows.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:r" + (++sent)).putExtra("source", "Insider")
                .putExtra(key, value).putExtra("title", title).putExtra("message", "Tap to open"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow PendingIntent keeps the intent it was made with, so getSavedIntent returns
        // the target without sending anything.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            ProgramStart.playerService(backend.getContext());
            ProgramStart.animationsOff();
            InsiderFirebaseMessagingService service =
                    Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get();

            // an internal URL: the page it names
            String page = System.getProperty(com.torberio.scoop.data.di.ApiSettings.PROPERTY) + "health";
            Intent open = tap(service, "ins_dl_internal", page, "Reading week");
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            Activity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
            WebView view = web.findViewById(R.id.webView);
            // The shadow WebView records the last URL given to it, so equality shows the activity
            // loaded the pushed link unchanged.
            assertEquals(page, shadowOf(view).getLastLoadedUrl());
            // under its header, which names the push
            assertTrue(texts(web.getWindow().getDecorView()).contains("Reading week"));

            // premium: the premium offers, one tab each, with its price (89.000, or 149.000 down to 129.000)
            open = tap(service, "premium", "1", "Premium");
            assertEquals(PremiumOfferListActivity.class.getName(), open.getComponent().getClassName());
            Activity premium = Robolectric.buildActivity(PremiumOfferListActivity.class, open).setup().get();
            View root = premium.getWindow().getDecorView();
            // The offers and prices come from the stub backend after the activity starts, so the
            // texts are checked through awaitShown rather than right after setup.
            awaitShown(root, () -> texts(root).containsAll(java.util.List.of("Premium Majalah", "Premium Buku", "Rp 89.000", "Rp 129.000")));

            // an internal-URL push with no link: the store, whose first promo banner opens its promo
            open = tap(service, "ins_dl_internal", "", "Reading week");
            // An empty link gives no page to open, so this push leads to the store instead of
            // WebViewActivity.
            assertEquals(StoreActivity.class.getName(), open.getComponent().getClassName());
            Activity store = Robolectric.buildActivity(StoreActivity.class, open).setup().get();
            ViewGroup pager = (ViewGroup) ((ViewGroup) store.findViewById(R.id.view_pager_promo)).getChildAt(0);
            // The pager's first child holds the banner views; its child count rises only once the
            // promo list has loaded and been bound.
            awaitShown(store.getWindow().getDecorView(), () -> pager.getChildCount() > 0);
            pager.getChildAt(0).performClick();
            // Robolectric records the started intent without starting PromoActivity, so only the
            // intent and its extras are checked.
            Intent promo = shadowOf(store).getNextStartedActivity();
            assertEquals(PromoActivity.class.getName(), promo.getComponent().getClassName());
            // The banner's name travels to PromoActivity as this extra, so it must match the stub
            // data's first promo.
            assertEquals("Free reads this week", promo.getStringExtra("pref.store.requestPromoList.bannerName"));
        }
    }
}
