/*
 * Drives the account screens from the sign-in screen against a stub backend: registration,
 * confirming a third device with a mailed code, and requesting a password reset. Before each test
 * the program is started through StubBackend and ProgramStart::start, the device is registered,
 * and a LoginActivity is built; after each test the backend is closed. The tests move between
 * screens with the Screens helpers: type fills fields, tapLink and clicks open screens, next
 * returns the screen that one opened, and await polls. The results are checked through the
 * backend's stored preferences, a profile fetched over its service, the latest dialog, and texts
 * on screen.
 */
package com.torberio.scoop.ui.auth;

import static com.torberio.scoop.ui.auth.Screens.await;
import static com.torberio.scoop.ui.auth.Screens.next;
import static com.torberio.scoop.ui.auth.Screens.tapLink;
import static com.torberio.scoop.ui.auth.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.data.di.ApiSettings;
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse;
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse;
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity;
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity;
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity;
import com.torberio.scoop.presentation.register.RegisterActivity;
import com.torberio.scoop.presentation.register.RegisterSuccessActivity;
import com.torberio.scoop.ui.library.LibraryScreenKt;
import com.torberio.scoop.ui.store.Views;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ViewIds;

/** Registering, confirming a new device with the mailed code, and asking for a password reset, all from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    /**
     * Created fresh for each test in start and closed in stop.
     */
    private StubBackend backend;
    /**
     * The starting screen for every test; the tests in this class chain each later screen off it
     * with next.
     */
    private LoginActivity login;

    @Before
    public void start() {
        backend = new StubBackend(ProgramStart::start);
        // The device is set up before the sign-in screen is built.
        ProgramStart.device(backend.getContext());
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(backend.getContext(), LoginActivity.class))
                .setup().get();
    }

    /** Another device of the account signs in, straight at the backend. */
    private static void signInElsewhere(String device) throws Exception {
        // The URL is the system property's value with "user/login" appended directly, so that
        // value has to end with a slash.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty(ApiSettings.PROPERTY) + "user/login").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // Each call sends its own device_id, so the backend records each caller as a separate
        // device of the account.
        post.getOutputStream().write(("{\"email\":\"reader@example.com\",\"password\":\"secret123\",\"device_id\":\"" + device + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        // Reading the response code sends the request; asserting 200 here makes a refused sign-in
        // fail at this point instead of at a later step.
        assertEquals(200, post.getResponseCode());
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void aNewAccountIsRegisteredAndSignsIn() throws InterruptedException {
        RegisterActivity register = register("pembaca.baru@example.com");

        // The success screen appears only if the backend accepted the registration sent by
        // register.
        RegisterSuccessActivity success = next(register, RegisterSuccessActivity.class);
        success.findViewById(ViewIds.btnLogin).performClick();
        LoginActivity again = next(success, LoginActivity.class);
        type(again, ViewIds.tieEmail, "pembaca.baru@example.com");
        type(again, ViewIds.tiePassword, "rahasia99");
        await(() -> again.findViewById(ViewIds.btnLogin).isEnabled());
        again.findViewById(ViewIds.btnLogin).performClick();
        // The login screen finishing is what marks a successful sign-in here.
        await(again::isFinishing);
        assertEquals("pembaca.baru@example.com", backend.getUserPreferences().getEmail());
        // the phone number typed in the form, as the profile shows it
        retrofit2.Response<WrapperResponse<UserProfileResponse>> profile = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, c) -> backend.getService().getUserProfile(c));
        // The profile is fetched by calling the service's suspending getUserProfile from Java
        // through runBlocking, with an empty coroutine context.
        assertEquals("081234567890", profile.body().getData().getPhoneNumber());

        // the new account has its library's collections and its wishlist, empty
        MainActivity main = LibraryScreenKt.libraryTab(backend.getContext());
        // Both conditions are polled, because the tab layout can exist before its two tabs do, and
        // getTabAt(1) would return null until then.
        await(() -> main.findViewById(R.id.tabLayout) != null && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 2);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View root = main.getWindow().getDecorView();
        // Tab 1 counts as the collections tab only once its empty-collection text has been found
        // and shown.
        Views.awaitShown(root, () -> Views.find(root, main.getString(R.string.no_collection_yet)) != null);
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        Views.awaitShown(wishlist.getWindow().getDecorView(), () -> wishlist.findViewById(ViewIds.viewEmptyTransaction).isShown());
    }

    /** The backend refuses an email that has an account; the sheet says so in the app's own words. */
    @Test
    public void aRegisteredEmailIsRefusedWithItsOwnMessage() {
        // This is the account that the other tests sign in with, so the backend already has it.
        RegisterActivity register = register("reader@example.com");
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(register.getString(R.string.converted_error_register_email_already_exist),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tvErrorDescription)).getText().toString());
        assertEquals(register.getString(R.string.error_register),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tvErrorTitle)).getText().toString());
    }

    /** The registration form, opened from the sign-in screen, sent for the given email. */
    private RegisterActivity register(String email) {
        // The registration form is opened from the link on the sign-in screen, the same way a
        // reader would open it.
        tapLink(login, ViewIds.tvRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, ViewIds.tieEmail, email);
        type(register, ViewIds.tiePhone, "081234567890");
        type(register, ViewIds.tiePassword, "rahasia99");
        // The click waits until the form has enabled the register button in response to the three
        // typed fields.
        await(() -> register.findViewById(ViewIds.btn_register).isEnabled());
        register.findViewById(ViewIds.btn_register).performClick();
        return register;
    }

    @Test
    public void aThirdDeviceSignsInOnceTheMailedCodeIsVerified() throws Exception {
        // These two sign-ins come first, so the app's own sign-in below is the account's third
        // device.
        signInElsewhere("phone-1");
        signInElsewhere("tablet-2");
        // The matcher starts with empty input and is reset on each mail that Screens.mail tests,
        // so once a message matches, group(1) holds its six-digit code.
        Matcher code = Pattern.compile("deauthorize code (\\d{6})").matcher("");
        Screens.mail(() -> {
            type(login, ViewIds.tieEmail, "reader@example.com");
            type(login, ViewIds.tiePassword, "secret123");
            await(() -> login.findViewById(ViewIds.btnLogin).isEnabled());
            login.findViewById(ViewIds.btnLogin).performClick();
            await(() -> ShadowDialog.getLatestDialog() != null);
            // The dialog's right-hand button must read as the continue action before it is
            // clicked.
            assertEquals(login.getString(R.string.text_continue),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_right_action)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_right_action).performClick();
        }, m -> code.reset(m).find());
        OtpVerificationActivity otp = next(login, OtpVerificationActivity.class);
        // The code comes from the mail caught by the matcher above; typing it alone should make
        // the OTP screen finish.
        type(otp, ViewIds.pin_field_otp, code.group(1));
        await(otp::isFinishing);
        // The credentials are still in the login fields, so clicking again retries the sign-in
        // with the device now verified.
        login.findViewById(ViewIds.btnLogin).performClick();
        await(login::isFinishing);
        // The backend's stored preferences confirm that this device is now signed in.
        assertTrue(backend.getUserPreferences().getIsLogin());
    }

    @Test
    public void aPasswordResetIsMailed() {
        // Sign-in, the reset form and the mailed page each name their button.
        assertEquals(login.getString(R.string.text_login), ((TextView) login.findViewById(ViewIds.btnLogin)).getText().toString());
        // The reset form is opened from the forgot-password link on the sign-in screen.
        login.findViewById(ViewIds.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertEquals(forgot.getString(R.string.send_link), ((TextView) forgot.findViewById(ViewIds.btnSend)).getText().toString());
        // The loading view must stay hidden until Send is clicked.
        assertFalse("no loading before Send", forgot.findViewById(ViewIds.loadingView).isShown());
        type(forgot, ViewIds.tieEmail, "reader@example.com");
        // Checked straight after typing with no await, so the form enables Send as soon as an
        // email is entered.
        assertTrue(forgot.findViewById(ViewIds.btnSend).isEnabled());
        forgot.findViewById(ViewIds.btnSend).performClick();
        // The confirmation page appears only once the backend has accepted the reset request for
        // this email.
        EmailSentSuccessActivity sent = next(forgot, EmailSentSuccessActivity.class);
        assertEquals(sent.getString(R.string.text_login), ((TextView) sent.findViewById(ViewIds.btnLogin)).getText().toString());
        assertEquals(sent.getString(R.string.text_email_sent_success), ((TextView) sent.findViewById(R.id.tvRegisterSuccess)).getText().toString());
    }
}
