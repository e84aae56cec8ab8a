/*
 * Starts the program against the stub backend, builds a messaging service through Robolectric and
 * hands it a message the way Firebase Cloud Messaging delivers one, then reads back what the
 * shadow NotificationManager recorded. Each test owns its StubBackend in try-with-resources, so
 * the stub server and the preferences store are cleared when it ends. The flow is always the same:
 * create the service, call handleIntent with a RECEIVE intent whose extras form the message data,
 * idle the main looper, then compare the posted notifications' count, title and text.
 */
package com.torberio.scoop.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.service.PushNotificationService;
import com.torberio.scoop.service.insiderService.InsiderFirebaseMessagingService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A push message that arrives, as Firebase Cloud Messaging hands it to the app's messaging
 * service, is shown as a notification.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushMessageTest {

    @Test
    public void aPendingTransactionPushIsShownAsANotification() {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            // create() runs the service's onCreate, so whatever the service sets up there is ready
            // before the message reaches it.
            PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();

            // This is the action Firebase uses for a delivered message, and handleIntent is its
            // entry point; "type" picks which branch of the service handles the data, and title
            // and body become the notification's texts.
            service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "0:1")
                    .putExtra("type", PushNotificationService.TYPE_PENDING_TRANSACTION)
                    .putExtra("title", "Payment pending")
                    .putExtra("body", "Finish your order"));
            // Idling runs anything the service posted to the main thread, so the notification list
            // is read only after it is complete.
            shadowOf(Looper.getMainLooper()).idle();

            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            // Exactly one: a second notification here would mean one message was shown twice.
            assertEquals(1, shown.size());
            assertEquals("Payment pending", shadowOf(shown.get(0)).getContentTitle().toString());
            assertEquals("Finish your order", shadowOf(shown.get(0)).getContentText().toString());
        }
    }

    @Test
    public void anInsiderPremiumPushIsShownAsANotification() {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            InsiderFirebaseMessagingService service =
                    Robolectric.buildService(InsiderFirebaseMessagingService.class).create().get();

            // The Insider service reads its own keys, so the payload uses its constants rather
            // than "title" and "body"; "source" marks the message as Insider's, and TYPE_PREMIUM
            // set to "1" picks its premium branch.
            service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "0:2")
                    .putExtra("source", "Insider")
                    .putExtra(InsiderFirebaseMessagingService.TYPE_PREMIUM, "1")
                    .putExtra(InsiderFirebaseMessagingService.DATA_TITLE, "Premium")
                    .putExtra(InsiderFirebaseMessagingService.DATA_MESSAGE, "New packages"));
            shadowOf(Looper.getMainLooper()).idle();

            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            assertEquals("Premium", shadowOf(shown.get(0)).getContentTitle().toString());
            assertEquals("New packages", shadowOf(shown.get(0)).getContentText().toString());
        }
    }

    /** The type is matched without regard to case; a type the app doesn't know shows nothing. */
    @Test
    public void theTypeDecidesWhetherAPushIsShown() {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            PushNotificationService service = Robolectric.buildService(PushNotificationService.class).create().get();
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

            // A type the service has no branch for; each message has its own id because Firebase's
            // messaging service drops a message id it has already received.
            service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "0:3").putExtra("type", "newsletter").putExtra("title", "News"));
            shadowOf(Looper.getMainLooper()).idle();
            // Zero proves the unknown type posted nothing, which is what makes the next count
            // meaningful.
            assertEquals(0, shadowOf(manager).getAllNotifications().size());

            service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("google.message_id", "0:4").putExtra("type", "PENDING transaction").putExtra("title", "Paid?"));
            shadowOf(Looper.getMainLooper()).idle();
            // The manager keeps every posted notification, so a count of one means this type was
            // shown and the earlier one was not.
            assertEquals(1, shadowOf(manager).getAllNotifications().size());
        }
    }
}
