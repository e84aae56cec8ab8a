/*
 * One test runs the start end to end. It first checks that the start threw, and that somewhere in
 * its cause chain is the licence refusal. It then checks that the app object came back in usable
 * form, and that the launcher's splash moves on to onboarding.
 */
package com.torberio.scoop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The program's start as Android runs it: the manifest's BaseApp (up to the reading framework's
 * licence check, see ProgramStart), then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void startReachesTheLicenceCheckThenTheSplashLeadsToOnboarding() {
        BaseApp app = ProgramStart.start();
        Throwable refused = ProgramStart.refused;
        assertNotNull("the licence options must refuse the placeholder key", refused);
        // Walks down the cause chain and stops at the first IllegalArgumentException or at the
        // end. For example, a RuntimeException wrapping the refusal stops one level down.
        while (refused.getCause() != null && !(refused instanceof IllegalArgumentException)) {
            refused = refused.getCause();
        }
        assertTrue(String.valueOf(refused), refused instanceof IllegalArgumentException);
        assertEquals("The license API key is not valid.", refused.getMessage());

        // The app is returned despite the refusal, and this field must already be set on it.
        assertNotNull(app.customWorkerFactory);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets main-looper work scheduled up to two seconds ahead run, so the splash can decide
        // where to go.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // This is the intent the splash passed to startActivity, or null if it started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
