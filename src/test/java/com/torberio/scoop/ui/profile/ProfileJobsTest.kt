/*
 * Walks the profile tab's journeys from the main screen, checking each result against the stub
 * backend's service, stored preferences and sign-in. profileTab builds MainActivity on the Profile
 * tab and keeps its controller in mainScreen, so tests can pause and resume it to make the tab
 * reload. tapRow taps a list row, and open takes the pending started intent, checks its class and
 * builds that screen. Background work is waited out with awaitTrue, awaitNext and awaitText, which
 * poll through ProgramStart.until, while idle only moves the main looper's clock. These top-level
 * helpers are used as well by the other test classes in this package.
 */
package com.torberio.scoop.ui.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.failureReachingCaller
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepositoryImpl
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.databinding.ActivityChangePasswordBinding
import com.torberio.scoop.databinding.ActivityChangePasswordSuccessBinding
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.databinding.ActivityDeleteAccountBinding
import com.torberio.scoop.databinding.ActivityNewsLetterBinding
import com.torberio.scoop.databinding.DialogFragmentRequestContentBinding
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.notification.NotificationActivity
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.profile.delete.DeleteAccountActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterActivity
import com.torberio.scoop.presentation.profile.newsletter.NewsLetterSuccessActivity
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentActivity
import com.torberio.scoop.presentation.profile.requestcontent.SubmitContentActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.profile.webViewProfile.WebViewerActivity
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.endSpinnerMove
import com.torberio.scoop.ui.store.Views.layout
import com.torberio.scoop.ui.store.Views.onScreen
import com.torberio.scoop.ui.store.Views.pullDown
import com.torberio.scoop.ui.store.Views.texts
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ViewIds

