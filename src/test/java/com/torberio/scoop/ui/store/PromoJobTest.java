/*
 * Feeds synthetic Firebase push intents to the app's two messaging services and follows the
 * notification each one posts into PromoActivity, which is built from that notification's content
 * intent. After handleIntent, the main looper is idled so that work the service posts there runs
 * and the notification exists before NotificationManager is read. The promo page then loads from
 * the backend that WithBackend provides, and awaitShown polls until its texts and banner picture
 * appear.
 */
package com.torberio.scoop.ui.store;

import static com.torberio.scoop.ui.store.Views.awaitShown;
import static com.torberio.scoop.ui.store.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.presentation.promo.PromoActivity;
import com.torberio.scoop.service.PushNotificationService;
import com.torberio.scoop.service.insiderService.InsiderFirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A promo push opens the promo page, which loads the banner it names from the backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromoJobTest extends WithBackend {

    @Test
    public void aPromoPushOpensThePromoPage() {
        InsiderFirebaseMessagingService service =
                Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get();
        // The RECEIVE action makes the service handle the intent as an incoming message, and its
        // extras become that message's data.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("google.message_id", "0:5")
                .putExtra("source", "Insider")
                .putExtra("promo", "1")
                .putExtra("title", "Promo")
                .putExtra("message", "Free reads"));
        // Without idling, work the service posted to the main thread would not have run yet, and
        // no notification could be found.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification means this push produced one and nothing else posted any.
        assertEquals(1, shown.size());
        // The PendingIntent's shadow returns the Intent it wraps, so the page opens as a tap on
        // the notification would open it.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(PromoActivity.class.getName(), open.getComponent().getClassName());

        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        Activity promo = Robolectric.buildActivity(PromoActivity.class, open).setup().get();
        View page = promo.getWindow().getDecorView();
        // the banner's name from the backend, over the promo's product and terms tabs
        awaitShown(page, () -> texts(page).containsAll(java.util.List.of("Free reads this week",
                promo.getString(com.torberio.scoop.R.string.product), promo.getString(com.torberio.scoop.R.string.terms))));
        // The picture loads after the texts, so it gets its own wait.
        awaitShown(page, () -> Views.showsPicture(page.findViewById(com.torberio.scoop.R.id.img_banner)));
    }

    @Test
    public void aPromoBannerPushOpensThePromoWithItsItems() {
        // a "Promo" push carries its landing-page banner (PushNotificationService -> LocalNotificationManager)
        PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
        // Here the banner travels as a JSON string in the message data, and the test checks the
        // items the promo page then lists.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "0:7")
                .putExtra("type", "Promo").putExtra("title", "Promo").putExtra("body", "Free reads")
                .putExtra("banners", "{\"id\": 1, \"banner_type\": 1, \"name\": \"Free reads this week\", \"payload\": \"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification is read, and the count is not checked here.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(PromoActivity.class.getName(), open.getComponent().getClassName());

        ProgramStart.playerService(backend.getContext());
        ProgramStart.animationsOff();
        Activity promo = Robolectric.buildActivity(PromoActivity.class, open).setup().get();
        View page = promo.getWindow().getDecorView();
        // the product tab (PromoItemsFragment) lists the campaign's items
        awaitShown(page, () -> texts(page).contains("Kota Tanpa Hujan") && !texts(page).contains("Laut yang Tenang"));
    }
}
