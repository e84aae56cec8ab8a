package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torberio.scoop.presentation.BaseApp;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity;
import com.torberio.scoop.presentation.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The program's start as Android runs it: the manifest's BaseApp, then the launcher activity.
 * BaseApp.onCreate reaches the reading framework's licence options with the placeholder key, and
 * the framework refuses it (its rule: the key must be a UUID). No key is made: the test begins
 * behind that check, with the BaseApp that Android created and Hilt injected before it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void startReachesTheLicenceCheckThenTheSplashLeadsToOnboarding() {
        Throwable refused = null;
        try {
            RuntimeEnvironment.getApplication();
        } catch (Throwable t) {
            refused = t;
        }
        assertNotNull("the licence options must refuse the placeholder key", refused);
        while (refused.getCause() != null && !(refused instanceof IllegalArgumentException)) {
            refused = refused.getCause();
        }
        assertTrue(String.valueOf(refused), refused instanceof IllegalArgumentException);
        assertEquals("The license API key is not valid.", refused.getMessage());

        Application app = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getApplication();
        assertTrue(String.valueOf(app), app instanceof BaseApp);
        assertNotNull(((BaseApp) app).customWorkerFactory);
        RuntimeEnvironment.setApplicationSupplier(() -> app);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
