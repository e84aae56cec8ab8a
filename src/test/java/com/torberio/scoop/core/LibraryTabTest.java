package com.torberio.scoop.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.R;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody;
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo;
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody;
import com.torberio.scoop.presentation.BaseApp;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.main.MainActivity.Companion.BottomMenuNavigate;
import com.torberio.scoop.ui.store.Views;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The library tab from the program's start: Hilt injects NewLibraryFragment's user repository, and
 * a reader who is not signed in gets the sign-in prompt, whose button leads to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LibraryTabTest {

    @Test
    public void signedOutLibraryTabAsksToSignInAndShowsItsTabsAfter() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            BaseApp app = (BaseApp) backend.getContext();
            ProgramStart.device(app);
            // not signed in, whatever an earlier test in this JVM left in the process-wide preferences store
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> backend.getUserPreferences().logout(done));
            Intent toLibrary = MainActivity.newInstance(app, BottomMenuNavigate.Library);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, toLibrary).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            View prompt = main.findViewById(R.id.group_layout_require_login);
            assertNotNull(prompt);
            // the signed-in flag is read from the preferences on an IO thread
            ProgramStart.until(10, () -> prompt.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.group_main_ui_library).getVisibility());

            main.findViewById(R.id.btnLogin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals("com.torberio.scoop.presentation.login.LoginActivity", toLogin.getComponent().getClassName());

            // signing in there brings the reader back to the library, now showing its tabs
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
            ((EditText) login.findViewById(R.id.tieEmail)).setText("reader@example.com");
            ((EditText) login.findViewById(R.id.tiePassword)).setText("secret123");
            ProgramStart.until(10, () -> login.findViewById(R.id.btnLogin).isEnabled());
            login.findViewById(R.id.btnLogin).performClick();
            ProgramStart.until(10, login::isFinishing);
            shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            View root = main.getWindow().getDecorView();
            ProgramStart.until(10, () -> { Views.layout(root); return main.findViewById(R.id.tabLayout).isShown(); });
            assertEquals(View.GONE, prompt.getVisibility());
        }
    }

    /** Signed in, the library's All content tab pulled down from its top starts its refresh. */
    @Test
    public void pullingTheAllContentTabDownStartsItsRefresh() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> backend.signIn("reader@example.com", "secret123", done));
            Intent toLibrary = MainActivity.newInstance(backend.getContext(), BottomMenuNavigate.Library);
            // The tab is chosen by a posted navigation, which runs before the screen starts.
            var screen = Robolectric.buildActivity(MainActivity.class, toLibrary).create();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity main = screen.start().postCreate(null).resume().visible().get();
            ProgramStart.until(20, () -> main.findViewById(R.id.tv_skip) != null && main.findViewById(R.id.tv_skip).isShown());
            main.findViewById(R.id.tv_skip).performClick();
            View root = main.getWindow().getDecorView();
            Views.awaitShown(root, () -> Views.find(root, "Kota Tanpa Hujan") != null);

            // A book bought meanwhile with a full-discount coupon joins the library; the pull reloads the tab.
            CheckoutPlatformBody order = new CheckoutPlatformBody("IDR", "GRATIS100", "", new GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
                    new OffersBody(0.0, 5101, "Laut yang Tenang", 0.0), 15, 2, "", "", true);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> backend.getService().postCheckoutPlatform(order, done));
            assertNull(Views.find(root, "Laut yang Tenang"));
            // A finger drags the list down from its top and lets go.
            Views.pullDown(root, main.findViewById(R.id.parent_recyclerView));

            SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
            assertEquals(true, swipe.isRefreshing());
            Views.endSpinnerMove(swipe);
            Views.awaitShown(root, () -> Views.find(root, "Laut yang Tenang") != null);
        }
    }
}