/** The profile jobs, from the program's start to the screen the profile tab leads to. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileJobsTest {

    /**
     * Made and signed in as the first reader for each test, and closed after it.
     */
    private lateinit var backend: StubBackend
    /**
     * Set by every profileTab call, so pause and resume act on the main screen that was built
     * last.
     */
    private lateinit var mainScreen: ActivityController<MainActivity>

    @Before
    fun setUp() {
        // The backend comes first, because the sign-in and device calls below both need it.
        backend = StubBackend { ProgramStart.start() }
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // This takes the backend's context, so it runs only once the backend exists.
        ProgramStart.device(backend.context)
    }

    /**
     * Closing the backend after each test keeps stored sessions and server state from carrying
     * into the next one.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun changePasswordIsRecordedByTheBackend() {
        // Built on the Profile tab, with its controller kept for later pause and resume.
        val main = profileTab()
        // Row 3 of the profile menu starts the change-password screen.
        val screen = open<ChangePasswordActivity>(tapMenuRow(main, 3))
        assertTrue(screen.getString(R.string.text_change_password_title) in texts(screen.window.decorView))
        // The form's views are reached through a binding on the content view's first child.
        with(ActivityChangePasswordBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            // the eye beside the old password shows it
            assertTrue(tilOldPassword.isEndIconVisible && tilOldPassword.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick() && tieOldPassword.transformationMethod == null)
            // The old password is the one setUp signed in with, so the backend accepts the change.
            tieOldPassword.setText("secret123")
            tieNewPassword.setText("Better123")
            tieConfirmPassword.setText("Better123")
            // Gives the form's checks 600 ms of virtual time, so Save is enabled when it is
            // clicked.
            idle(600)
            // The change goes to the backend off the main thread, and the success screen starts
            // only after the answer.
            btnSave.performClick()
        }
        // awaitNext leaves the started intent pending, so open can take it and build the success
        // screen.
        val done = open<ChangePasswordSuccessActivity>(awaitNext(screen))
        // The success screen carries its title string.
        assertTrue(done.getString(R.string.text_change_password_success_title) in texts(done.window.decorView))
        // right under its picture, with no empty subtitle over it
        with(ActivityChangePasswordSuccessBinding.bind(done.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) { assertTrue(!tvSubTitleSuccess.isShown && tvTitleSuccess.top == ivSuccess.bottom) }
        // Back to sign-in ends the session and opens the sign-in screen.
        ActivityChangePasswordSuccessBinding.bind(done.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).btnBackToLogin.performClick()
        // nextStartedActivity returns null if the button started nothing, so a missing start fails
        // here.
        assertEquals(LoginActivity::class.java.name, shadowOf(done).nextStartedActivity?.component?.className)
        // Ending the session is polled for, because it is checked against the stored preferences.
        awaitTrue { !backend.userPreferences.getIsLogin() }
        // A fresh sign-in with the new password must succeed, which shows the backend stored the
        // change and not only the screen.
        assertTrue(runBlocking { backend.signIn("reader@example.com", "Better123") } is LoginState.Success)
    }

    @Test
    fun changeProfileIsRecordedByTheBackend() {
        // The edit-profile link is tapped only after the profile has loaded.
        val main = profileTab()
        // Waits for the reader's email, which shows the profile has finished loading.
        awaitText(main, "reader@example.com")
        // The edit-profile link starts the change-profile screen.
        main.findViewById<View>(ViewIds.tv_edit_profile).performClick()
        idle(300)
        // open takes the intent the main screen started and checks that it is the change-profile
        // screen.
        val screen = open<ChangeProfileActivity>(main)
        with(ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            // The form opens showing the signed-in reader's email.
            assertEquals("reader@example.com", tvEmail.text.toString())
            tieFullName.setText("Dewi Ayu")
            tieGender.performClick()
            // Clicking list position 1 picks the second gender offered, which the backend is
            // expected to hold as 2.
            ShadowDialog.getLatestDialog().let { it as AlertDialog }.listView.performItemClick(null, 1, 1)
            // Gives the form 600 ms of virtual time to take in the new name and gender before
            // Save.
            idle(600)
            (btnSave.getChildAt(0)).performClick()
        }
        // The save runs off the main thread, so the backend's first name is polled until it
        // changes.
        awaitTrue { runBlocking { backend.service.getUserProfile().body()!!.data!!.firstName } == "Dewi Ayu" }
        // the second gender offered
        assertEquals("2", runBlocking { backend.service.getUserProfile().body()!!.data!!.profile?.gender })
        // The saved profile is confirmed and the screen left.
        awaitTrue(shows = { "still open" }) { screen.isFinishing }
        // Exactly one toast is shown in the whole test, confirming the save.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aPickedBirthDateIsRecordedInTheAccountsDateForm() {
        // Same start as the test above: the edit link is tapped once the profile has loaded.
        val main = profileTab()
        awaitText(main, "reader@example.com")
        main.findViewById<View>(ViewIds.tv_edit_profile).performClick()
        idle(300)
        // open checks that the intent the main screen started is the change-profile screen.
        val screen = open<ChangeProfileActivity>(main)
        with(ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            // the date and gender fields show the icons that open their pickers
            assertTrue(tilBirtDay.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).isShown)
            // Both fields show their end icons, the cue that they open pickers.
            assertTrue(tilGender.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).isShown)
            tieBirthDate.performClick()
            // Lets the click's posted work show the picker before its fragment is looked up.
            idle(300)
            // The picker opens on this month's first day; confirming picks it.
            (screen.supportFragmentManager.findFragmentByTag(ChangeProfileActivity.TITLE_PICTURES) as DialogFragment)
                .requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            // Lets the picked date reach the field before Save is pressed.
            idle(600)
            (btnSave.getChildAt(0)).performClick()
        }
        // The screen finishes only after the save, so the backend is read once it is closing.
        awaitTrue(shows = { "still open" }) { screen.isFinishing }
        // orEmpty keeps the message argument non-null, so a missing date fails with an empty
        // message rather than a null one.
        val saved = runBlocking { backend.service.getUserProfile().body()!!.data!!.profile?.birthDate }.orEmpty()
        // The saved date must be two digits, two digits and four digits joined by dashes, and must
        // differ from the reader's starting birth date, so a save that never happened cannot pass.
        assertTrue(saved, saved.matches(Regex("\\d{2}-\\d{2}-\\d{4}")) && saved != "01-04-1990")
    }

    @Test
    fun aBirthDatePickedWestOfUtcIsTheDayPicked() {
        // The default time zone is saved so the finally block can put it back.
        val zone = TimeZone.getDefault()
        // New York is west of UTC, so a date at UTC midnight falls on the previous day in local
        // time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        // Everything that depends on the changed zone runs inside the try.
        try {
            val main = profileTab()
            awaitText(main, "reader@example.com")
            main.findViewById<View>(ViewIds.tv_edit_profile).performClick()
            idle(300)
            val screen = open<ChangeProfileActivity>(main)
            with(ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
                tieBirthDate.performClick()
                // Lets the picker open before its confirm button is looked up.
                idle(300)
                // The picker opens on this month's first day; confirming picks it.
                (screen.supportFragmentManager.findFragmentByTag(ChangeProfileActivity.TITLE_PICTURES) as DialogFragment)
                    .requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
                // The expected text is the first day of the current month in UTC, with the day
                // written as a literal 01. Read as local New York time, that same UTC midnight
                // would give the day before.
                val firstOfMonth = SimpleDateFormat("01-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                // The field must show the day picked, not the day a local-time reading of the UTC
                // selection would give.
                assertEquals(firstOfMonth, tieBirthDate.text.toString())
            }
        } finally {
            // The JVM-wide default zone is restored so later tests in the same run see the
            // original zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aNewProfilePictureCanBeTakenWithTheCamera() {
        // The camera permission is granted up front, so tapping the picture link does not stop at
        // a permission request.
        shadowOf(backend.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val main = profileTab()
        awaitText(main, "reader@example.com")
        main.findViewById<View>(ViewIds.tv_edit_profile).performClick()
        idle(300)
        // The change-profile screen opens from the profile tab's edit link.
        val screen = open<ChangeProfileActivity>(main)
        ActivityChangeProfileBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).tvChangeProfilePicture.performClick()
        // Lets the click's posted work start the picker's chooser before it is read.
        idle(300)
        // the picker's chooser offers the camera, which writes its photo to the app's file
        val chooser = shadowOf(screen).nextStartedActivityForResult.intent
        // The camera intent is the first of the chooser's initial intents.
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!![0] as Intent
        // The photo's output URI must belong to the app's file provider, so the camera writes into
        // the app's own file.
        assertEquals("com.torberio.scoop.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
    }

    @Test
    fun signOutClearsTheSession() {
        // Built once. The same main screen is later paused and resumed twice to make it reload.
        val main = profileTab()
        // Row 5 of the profile menu opens the settings submenu.
        val settings = open<ProfileSubMenuActivity>(tapMenuRow(main, 5))
        // Row 1 of the submenu's action list asks to sign out.
        tapRow(settings, ViewIds.rv_menu_action, 1)
        // The confirm dialog's positive button carries out the sign-out.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btnPositive).performClick()
        awaitTrue { settings.isFinishing }
        // The stored session must be cleared by the time the settings screen finishes.
        assertFalse(backend.userPreferences.getIsLogin())
        // A 401 from the profile endpoint shows the stub backend no longer accepts the old
        // session.
        assertEquals(401, runBlocking { backend.service.getUserProfile().code() })
        // Pausing and resuming makes the profile tab reload and show its signed-out state.
        mainScreen.pause().resume()
        awaitTrue { main.findViewById<View>(ViewIds.btn_login_register).isShown }
        // Another account signed in next gets its own profile, not the first one's.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // The second reader's sign-in happens while the screen is paused, and the resume reloads
        // the tab with it.
        mainScreen.pause().resume()
        awaitText(main, "new@example.com")
        // The first reader's package must not be carried over to the second account.
        assertFalse("Premium Majalah" in texts(main.window.decorView))
    }

    @Test
    fun aSessionTheBackendRefusesEndsOnTheProfileTab() {
        // The same tab is paused and resumed below, after its tokens are replaced.
        val main = profileTab()
        awaitText(main, "reader@example.com")
        // The access token is refused and so is its refresh: the profile's reload signs the device out.
        runBlocking { backend.userPreferences.updateNewToken("expired", "revoked") }
        // The resume reloads the profile with the replaced tokens, which the backend refuses, and
        // the wait expects the signed-out view that follows.
        mainScreen.pause().resume()
        awaitTrue(shows = { texts(main.window.decorView) }) { main.findViewById<View>(ViewIds.btn_login_register).isShown }
    }

    @Test
    fun activeSubscriptionsShowOnTheSubscriptionScreen() {
        // Row 1 of the profile menu starts the subscription screen.
        val screen = open<SubscriptionActivity>(tapMenuRow(profileTab(), 1))
        // Selecting the second tab makes the pager create page 1's fragment.
        screen.findViewById<TabLayout>(ViewIds.tabLayout).getTabAt(1)!!.select()
        // The pager tags page N's fragment "fN"; the Active tab is page 1.
        val active = { texts(screen.supportFragmentManager.findFragmentByTag("f1")?.view ?: screen.window.decorView) }
        // Until page 1's fragment has a view, active() falls back to the whole decor view, so the
        // wait cannot throw on a null fragment.
        awaitShown(screen.window.decorView) { "Premium Majalah" in active() }
        // Exactly one Premium-prefixed text may be on the Active page, so the ended package must
        // not be listed there.
        assertEquals(listOf("Premium Majalah"), active().filter { it.startsWith("Premium") })
        assertTrue(screen.getString(R.string.text_active) in active())
    }

    @Test
    fun anActivePackageShowsOnTheProfileInsteadOfSubscribeNow() {
        // The tab's subscription card is read after the profile's packages load.
        val main = profileTab()
        awaitText(main, "Premium Majalah")
        // The card's line is the expiry string formatted with the package's end date.
        assertTrue(main.getString(R.string.expired_date_buffet, "31 Dec 2030") in texts(main.window.decorView))
        assertFalse(main.findViewById<View>(ViewIds.tv_subscribe).isShown)
        // the package's card opens the subscriptions
        main.findViewById<View>(ViewIds.cl_active_package).performClick()
        // awaitNext leaves the card's started intent pending so open can check it is the
        // subscription screen.
        open<SubscriptionActivity>(awaitNext(main))
    }

    @Test
    fun theProfileTabNamesItsAccountSection() {
        // The section heading is read just after the tab is built.
        val main = profileTab()
        assertEquals(main.getString(R.string.account), main.findViewById<android.widget.TextView>(ViewIds.tv_account).text.toString())
        // The shimmer placeholder is hidden at this point.
        assertFalse(main.findViewById<View>(ViewIds.shimmer_view).isShown)
    }

    @Test
    fun anEmptySubscriptionTabSaysSo() {
        // The second reader has no subscriptions, so the All page shows its empty state.
        runBlocking { backend.signIn("new@example.com", "password1") }
        val screen = open<SubscriptionActivity>(tapMenuRow(profileTab(), 1))
        // The empty state's title string is what the wait below looks for.
        val title = screen.getString(com.torberio.scoop.R.string.text_empty_subscription_title)
        // The All tab is page 0.
        val all = { screen.supportFragmentManager.findFragmentByTag("f0")?.view }
        // all() is null until page 0's fragment has a view, so the null check keeps the poll going
        // until then.
        awaitShown(screen.window.decorView) { all()?.let { title in texts(it) } == true }
        assertTrue(all()!!.findViewById<View>(ViewIds.viewEmptySubscription).isShown)
        // and sits on the screen, over the empty list
        assertTrue(onScreen(all()!!.findViewById(ViewIds.viewEmptySubscription)))
        // The loading view must have given way to the empty state.
        assertFalse(all()!!.findViewById<View>(ViewIds.viewLoading).isShown)
        // The empty state's description is set from its string resource.
        assertEquals(screen.getString(R.string.text_empty_subscription_description), all()!!.findViewById<TextView>(R.id.tvEmptyStateDesc).text.toString())
    }

    /** Nothing in the program starts these two screens; they open as the manifest's activities. */
    @Test
    fun wishlistShowsTheItemsTheBackendHolds() {
        // Two items are added to the wishlist straight through the service, each as a JSON body
        // naming its id.
        for (id in listOf(104, 202)) runBlocking {
            backend.service.addWishlist("""{"itemID":$id}""".toRequestBody("application/json".toMediaType()))
        }
        // The screen is built straight from its class, since nothing in the program starts it.
        val screen = Robolectric.buildActivity(WishlistActivity::class.java).setup().get()
        // Waits for the first item's title, which shows the list has loaded.
        awaitText(screen, "Tekno Edisi Juni 2024")
        // The assertion message is the screen's whole text list, so a failure shows what was
        // there.
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Bisnis Kecil, Untung Besar"))
        // Each row names its author (the publisher of an item without one).
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("Media Tekno"))
    }

    @Test
    fun anEmptyWishlistSaysSo() {
        // With nothing added, the wishlist loads empty.
        val screen = Robolectric.buildActivity(WishlistActivity::class.java).setup().get()
        // Waits for the empty-state text.
        awaitText(screen, "Empty wishlist")
        // The empty state reuses the view with the transaction empty id.
        assertTrue(screen.findViewById<View>(ViewIds.viewEmptyTransaction).isShown)
    }

    @Test
    fun notificationScreenOpens() {
        // Built straight from its class.
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // The value-points view is visible once the screen is shown.
        assertTrue(screen.findViewById<View>(ViewIds.tvMyValuePoints).isShown)
    }

    @Test
    fun newsletterRefusesABadEmailAndSubscribesAGoodOne() {
        // Row 2 of the profile menu starts the newsletter screen.
        val screen = open<NewsLetterActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 2))
        with(ActivityNewsLetterBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            // With no email typed, subscribing stays off.
            assertFalse("no email, no subscription", btnSubscription.isEnabled)
            // An address with no dot after the @ is refused, so the button stays off and the field
            // shows an error.
            tieEmail.setText("fan@example")
            assertFalse(btnSubscription.isEnabled)
            assertNotNull(tilEmail.error)
            // A complete address enables the button before it is clicked.
            tieEmail.setText("fan@example.com")
            btnSubscription.performClick()
        }
        // The subscription goes to the backend off the main thread, so the success screen is
        // awaited.
        val done = open<NewsLetterSuccessActivity>(awaitNext(screen))
        // its Homepage button leads back to the main screen
        done.findViewById<View>(ViewIds.btnHomepage).performClick()
        // The success screen's Homepage button starts the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
    }

    @Test
    fun theNewsletterPageNamesItselfAndItsButton() {
        // The same row as in the test above.
        val screen = open<NewsLetterActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 2))
        with(ActivityNewsLetterBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            // The page's title and button text come from their string resources.
            assertEquals(screen.getString(R.string.text_newsletter), tvTitleNewsletter.text.toString())
            assertEquals(screen.getString(R.string.label_button_subscribe), btnSubscription.text.toString())
        }
    }

    @Test
    fun deletedAccountIsSignedOutAndCanNoLongerSignIn() {
        // Built once, so both delete-account screens are opened from the same tab.
        val main = profileTab()
        // Cancel closes the page and keeps the account
        open<DeleteAccountActivity>(tapRow(main, ViewIds.rv_profile_menu, 4)).run {
            // Cancel is tapped on the first screen, which must finish with the account kept.
            findViewById<View>(ViewIds.btn_cancel).performClick()
            // Finishing is polled for after the Cancel tap.
            awaitTrue { isFinishing }
        }
        // Opened again from the same row, this time to delete the account.
        val screen = open<DeleteAccountActivity>(tapRow(main, ViewIds.rv_profile_menu, 4))
        with(ActivityDeleteAccountBinding.bind(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))) {
            assertEquals(screen.getString(R.string.text_delete_account), tvTitlePage.text.toString())
            // Tapping the agreement text enables Delete.
            tvTextAgree.performClick()
            // Lets the agreement tap take effect before Delete is clicked.
            idle(300)
            btnDelete.performClick()
        }
        // The screen finishes once the backend has deleted the account.
        awaitTrue(shows = { texts(screen.window.decorView) }) { screen.isFinishing }
        // Signing in again with the same details must fail, so the backend really removed the
        // account.
        assertFalse(runBlocking { backend.signIn("reader@example.com", "secret123") } is LoginState.Success)
        // Back on the profile tab, its reload is refused and the stored session is dropped.
        mainScreen.pause().resume()
        // The first resume makes the tab reload, which the backend refuses, and the stored session
        // is dropped.
        awaitTrue { !backend.userPreferences.getIsLogin() }
        // A second resume lets the tab redraw in its signed-out state.
        mainScreen.pause().resume()
        // The tab's sign-in button shows once the reload is signed out.
        awaitTrue { main.findViewById<View>(ViewIds.btn_login_register).isShown }
    }

    @Test
    fun aboutRowLoadsTheAboutPage() {
        // Row 7 of the profile menu opens the About submenu.
        val about = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 7))
        // Row 0 of the About submenu opens the About page in the web viewer.
        val screen = open<WebViewerActivity>(tapRow(about, ViewIds.rv_menu_action, 0))
        // lastLoadedUrl is the last address the shadow web view was told to load.
        assertEquals("https://reader.example/id/app/android/tentang",
            shadowOf(screen.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
        // The toolbar title is the About string.
        assertEquals(screen.getString(R.string.text_about_gramedia), screen.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        // its privacy row loads the policy bundled with the app
        val policy = open<WebViewerActivity>(tapRow(about, ViewIds.rv_menu_action, 2))
        // The policy comes from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/webAssets/privacyPolicy/PrivacyPolicy.html",
            shadowOf(policy.findViewById<WebView>(ViewIds.webView)).lastLoadedUrl)
        // The policy page's toolbar title is the privacy policy string.
        assertEquals(policy.getString(R.string.text_privacy_policy), policy.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }

    @Test
    fun aSentContentRequestIsListed() {
        // Row 6 of the profile menu opens the support submenu.
        val support = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 6))
        // Row 0 of the support submenu opens the list of content requests.
        val list = open<RequestContentActivity>(tapRow(support, ViewIds.rv_menu_action, 0))
        // Runs every task already queued on the main looper, so the list has laid itself out
        // before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // the Start request button sits on the screen, above the list of sent requests
        assertTrue(onScreen(list.findViewById(ViewIds.btn_start_request)))
        // Start request starts the submit screen.
        list.findViewById<View>(ViewIds.btn_start_request).performClick()
        // Gives the click's posted work 300 ms of virtual time before the started intent is read.
        idle(300)
        val submit = open<SubmitContentActivity>(list)
        // The submit screen's form is a dialog fragment added under this tag.
        val form = submit.supportFragmentManager.findFragmentByTag("SubmitContentDialog") as DialogFragment
        with(DialogFragmentRequestContentBinding.bind(form.requireView())!!) {
            // With no title typed, Send is off and no loading shows.
            assertFalse("no title, no request", btnSend.isEnabled || loadingView.isShown)
            tiEditTitle.setText("Laut Bercerita")
            tiEditAuthor.setText("Leila S. Chudori")
            // Sends the request, and the submit screen finishes once the backend has taken it.
            btnSend.performClick()
        }
        // The assertion message is the form's text list, so a timeout shows what the form was
        // showing.
        awaitTrue(shows = { texts(form.requireView()) }) { submit.isFinishing }
        // The list the form was opened from reloads with the sent request.
        shadowOf(list).receiveResult(Intent(list, SubmitContentActivity::class.java), shadowOf(submit).resultCode, null)
        // Each poll lays out the list so the refreshed rows are bound and their texts can be read.
        awaitTrue(shows = { texts(list.window.decorView) }) {
            layout(list.window.decorView)
            "Laut Bercerita" in texts(list.window.decorView)
        }
        // The shimmer is gone once the reloaded list shows.
        assertFalse(list.findViewById<View>(ViewIds.shimmer_view).isShown)
        // The sent author shows beside the sent title.
        assertTrue("Leila S. Chudori" in texts(list.window.decorView))
    }

    @Test
    fun aContentRequestListThatFailsToLoadSaysSo() {
        // The support submenu comes first, so the network is cut only after the profile tab has
        // loaded.
        val support = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 6))
        // With no active network, the list opened next fails its load.
        shadowOf(backend.context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The list is opened after the network is removed, so its first load runs with no network.
        val list = open<RequestContentActivity>(tapRow(support, ViewIds.rv_menu_action, 0))
        val error = list.findViewById<TextView>(R.id.tv_error)
        // The error text shows only after the load has failed, so it is polled for.
        awaitTrue(shows = { texts(list.window.decorView) }) { error.isShown }
        // Only the start of the error message is compared.
        assertTrue(error.text.startsWith("Sepertinya koneksi internet kamu bermasalah"))
    }

    @Test
    fun pullingTheContentRequestsDownRefreshesThemAndStopsTheSpinner() {
        // Opened the same way as in the test above.
        val support = open<ProfileSubMenuActivity>(tapRow(profileTab(), ViewIds.rv_profile_menu, 6))
        val list = open<RequestContentActivity>(tapRow(support, ViewIds.rv_menu_action, 0))
        // Runs every task already queued on the main looper, so the list's first load is handled.
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out the screen so the swipe layout has a size before the pull.
        layout(list.window.decorView)
        // This swipe layout uses the swipe_refresh id.
        val swipe = list.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh)

        // A finger drags the list down from its top and lets go: the spinner turns, then stops.
        pullDown(list.window.decorView, swipe)
        // Refreshing is true right after the pull.
        assertTrue(swipe.isRefreshing)
        endSpinnerMove(swipe)
        // The spinner stops once the reload is done.
        awaitTrue { !swipe.isRefreshing }
    }

    @Test
    fun aFailureWhileTheSavedProfileIsHandledReachesItsCallerAsItself() {
        // The repository is used on its own with the stub service. failureReachingCaller is given
        // a message and the update call, and its result must equal that same message.
        val repository = UpdateProfileRepositoryImpl(backend.service)
        val body = UpdateProfileBody(birthdate = "1990-05-17", firstName = "Dewi Ayu", gender = 2, phoneNumber = "081234567890")
        // the profile form's view model collects on the IO dispatcher, as here
        assertEquals("no form for it", failureReachingCaller("no form for it") { repository.updateProfile(backend.userPreferences.getUserId(), body) })
    }

    /**
     * The activity is created first and the nav host's pending fragment transactions are run at
     * once, so the Profile tab from the intent is in place before the rest of start-up builds
     * views. The controller is kept in mainScreen.
     */
    private fun profileTab(): MainActivity {
        val intent = MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Profile)
        // Only create() runs here, so the pending transactions below can run before start.
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // The tab switch from the intent is carried out before the store tab's views are made.
        mainScreen.get().supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)!!
            .childFragmentManager.executePendingTransactions()
        // The remaining start-up steps follow in order, and the activity is made visible so its
        // views report as shown.
        return mainScreen.start().postCreate(null).resume().visible().get()
    }

    /**
     * Taps a row of the profile tab's menu list.
     */
    private fun tapMenuRow(main: MainActivity, row: Int) = tapRow(main, ViewIds.rv_profile_menu, row)

    /**
     * Unlike the other class's open, this one does not check the manifest before building.
     */
    private inline fun <reified T : Activity> open(from: Activity): T {
        // nextStartedActivity removes the intent it returns, so the next call reads the following
        // start.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }
}

