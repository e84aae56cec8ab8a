package com.torberio.scoop.ui.profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.databinding.ActivityDeleteAccountBinding
import com.torberio.scoop.databinding.ActivityNewsLetterBinding
import com.torberio.scoop.databinding.DialogFragmentRequestContentBinding
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.SubmitContentActivity
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity
import com.torberio.scoop.ui.store.Views.layout
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.ViewIds

/** The profile tab's menu rows that ProfileJobsTest leaves: newsletter, delete account, the web pages, content requests. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileMenuJobsTest {

    private lateinit var backend: StubBackend
    private lateinit var mainScreen: ActivityController<MainActivity>

    @Before
    fun setUp() {
        backend = StubBackend { ProgramStart.start() }
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        ProgramStart.device(backend.context)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun newsletterRefusesABadEmailAndSubscribesAGoodOne() {
        val screen = open<NewsLetterActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 2))
        with(ActivityNewsLetterBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            tieEmail.setText("fan@example")
            assertFalse(btnSubscription.isEnabled)
            assertNotNull(tilEmail.error)
            tieEmail.setText("fan@example.com")
            btnSubscription.performClick()
        }
        open<NewsLetterSuccessActivity>(awaitNext(screen))
    }

    @Test
    fun deletedAccountIsSignedOutAndCanNoLongerSignIn() {
        val main = profileTab()
        val screen = open<DeleteAccountActivity>(tapRow(main, ViewIds.rv_profile_menu, 4))
        with(ActivityDeleteAccountBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            tvTextAgree.performClick()
            idle(300)
            btnDelete.performClick()
        }
        awaitTrue(shows = { texts(screen.window.decorView) }) { screen.isFinishing }
        assertFalse(runBlocking { backend.signIn("reader@example.com", "secret123") } is LoginState.Success)
        // Back on the profile tab, its reload is refused and the stored session is dropped.
        mainScreen.pause().resume()
        awaitTrue { !backend.userPreferences.getIsLogin() }
        mainScreen.pause().resume()
        awaitTrue { main.findViewById<View>(ViewIds.btn_login_register).isShown }
    }

    @Test
    fun aboutRowLoadsTheAboutPage() {
        val about = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 7))
        val screen = open<WebViewerActivity>(tapRow(about, ViewIds.rv_menu_action, 0))
        assertEquals("https://reader.example/id/app/android/tentang",
            shadowOf(screen.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
    }

    @Test
    fun aSentContentRequestIsListed() {
        val support = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 6))
        val list = open<RequestContentActivity>(tapRow(support, ViewIds.rv_menu_action, 0))
        list.findViewById<View>(ViewIds.btn_start_request).performClick()
        idle(300)
        val submit = open<SubmitContentActivity>(list)
        val form = submit.supportFragmentManager.findFragmentByTag("SubmitContentDialog") as DialogFragment
        with(DialogFragmentRequestContentBinding.bind(form.requireView())!!) {
            tiEditTitle.setText("Laut Bercerita")
            tiEditAuthor.setText("Leila S. Chudori")
            btnSend.performClick()
        }
        awaitTrue(shows = { texts(form.requireView()) }) { submit.isFinishing }
        val again = open<RequestContentActivity>(tapRow(support, ViewIds.rv_menu_action, 0))
        awaitTrue(shows = { texts(again.window.decorView) }) {
            layout(again.window.decorView)
            "Laut Bercerita" in texts(again.window.decorView)
        }
    }

    private fun profileTab(): MainActivity {
        val intent = MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Profile)
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // The tab switch from the intent is carried out before the store tab's views are made.
        mainScreen.get().supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)!!
            .childFragmentManager.executePendingTransactions()
        return mainScreen.start().postCreate(null).resume().visible().get()
    }

    private inline fun <reified T : Activity> open(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }
}
