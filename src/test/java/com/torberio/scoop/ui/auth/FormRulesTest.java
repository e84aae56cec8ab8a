/*
 * Robolectric tests that type into the sign-in, registration, password-reset and code screens,
 * then check which inputs mark a field as wrong and which keep the send button off. start() builds
 * a new StubBackend for each test and hands its context to ProgramStart.device, and stop() closes
 * that backend afterwards. open() builds a screen through its full lifecycle, and Screens.type
 * fills its fields. Between steps, pause() runs a fixed span of main-looper time, while
 * Screens.await polls until a condition holds.
 */
package com.torberio.scoop.ui.auth;

import static com.torberio.scoop.ui.auth.Screens.await;
import static com.torberio.scoop.ui.auth.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity;
import com.torberio.scoop.presentation.register.RegisterActivity;
import com.torberio.scoop.presentation.uikit.LoadingButtonView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.ViewIds;

/** The rules the sign-in, registration, reset and code screens check before they send anything. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FormRulesTest {

    /**
     * A new instance is built in start() before each test and closed in stop() after it.
     */
    private StubBackend backend;

    @Before
    public void start() {
        // The backend must exist before ProgramStart.device is called, because device is given the
        // backend's context.
        backend = new StubBackend(ProgramStart::start);
        ProgramStart.device(backend.getContext());
    }

    @After
    public void stop() {
        backend.close();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are inflated and its listeners attached before the test types anything.
        return Robolectric.buildActivity(screen, new Intent(backend.getContext(), screen)).setup().get();
    }

    private static void pause(long millis) {
        // Runs every main-looper task that falls due within the given time, so work the screen
        // posted with a delay has run before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A malformed email turns the email hint red and keeps Sign in off. A well-formed email clears
     * the red, but the button stays off until a password is typed, even a single character such as
     * "x".
     */
    @Test
    public void signInMarksAMalformedEmailAndNeedsBothFields() {
        LoginActivity login = open(LoginActivity.class);
        TextInputLayout email = login.findViewById(ViewIds.tilEmail);
        int red = login.getColor(R.color.red_500);
        type(login, ViewIds.tieEmail, "reader@");
        // 600 ms of looper time passes before the hint colour is read, so the screen's response to
        // the new text has run.
        pause(600);
        assertEquals(red, email.getDefaultHintTextColor().getDefaultColor());
        assertFalse(login.findViewById(ViewIds.btnLogin).isEnabled());

        type(login, ViewIds.tieEmail, "reader@example.com");
        pause(600);
        // The test only checks that the hint is no longer red, not which colour replaced it.
        assertTrue(red != email.getDefaultHintTextColor().getDefaultColor());
        assertFalse("no password yet", login.findViewById(ViewIds.btnLogin).isEnabled());
        type(login, ViewIds.tiePassword, "x");
        // The enabled state is polled here instead of read after a fixed pause.
        await(() -> login.findViewById(ViewIds.btnLogin).isEnabled());
    }

    /**
     * In the first round, "pembaca.example.com" has no '@', "081234567" has 9 digits (one short of
     * 10) and "rahasia" has 7 characters (one short of 8). In the second round, each value just
     * meets its rule: "0812345678" has 10 digits and "rahasia9" has 8 characters.
     */
    @Test
    public void registrationNeedsAnEmailAPhoneOfTenToThirteenDigitsAndEightCharacters() {
        RegisterActivity register = open(RegisterActivity.class);
        // its own fields alone: the profile form's, which share its layout, stay hidden
        for (int formView : new int[] {R.id.input_layout_full_name, R.id.input_layout_email, R.id.input_layout_password,
                R.id.input_layout_birth_date, R.id.radio_button_male, R.id.input_phone_number, R.id.button_update}) {
            // isShown is false when the view or any of its ancestors is not visible.
            assertFalse(register.findViewById(formView).isShown());
        }
        TextInputLayout email = register.findViewById(ViewIds.tilEmail);
        TextInputLayout phone = register.findViewById(ViewIds.tilPhone);
        TextView passwordRule = register.findViewById(R.id.tvCharacter);
        type(register, ViewIds.tieEmail, "pembaca.example.com");
        type(register, ViewIds.tiePhone, "081234567");
        type(register, ViewIds.tiePassword, "rahasia");
        pause(1300);
        assertEquals(register.getString(R.string.error_email), String.valueOf(email.getError()));
        assertEquals(register.getString(R.string.error_phone_number), String.valueOf(phone.getError()));
        // The password rule is reported through the colour of the tvCharacter text, red here and
        // green in the second round, not through a field error.
        assertEquals(register.getColor(R.color.status_red_txt), passwordRule.getCurrentTextColor());
        assertFalse(register.findViewById(ViewIds.btn_register).isEnabled());
        // Besides being disabled, the button still shows its plain register label.
        assertEquals(register.getString(R.string.register), ((LoadingButtonView) register.findViewById(ViewIds.btn_register)).getText().toString());

        type(register, ViewIds.tieEmail, "pembaca@example.com");
        type(register, ViewIds.tiePhone, "0812345678");
        type(register, ViewIds.tiePassword, "rahasia9");
        pause(1300);
        assertFalse(email.isErrorEnabled());
        assertFalse(phone.isErrorEnabled());
        assertEquals(register.getColor(R.color.status_green_txt), passwordRule.getCurrentTextColor());
        assertTrue(register.findViewById(ViewIds.btn_register).isEnabled());
    }

    @Test
    public void aResetIsSentOnlyToAWellFormedEmail() {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        TextInputLayout email = forgot.findViewById(ViewIds.tilEmail);
        assertFalse("nothing typed, nothing sent", forgot.findViewById(ViewIds.btnSend).isEnabled());
        type(forgot, ViewIds.tieEmail, "reader@example");
        assertTrue(email.isErrorEnabled());
        assertEquals(forgot.getString(R.string.error_email), String.valueOf(email.getError()));
        assertFalse(forgot.findViewById(ViewIds.btnSend).isEnabled());
        type(forgot, ViewIds.tieEmail, "");
        assertTrue(email.isErrorEnabled());
        assertFalse(forgot.findViewById(ViewIds.btnSend).isEnabled());
        type(forgot, ViewIds.tieEmail, "reader@example.com");
        assertFalse(email.isErrorEnabled());
        assertTrue(forgot.findViewById(ViewIds.btnSend).isEnabled());
    }

    /**
     * Five characters start no check. The view model's verification result stays null and loading
     * stays false after a second. The sixth character starts a check, and the backend refuses
     * "123456".
     */
    @Test
    public void aCodeIsCheckedOnlyOnceItHasSixCharacters() {
        // as the sign-in screen opens it after a device was asked to be freed
        Intent intent = new Intent(backend.getContext(), OtpVerificationActivity.class)
                .putExtra("currentAttempt", 1).putExtra("maxAttempt", 3)
                .putExtra("email", "reader@example.com").putExtra("password", "secret123");
        OtpVerificationActivity otp = Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup().get();
        TextView error = otp.findViewById(R.id.errorTxt);
        type(otp, ViewIds.pin_field_otp, "12345");
        pause(1000);
        // A null value means no verification result was ever posted.
        assertNull(otp.getViewModel().getVerificationSuccess().getValue());
        assertFalse(otp.getViewModel().getLoading().getValue());

        type(otp, ViewIds.pin_field_otp, "123456");
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(otp.getString(R.string.err_otp_not_valid), error.getText().toString());
        // A refused code leaves the screen open for another try.
        assertFalse(otp.isFinishing());
    }
}
