package com.torberio.scoop.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.BaseApp;
import com.torberio.scoop.receiver.ShareAppReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The share receiver from the program's start: the chooser's callback broadcast, filled in with the
 * chosen app's component as Android's chooser does, makes the app log a Firebase Analytics "share" event
 * with the item's type and id and the chosen app's label. Firebase Analytics itself keeps no data here
 * (its start fails without Google Play services), so the test records the app's logEvent call and then
 * lets it go on to the SDK unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShareReceiverTest.RecordedAnalytics.class)
public class ShareReceiverTest {

    @Test
    public void theChosenShareTargetIsLoggedAsAShareEvent() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            BaseApp app = (BaseApp) backend.getContext();
            RecordedAnalytics.names.clear();
            RecordedAnalytics.params.clear();
            // the analytics instance is taken from the activity on screen
            Robolectric.buildActivity(Activity.class).setup();
            PackageInfo messenger = new PackageInfo();
            messenger.packageName = "org.example.messenger";
            messenger.applicationInfo = new ApplicationInfo();
            messenger.applicationInfo.packageName = messenger.packageName;
            messenger.applicationInfo.name = "Messenger";
            messenger.applicationInfo.nonLocalizedLabel = "Messenger";
            shadowOf(app.getPackageManager()).installPackage(messenger);

            Intent callback = new Intent(app, ShareAppReceiver.class).putExtra("item_id", 42L).putExtra("item_type", "book");
            PendingIntent onChosen = PendingIntent.getBroadcast(app, 0, callback,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            onChosen.send(app, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT,
                    new ComponentName(messenger.packageName, "org.example.messenger.ShareActivity")));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of(FirebaseAnalytics.Event.SHARE), RecordedAnalytics.names);
            Bundle event = RecordedAnalytics.params.get(0);
            assertEquals("book", event.getString(FirebaseAnalytics.Param.CONTENT_TYPE));
            assertEquals("42", event.getString(FirebaseAnalytics.Param.ITEM_ID));
            assertEquals("Messenger", event.getString(FirebaseAnalytics.Param.METHOD));
        }
    }

    /** Records each event the app logs, then hands it on to Firebase Analytics as it is. */
    @Implements(FirebaseAnalytics.class)
    public static class RecordedAnalytics {
        static final List<String> names = new ArrayList<>();
        static final List<Bundle> params = new ArrayList<>();

        @RealObject
        private FirebaseAnalytics real;

        @Implementation
        protected void logEvent(String name, Bundle bundle) {
            names.add(name);
            params.add(bundle);
            reflector(Analytics.class, real).logEvent(name, bundle);
        }
    }

    @ForType(FirebaseAnalytics.class)
    interface Analytics {
        @Direct
        void logEvent(String name, Bundle bundle);
    }
}
