/*
 * Checks that the engagement SDK is started along with the program and then learns who signs in on
 * the login screen. Before each test a StubBackend is created that runs ProgramStart::start, and
 * after each test it is closed. The test fills in the login form and clicks the button, then polls
 * until the SDK has recorded an event. It then checks the SDK's current user (identifiers and the
 * name attribute) and its latest event.
 */
package com.torberio.scoop.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.pelteno.insider.Insider;
import com.pelteno.insider.InsiderEvent;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.login.LoginActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** The engagement SDK starts with the program and learns who signs in on the login screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EngagementSdkTest {

    /**
     * Created fresh for each test and closed after it, so no test sees another test's backend.
     */
    private StubBackend backend;

    @Before
    public void start() {
        backend = new StubBackend(ProgramStart::start);
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void startsWithTheAppAndReceivesTheSignedInUser() {
        // Checked before any screen or sign-in, so the SDK must already have a context from
        // program start alone.
        assertNotNull("started with the app", Insider.Instance.getContext());

        // Runs before the login screen is built, in the same order AccountJobsTest.start uses.
        ProgramStart.device(backend.getContext());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(backend.getContext(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(ViewIds.tieEmail)).setText("reader@example.com");
        ((EditText) login.findViewById(ViewIds.tiePassword)).setText("secret123");
        // The click waits until the form has enabled the button in response to the typed text.
        await(() -> login.findViewById(ViewIds.btnLogin).isEnabled());
        login.findViewById(ViewIds.btnLogin).performClick();
        // the view model signs in on a worker thread; the identity comes with a login event
        await(() -> !Insider.Instance.getEvents().isEmpty());

        assertEquals("reader@example.com",
                Insider.Instance.getCurrentUser().getIdentifiers().getIdentifiers().get("email"));
        // "1" is the id the stub backend hands this account, passed to the SDK as its uuid
        // identifier.
        assertEquals("1", Insider.Instance.getCurrentUser().getIdentifiers().getIdentifiers().get("uuid"));
        List<InsiderEvent> events = Insider.Instance.getEvents();
        // The wait above only required some event to exist, so the login event is expected to be
        // the newest one.
        InsiderEvent last = events.get(events.size() - 1);
        assertEquals("login", last.getName());
        assertEquals("reader@example.com", last.getParameters().get("email"));
        // The name comes from the backend's profile for this account, not from anything typed on
        // the login screen.
        assertEquals("Dewi Lestari", Insider.Instance.getCurrentUser().getAttribute("name"));
    }


    /**
     * Polls through ProgramStart.until with a limit of 10, the same limit the audio helpers pass.
     */
    static void await(BooleanSupplier condition) {
        ProgramStart.until(10, condition);
    }
}
