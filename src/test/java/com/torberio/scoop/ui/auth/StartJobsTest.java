/*
 * Drives the app's start screens under Robolectric against a StubBackend that is built fresh
 * before each test and closed after it. The splash helper builds SplashActivity, advances the main
 * looper two seconds and requires the splash to have finished, so each test can read which screen
 * it started. The app-open tests register their own handler for the backend's analytics path and
 * switch the reported network off or on through the ConnectivityManager shadow. They then count
 * the rows of the analyticsAppOpens table to see what the app kept for later. signIn blocks on the
 * backend's suspend sign-in, so later starts run as a signed-in reader.
 */
package com.torberio.scoop.ui.auth;

import static com.torberio.scoop.ui.auth.Screens.await;
import static com.torberio.scoop.ui.auth.Screens.next;
import static com.torberio.scoop.ui.auth.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity;
import com.torberio.scoop.presentation.splash.SplashActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** Opening the app: the launcher splash, onboarding the first time, the main screen after. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartJobsTest {

    /**
     * Replaced in each test's setup, so server handlers a test registers and rows it stores don't
     * reach the next test.
     */
    private StubBackend backend;

    @Before
    public void start() {
        // ProgramStart.device needs the backend's context, so it can only run once the backend
        // exists.
        backend = new StubBackend(ProgramStart::start);
        ProgramStart.device(backend.getContext());
    }

    @After
    public void stop() {
        // Runs in @After, so the backend is closed even when a test fails.
        backend.close();
    }

    @Test
    public void firstOpenGoesThroughOnboardingToMainThenTheSplashLeadsStraightToMain() throws InterruptedException {
        OnBoardingActivity onboarding = next(splash(), OnBoardingActivity.class);
        Button action = onboarding.findViewById(ViewIds.btnAction);
        View policy = onboarding.findViewById(ViewIds.group_privacy_policy);
        // Clicks through at most three pages and stops as soon as the privacy-policy group shows.
        // Each click is followed by idling the looper so the page change lands before the next
        // check. If the group never shows, the assertion below fails instead of looping forever.
        for (int page = 0; page < 3 && policy.getVisibility() != View.VISIBLE; page++) {
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, policy.getVisibility());
        // the Terms and Privacy links each load their page
        android.webkit.WebView web = onboarding.findViewById(R.id.webView);
        onboarding.findViewById(R.id.tv_term_conditions).performClick();
        // Only the file name is checked, so the test doesn't depend on where the page is loaded
        // from.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("TermsAndCondition.html"));
        onboarding.findViewById(R.id.tv_privacy_policy).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("PrivacyPolicy.html"));
        assertEquals(onboarding.getString(R.string.approve_term_condition), ((TextView) onboarding.findViewById(R.id.tv_text_agree)).getText().toString());
        // Start goes on only once the terms are agreed to
        action.performClick();
        // Polls 20 times at 50 ms, about one second, idling the looper each time. A screen that
        // starts asynchronously has that long to appear before the check that none did.
        for (int i = 0; i < 20 && shadowOf(onboarding).peekNextStartedActivity() == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals(null, shadowOf(onboarding).peekNextStartedActivity());
        ((CheckBox) onboarding.findViewById(ViewIds.checkbox)).setChecked(true);
        // Checking the box must enable the action button before it is clicked again.
        assertTrue(action.isEnabled());
        action.performClick();

        started(onboarding, MainActivity.class);
        // The onboarding flag is saved as false, which is why the second splash below goes
        // straight to the main screen.
        assertFalse(backend.getUserPreferences().getIsNeedOnBoarding());
        started(splash(), MainActivity.class);
    }

    @Test
    public void mainHostsItsTabs() {
        // as the splash starts it once onboarding is done
        Intent intent = new Intent(backend.getContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        BottomNavigationView tabs = main.findViewById(ViewIds.bottom_nav);
        // Four tabs, and the store tab is the start destination.
        assertEquals(4, tabs.getMenu().size());
        assertEquals(ViewIds.storeFragment, main.getNavController().getCurrentDestination().getId());
        tabs.setSelectedItemId(ViewIds.profileFragment);
        // Idling lets the navigation controller move to the selected tab before its destination is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewIds.profileFragment, main.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void anAppOpenedOfflineIsSentWhenTheAppIsNextOpenedOnline() throws Exception {
        // Registered before any start, so no open that reaches the backend goes unrecorded.
        List<String> sent = appOpensSent();
        signIn();
        ConnectivityManager connectivity = backend.getContext().getSystemService(ConnectivityManager.class);
        // Keeps the current network info so it can be restored after the offline start; setting
        // null makes the app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash();
        await(() -> storedAppOpens() == 1);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // the next start, online, sends the kept open with its own and keeps nothing
        splash();
        ProgramStart.until(10, () -> sent.size() + " sent, " + storedAppOpens() + " kept",
                () -> sent.size() == 1 && storedAppOpens() == 0);
        // Splitting on the quoted key gives one more piece than there are occurrences. Two
        // occurrences give three pieces, and 3 - 1 = 2, so the single request carried both the
        // kept open and the new one.
        assertEquals(2, sent.get(0).split("\"session_name\"").length - 1);
    }

    @Test
    public void anAppOpenTheBackendFailsIsKeptToSendLater() throws Exception {
        backend.getServer().createContext("/analytics/app-open", exchange -> {
            // A 500 status with length -1 sends no body; the app must treat this as a failure and
            // keep the open.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        signIn();
        splash();
        await(() -> storedAppOpens() == 1);
    }

    @Test
    public void anAppOpenedOfflineIsKeptAsOneOpen() throws Exception {
        signIn();
        shadowOf(backend.getContext().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        splash();
        // Waits for at least one row, so a second stored row can't stall the wait; the equality
        // check below catches it instead.
        await(() -> storedAppOpens() >= 1);
        // keeping it must not make the app keep it again
        Thread.sleep(1000);
        assertEquals(1, storedAppOpens());
    }

    private void signIn() throws Exception {
        // Runs the Kotlin suspend signIn from Java by passing the continuation explicitly, and
        // blocks until it returns.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> backend.signIn("reader@example.com", "secret123", continuation));
    }

    /** The bodies of the app opens that reach the backend, each answered as recorded. */
    private List<String> appOpensSent() {
        // The server handler adds from its own thread while the test reads, so the list must
        // tolerate concurrent access.
        List<String> sent = new CopyOnWriteArrayList<>();
        backend.getServer().createContext("/analytics/app-open", exchange -> {
            sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"recorded\":{\"app_opens\":1,\"downloads\":0,\"pageviews\":0}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Declares the exact body length, so the reply is sent whole before the exchange
            // closes.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        return sent;
    }

    /** The app opens kept on the device until they can be sent. */
    private int storedAppOpens() {
        // A one-element array lets the lambda store a result that this method reads after join.
        int[] count = new int[1];
        Thread read = new Thread(() -> {
            // try-with-resources closes the cursor after counting; join then makes the count
            // written on the worker thread visible here.
            try (Cursor rows = backend.getDatabase().query("SELECT * FROM analyticsAppOpens", null)) {
                count[0] = rows.getCount();
            }
        });
        read.start();
        try {
            read.join();
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of returning a count that may not have been
            // read.
            throw new AssertionError(e);
        }
        return count[0];
    }

    private static Activity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time lets the splash's delayed work run. The assertion then
        // requires the splash to have finished, so a start it made can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return splash;
    }
}
