package com.torberio.scoop.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.torberio.scoop.ui.auth.Screens.await;
import static com.torberio.scoop.ui.auth.Screens.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.presentation.checkout.CheckoutActivity;
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.ui.store.Views;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

/** Signing in with email and password on the screen the profile tab opens for a guest. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {

    private StubBackend backend;
    private LoginActivity login;

    @Before
    public void start() {
        backend = new StubBackend(ProgramStart::start);
        ProgramStart.device(backend.getContext());
        // as ProfileFragment opens it for a user who has not signed in
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(backend.getContext(), LoginActivity.class))
                .setup().get();
    }

    @After
    public void stop() {
        backend.close();
    }

    @Test
    public void rightPasswordSignsInAndClosesTheScreen() {
        assertEquals("Need help? Call customer service Torberio",
                ((TextView) login.findViewById(ViewIds.tv_need_help)).getText().toString());
        // the eye beside the password shows what is typed
        View eye = login.findViewById(ViewIds.tilPassword).findViewById(com.google.android.material.R.id.text_input_end_icon);
        assertTrue(eye.isShown());
        eye.performClick();
        assertNull(((TextView) login.findViewById(ViewIds.tiePassword)).getTransformationMethod());
        signIn("reader@example.com", "secret123");
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(backend.getUserPreferences().getIsLogin());
        assertEquals("reader@example.com", backend.getUserPreferences().getEmail());
        // the name the profile greets the reader with
        assertEquals("Dewi Lestari", backend.getUserPreferences().getFirstName() + " " + backend.getUserPreferences().getLastName());
    }

    /**
     * A first sign-in on a fresh install lasts: the store tab and an item page load the mobile configuration
     * for the first time, and the reader stays signed in, so the item's Buy leads to its checkout.
     */
    @Test
    public void aFirstSignInLastsThroughTheStoreTabAndAnItemPage() {
        signIn("reader@example.com", "secret123");
        await(login::isFinishing);
        View store = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        Views.awaitShown(store, () -> Views.texts(store).contains("Kota Tanpa Hujan"));
        DetailProductActivity detail = Robolectric.buildActivity(DetailProductActivity.class,
                DetailProductActivity.Companion.newInstance(backend.getContext(), "petualangan-si-kancil")).setup().get();
        ProgramStart.until(15, () -> detail.getBinding().btnBuy.getText(),
                () -> detail.getViewModel().getSelectedIndex().getValue() != null && detail.getBinding().btnBuy.isEnabled());
        detail.getBinding().btnBuy.performClick();
        ProgramStart.until(10, () -> "no screen was started", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CheckoutActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.getUserPreferences().getIsLogin());
    }

    @Test
    public void wrongPasswordShowsItsError() {
        signIn("reader@example.com", "wrong-password");
        await(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Incorrect email or password",
                ((TextView) toast.getView().findViewById(ViewIds.tv_toast_message)).getText().toString());
        assertFalse(login.isFinishing());
        assertEquals(login.getColor(R.color.red_500),
                ((TextInputLayout) login.findViewById(ViewIds.tilPassword)).getDefaultHintTextColor().getDefaultColor());
    }

    /**
     * On a short screen, each key typed into the password field scrolls the form to its end, where the sign-in
     * button is, and the field's own scroll to its caret doesn't carry the form back.
     */
    @Test
    @Config(qualifiers = "h160dp")
    public void typingThePasswordBringsTheSignInButtonIntoView() {
        NestedScrollView form = login.findViewById(ViewIds.nestedScrollLayout);
        form.scrollTo(0, 0);
        View password = login.findViewById(ViewIds.tiePassword);
        password.requestFocus();
        InputConnection keyboard = password.onCreateInputConnection(new EditorInfo());
        View button = login.findViewById(ViewIds.btnLogin);
        Rect seen = new Rect();
        for (String key : new String[] {"s", "e", "c"}) {
            keyboard.commitText(key, 1);
            // Robolectric draws no frame: as a phone draws one every 16 ms, each moves a running scroll on
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                form.computeScroll();
            }
            assertTrue("after " + key + " the form stood at " + form.getScrollY(),
                    button.getGlobalVisibleRect(seen) && seen.height() == button.getHeight());
        }
    }

    private void signIn(String email, String password) {
        type(login, ViewIds.tieEmail, email);
        type(login, ViewIds.tiePassword, password);
        await(() -> login.findViewById(ViewIds.btnLogin).isEnabled());
        login.findViewById(ViewIds.btnLogin).performClick();
    }
}