/**
 * Lays out the screen first, because findViewHolderForAdapterPosition returns null for a row that
 * is not laid out, and the !! would then fail. After the click it gives the posted work 300 ms of
 * virtual time and returns the activity so it chains into open.
 */
fun tapRow(a: Activity, list: Int, row: Int): Activity {
    layout(a.window.decorView)
    a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    idle(300)
    return a
}

/**
 * idleFor moves the main looper's virtual clock on by ms milliseconds, 50 by default, and runs the
 * tasks due by then. Work on other threads is not waited for.
 */
fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles until [from] starts another screen (work on IO threads included) and leaves it pending. */
fun awaitNext(from: Activity, seconds: Long = 15): Activity {
    // Polls with a message naming the screen's texts, so a timeout shows what was on screen.
    ProgramStart.until(seconds, { "no screen started; shows " + texts(from.window.decorView) }) {
        // Peeking leaves the intent in the queue, so open can still take it afterward.
        shadowOf(from).peekNextStartedActivity() != null
    }
    return from
}

/**
 * Polls done until it holds or the seconds run out, 15 by default. shows supplies the text
 * reported on a timeout.
 */
fun awaitTrue(seconds: Long = 15, shows: () -> Any = { "" }, done: () -> Boolean) {
    ProgramStart.until(seconds, { shows() }, { done() })
}

/**
 * Waits until the text is anywhere among the activity's on-screen texts.
 */
fun awaitText(a: Activity, text: String) = awaitShown(a.window.decorView) { text in texts(a.window.decorView) }
