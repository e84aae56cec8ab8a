/*
 * Drives the profile screen reached from the store drawer's email row, and the screens its rows
 * start, under Robolectric against a StubBackend. Each test gets a fresh backend that is signed in
 * before the test and closed after it. profile() builds the store and taps its email. tap() clicks
 * a view and returns the activity so it chains into open(), which takes the started intent, checks
 * its class and manifest registration, and builds that activity. Slow loads are waited out with
 * awaitShown or awaitTrue, and results are checked both on the views and in what the backend then
 * reports.
 */
package com.torberio.scoop.ui.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.data.StubBackend
import androidx.datastore.preferences.core.edit
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionActivity
import com.torberio.scoop.presentation.history.HistoryActivity
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountActivity
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountViewModel
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.phoneNumber.PhoneNumberActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.presentation.profile.ProfileActivity
import com.torberio.scoop.presentation.profile.ProfileSubMenuActivity
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import com.torberio.scoop.presentation.profile.subscription.SubscriptionActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.presentation.updateProfile.UpdateProfileActivity
import com.torberio.scoop.presentation.webView.WebViewActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.endSpinnerMove
import com.torberio.scoop.ui.store.Views.pullDown
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.ProfileMenuPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The older profile screen, opened from the email in the store's drawer, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountScreensTest {

    /**
     * Rebuilt in every setUp and closed in every tearDown. Tests reach the stub's context,
     * service, preferences, database, gson and HTTP server through it.
     */
    private lateinit var backend: StubBackend

    @Before
    fun setUp() {
        // The backend is made first, with the program's start as its block, because sign-in and
        // every screen below need its context and service.
        backend = StubBackend { ProgramStart.start() }
        // The sign-in finishes inside runBlocking before any activity is built, so each test
        // starts with the first reader's session already stored.
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // This takes the backend's context, so it can only run after the backend exists.
        ProgramStart.playerService(backend.context)
        ProgramStart.animationsOff()
    }

    /**
     * Closing after each test keeps one test's stub server and stored session out of the next
     * test's setUp.
     */
    @After
    fun tearDown() = backend.close()

    @Test
    fun theProfileShowsTheReaderTheBackendHolds() {
        val profile = profile()
        // The profile fills in after an asynchronous load, so this polls until all four texts
        // appear anywhere under the decor view, not at fixed views.
        awaitShown(profile.window.decorView) {
            texts(profile.window.decorView).containsAll(listOf("Dewi Lestari", "reader@example.com", "081200000001", "01 Apr 1990"))
        }
        // the newer edit-profile form reads the same stored birthdate in its own format
        val form = Robolectric.buildActivity(ChangeProfileActivity::class.java).setup().get()
        // The form's layout is the content view's first child, and binding it gives typed access
        // to the birth date field. The expected value is the same stored date as the profile
        // shows, written as dashed day-month-year.
        assertEquals("01-04-1990", ActivityChangeProfileBinding.bind(
            form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).tieBirthDate.text.toString())
    }

    @Test
    fun aNewPhoneNumberIsRecordedByTheBackend() {
        // The number is read before the change so the finally block below can write it back
        // whether the change passes or fails.
        val stored = backend.userPreferences.getPhoneNumber()
        try {
            changePhoneNumber()
        } finally {
            // the stored profile outlives the test
            runBlocking { backend.userPreferences.dataStore.edit { it[UserPreferences.PHONE_NUMBER] = stored } }
        }
    }

    /**
     * This opens the phone screen from the profile's edit icon, types a number and submits it. It
     * then waits until the backend holds the number, and confirms the success dialog, which must
     * finish the screen.
     */
    private fun changePhoneNumber() {
        val screen = open<PhoneNumberActivity>(tap(profile(), R.id.img_update_phone_number))
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so variation or flag bits on the
        // field do not affect the comparison.
        assertEquals("a phone keyboard", InputType.TYPE_CLASS_PHONE, screen.findViewById<EditText>(R.id.input_phone_number).inputType and InputType.TYPE_MASK_CLASS)
        screen.findViewById<EditText>(R.id.input_phone_number).setText("081299998888")
        // Gives posted work on the main looper 300 ms of virtual time, so the typed text has been
        // handled before Submit is pressed.
        idle(300)
        screen.findViewById<View>(R.id.button_submit).performClick()
        // the picker starts on +1; the leading 0 is dropped
        awaitTrue { runBlocking { backend.service.getUserProfile().body()!!.data!!.phoneNumber } == "+181299998888" }
        // The dialog appears only after the backend's answer is handled, so it is polled for
        // rather than read at once.
        awaitTrue { ShadowDialog.getLatestDialog()?.isShowing == true }
        // its OK leaves the form
        (ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick()
        // isFinishing is true only once finish() has run, so this shows the dialog's OK closed the
        // form.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theUnauthorizedDialogsOkSignsOutAndOpensTheLogin() {
        val screen = open<PhoneNumberActivity>(tap(profile(), R.id.img_update_phone_number))
        // The unauthorized dialog is shown directly by reflection, as a call to BaseActivity's
        // displayUnauthorizedDialog with the screen as its Activity argument, so no 401 from the
        // backend is needed.
        ReflectionHelpers.callInstanceMethod<Unit>(BaseActivity::class.java, screen, "displayUnauthorizedDialog",
            ReflectionHelpers.ClassParameter.from(Activity::class.java, screen))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the OK click posted, so the session is cleared and the next screen started
        // before the checks.
        idle()
        assertFalse(TokenManager.getInstance().isLogin)
        // nextStartedActivity returns the intent the screen started, or null if none, so a missing
        // start fails here as a class-name mismatch.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun theActiveSubscriptionsListThePremiumInForce() {
        // The active-subscription row on the profile starts this screen.
        val screen = open<ActiveSubscriptionActivity>(tap(profile(), R.id.text_view_active_subscription))
        val root = screen.window.decorView
        // Premium Majalah runs to 2030; Premium Buku ended in 2023
        awaitShown(root) { texts(root).containsAll(listOf("Premium Majalah", "31 Dec 2030")) }
        // The ended package must be filtered out, not just listed after the one still in force.
        assertFalse(texts(root).contains("Premium Buku"))
        // with a package in force, the screen offers no Subscribe now
        assertFalse(screen.findViewById<View>(R.id.button_subscribe).isShown)
    }

    @Test
    fun aSubscriptionsDetailClosesWithItsCloseButton() {
        // Same screen and data as the test above. The wait for the row's text below also ensures
        // the list has laid out its first row.
        val screen = open<ActiveSubscriptionActivity>(tap(profile(), R.id.text_view_active_subscription))
        awaitShown(screen.window.decorView) { "Premium Majalah" in texts(screen.window.decorView) }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // fails the test if the list never showed its first item.
        screen.findViewById<RecyclerView>(R.id.rv_active_subs).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.layout_active_subscription).performClick()
        // The row's click opens the detail as a dialog, and ShadowDialog hands back the most
        // recent one.
        val detail = ShadowDialog.getLatestDialog()
        // its payment method and email carry their labels
        assertEquals(listOf(screen.getString(R.string.payment_method), screen.getString(R.string.text_email)),
            listOf(R.id.tv_payment_method_title, R.id.tv_email_title).map { detail.findViewById<TextView>(it).text.toString() })
        // The dialog shows the signed-in reader's email, the one setUp signed in with.
        assertEquals("reader@example.com", detail.findViewById<TextView>(R.id.tv_email).text.toString())
        detail.findViewById<View>(R.id.iv_close).performClick()
        // Lets the close click's dismissal run before isShowing is read.
        idle()
        assertFalse(detail.isShowing)
    }

    @Test
    fun pullingTheActiveSubscriptionsDownStartsTheirRefresh() {
        val screen = open<ActiveSubscriptionActivity>(tap(profile(), R.id.text_view_active_subscription))
        awaitShown(screen.window.decorView) { "Premium Majalah" in texts(screen.window.decorView) }
        // A finger drags the list down from its top and lets go.
        pullDown(screen.window.decorView, screen.findViewById<RecyclerView>(R.id.rv_active_subs))
        // pullDown has already let go of the list, so the layout's refreshing flag is what shows
        // the gesture was taken as a pull.
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        assertTrue(swipe.isRefreshing)
        // the refresh empties the list and reloads it; the spinner stops once it is back
        endSpinnerMove(swipe)
        // Both conditions are needed. The spinner must have stopped, and the package must be back
        // in the list, which the refresh empties and refills.
        awaitShown(screen.window.decorView) { !swipe.isRefreshing && "Premium Majalah" in texts(screen.window.decorView) }
    }

    @Test
    fun theHistoryListsAPlacedOrder() {
        // The order is placed through the checkout repository straight against the stub service,
        // not through the store's screens, and only its order number is kept.
        val orderNumber = runBlocking {
            // The repository is given the same service, gson and database the app uses, so the
            // purchase it records is one the history screen can load.
            val checkout = CheckoutRepositoryImpl(backend.service, backend.gson, DatabaseModule.provideCheckoutPurchaseDao(backend.database))
            // The item title in the offer is the one the history row must show below. The cast to
            // Success makes any other first emission of the flow fail the test with a
            // ClassCastException.
            val body = CheckoutPlatformBody("IDR", "", "", GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
                OffersBody(0.0, 5103, "Petualangan Si Kancil", 0.0), 15, 2, "", "")
            (checkout.postCheckoutPlatform(body).first() as ResultState.Success).data!!.body()!!.data!!.orderNumber
        }
        // The history row on the profile starts this screen.
        val screen = open<HistoryActivity>(tap(profile(), R.id.text_view_history_transaction))
        // The list loads asynchronously, so this waits for the new order number to be among the
        // screen's texts.
        awaitShown(screen.window.decorView) { texts(screen.window.decorView).contains(orderNumber) }
        assertTrue(texts(screen.window.decorView).contains("Petualangan Si Kancil"))
        // the row's copy icon puts its order number on the clipboard
        screen.findViewById<View>(R.id.iv_copy).performClick()
        // The clipboard's primary clip must hold the same order number as its first item's text.
        assertEquals(orderNumber, screen.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theTransactionAndSubscriptionPagesShowTheirTitles() {
        // One profile is built and all three rows are tapped on it in turn.
        val profile = profile()
        // Each pair matches a profile row with the title string its page must show.
        for ((row, title) in listOf(R.id.text_view_history_transaction to R.string.scoop_profile_history_transaction,
                R.id.text_view_pending_transaction to R.string.scoop_profile_pending_transaction,
                R.id.text_view_active_subscription to R.string.scoop_profile_active_subscription)) {
            // nextStartedActivity removes the intent it returns, so each pass reads the intent its
            // own tap started, not an earlier one.
            val next = shadowOf(tap(profile, row)).nextStartedActivity
            // The target is built from the intent's class name, so one loop covers three different
            // activity types. The cast to Class<Activity> is unchecked.
            val page = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // The title only has to appear somewhere under the page's decor view.
            assertTrue(texts(page.window.decorView).contains(page.getString(title)))
        }
    }

    @Test
    fun theLinkedAccountsLoadWithoutAnError() {
        // The linked-account row on the profile starts this screen.
        val screen = open<LinkedAccountActivity>(tap(profile(), R.id.text_view_linked_account))
        // The view model sits in the property's generated delegate field, and reading value gives
        // the instance the Lazy keeps, which is the one the screen's own code reads.
        val model = ReflectionHelpers.getField<Lazy<LinkedAccountViewModel>>(screen, "linkedAccountViewModel\$delegate").value
        // the reader has linked no partner: the list loads empty, with no error
        awaitTrue(shows = { "${model.errorMessage.value} ${model.errorMessageRes.value}" }) { model.partners.value != null }
        // An empty list with no error text is what the wait above let through. Zero items means
        // the empty result reached the adapter.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_linked_account).adapter!!.itemCount)
    }

    @Test
    fun connectOnAPartnerWithAWebSignInPageOpensThatPage() {
        // This adds a handler to the stub's HTTP server for the shared-link path. It answers with
        // a single partner that is shown, not connected, and has a web sign-in page.
        backend.server.createContext("/scoopcor/api/v1/partners/shared-link") {
            val body = """{"partners":[{"name":"Partner","partner_id":3,"is_displayed":true,"is_connected":false,
                "web_oauth_page":"https://partner.example/sign-in","web_success_page":"https://partner.example/done"}]}""".toByteArray()
            // The content type is set so the app reads the answer as JSON.
            it.responseHeaders.add("Content-Type", "application/json")
            // The header carries the exact byte count, then the body is written and the exchange
            // closed. Without close the client would keep waiting for the answer.
            it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.write(body); it.close()
        }
        val screen = open<LinkedAccountActivity>(tap(profile(), R.id.text_view_linked_account))
        val list = screen.findViewById<RecyclerView>(R.id.rv_linked_account)
        // The row's Connect label appears only after the partner list has loaded and bound, so its
        // visibility is polled.
        awaitTrue { list.findViewById<View>(R.id.tv_connect_account)?.isShown == true }
        list.findViewById<View>(R.id.tv_connect_account).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        // The sign-in page from the handler's JSON must travel to the web view as the intent's
        // string extra under this key.
        assertEquals("https://partner.example/sign-in", page!!.getStringExtra("pref.webview.payloadurl"))
    }

    @Test
    fun subscribeOnTheProfileTabOpensThePremiumPackages() {
        // A reader with no premium package in force.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // The profile tab is opened through MainActivity's own intent builder, the same way the
        // program asks for that tab.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Profile)).setup().get()
        // Subscribe shows only once the profile has loaded and found no package in force for this
        // reader.
        awaitTrue { main.findViewById<View>(R.id.tv_subscribe)?.isShown == true }
        tap(main, R.id.tv_subscribe)
        // Gives the tap's posted navigation 300 ms of virtual time before the started intent is
        // read.
        idle(300)
        // The screen started must be the premium package list.
        assertEquals(PremiumPackageActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun anIncompleteProfilesPromptOpensItsForm() {
        // A reader with no birth date or gender.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // Built after the second reader has signed in, so it shows that reader's profile.
        val profile = profile()
        // Both must hold before the prompt is tapped. Waiting for the stored phone number to
        // become the second reader's ensures the form reads that reader's data rather than the
        // first reader's.
        awaitTrue { profile.findViewById<View>(R.id.container_incomplete_profile).isShown && backend.userPreferences.getPhoneNumber() == "081200000002" }
        // The incomplete-profile prompt starts the update form.
        val form = open<UpdateProfileActivity>(tap(profile, R.id.container_incomplete_profile))
        // The form opens filled with the second reader's stored full name.
        assertEquals("Agus Pratama", form.findViewById<TextView>(R.id.input_full_name).text.toString())
        // its fields and Update show, which the layout it shares with registration starts hidden
        assertTrue(listOf(R.id.input_layout_full_name, R.id.input_layout_birth_date, R.id.radio_button_male, R.id.input_phone_number,
            R.id.button_update).all { form.findViewById<View>(it).isShown })
        // and none of registration's own views
        assertTrue(listOf(R.id.tv_title_page, R.id.tilEmail, R.id.tilPhone, R.id.tilPassword, R.id.tvCharacter, R.id.tv_login,
            R.id.tvResendVerificationEmail, R.id.btn_register).none { form.findViewById<View>(it).isShown })
        // The masked class must be the phone class, whatever variation bits the field also sets.
        assertEquals("a phone keyboard", InputType.TYPE_CLASS_PHONE, form.findViewById<EditText>(R.id.input_phone_number).inputType and InputType.TYPE_MASK_CLASS)
        // a picked birth date and Update record it with the reader's phone number unchanged
        tap(form, R.id.input_birth_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1995, 0, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Lets the picker's choice reach the birth date field before Update is pressed.
        idle()
        // Update sends the form, and the wait below checks what the backend then holds.
        tap(form, R.id.button_update)
        // updateDate's month is zero-based, so month 0 and day 5 reach the backend as day 05 and
        // month 01 in its dashed day-month-year form. The phone number must come back as the one
        // already stored.
        awaitTrue { runBlocking { backend.service.getUserProfile().body()!!.data!! }.let { it.profile?.birthDate == "05-01-1995" && it.phoneNumber == "081200000002" } }
    }

    @Test
    fun theProfileFormSendsTheTappedGenderAndTheNameSplitAtItsLastWord() {
        // A reader with no gender, so the form starts on the second one.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // The second reader is signed in, so this profile shows the incomplete-profile prompt.
        val profile = profile()
        // The same wait as in the test above, so the form opens on the second reader's stored
        // data.
        awaitTrue { profile.findViewById<View>(R.id.container_incomplete_profile).isShown && backend.userPreferences.getPhoneNumber() == "081200000002" }
        val form = open<UpdateProfileActivity>(tap(profile, R.id.container_incomplete_profile))
        // A three-word name is typed, and the form must split it at its last space: the first two
        // words become the first name and the last word the last name.
        form.findViewById<EditText>(R.id.input_full_name).setText("Ana Putri Put")
        // Tapping the male radio is expected below to reach the backend as gender 1.
        tap(form, R.id.radio_button_male)
        tap(form, R.id.input_birth_date)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1995, 0, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // Lets the picked date reach the form before Update is pressed.
        idle()
        tap(form, R.id.button_update)
        // The birth date is the sign that the update has reached the backend, so the name and
        // gender are read only after it is there.
        awaitTrue { runBlocking { backend.service.getUserProfile().body()!!.data!! }.profile?.birthDate == "05-01-1995" }
        // The profile is fetched again after the wait, so the assertion reads the stored update
        // rather than an earlier answer.
        val sent = runBlocking { backend.service.getUserProfile().body()!!.data!! }
        assertEquals(listOf("Ana Putri", "Put", "1"), listOf(sent.firstName, sent.lastName, sent.profile?.gender))
        // the form's own save of the answer ends before the test does
        awaitTrue { backend.userPreferences.getBirthdate() == "05-01-1995" }
    }

    @Test
    fun anEmptySubscriptionListOffersToStartATransaction() {
        // This reader has no subscriptions, so the All page shows its empty state.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // Built directly rather than from the profile, since only the screen's own empty state
        // matters here.
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        // The All tab is page 0.
        val action = { screen.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.btnAction) }
        // The page's fragment and its view are made later, so action() returns null until then and
        // the wait keeps polling.
        awaitShown(screen.window.decorView) { action()?.isShown == true }
        // The empty state's action button carries this exact label.
        assertEquals("Start transaction", action()!!.text.toString())
        // The action's click must start the main screen, checked on the next line.
        action()!!.performClick()
        // The empty-list action leads to the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    @Test
    fun theAboutPageOffersNoPreviewDeletion() {
        // as the profile tab's About row opens it (ProfileSubMenuActivity.start); deleting previews is the settings page's
        val intent = Intent(backend.context, ProfileSubMenuActivity::class.java).putExtra("menu", ProfileMenuPage.ABOUT as Parcelable)
        // Built from an intent carrying the About page as its Parcelable menu extra, the same
        // extra the profile tab's About row passes.
        val about = Robolectric.buildActivity(ProfileSubMenuActivity::class.java, intent).setup().get()
        // The About page keeps the delete-previews button out of view.
        assertFalse(about.findViewById<View>(R.id.btn_delete_preview).isShown)
    }

    /** A signed-in reader's profile, opened from the email in the store's drawer. */
    private fun profile(): ProfileActivity {
        // The store is started with FLAG_ACTIVITY_CLEAR_TOP on its intent, and then built through
        // its whole start-up.
        val store = Robolectric.buildActivity(StoreActivity::class.java,
            Intent(backend.context, StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get()
        // The drawer's email text starts the profile.
        store.findViewById<View>(R.id.text_email).performClick()
        // Gives the click's posted work 400 ms of virtual time before the started intent is read.
        idle(400)
        // open() takes the intent the store started and builds the profile from it, failing if the
        // store started something else.
        return open(store)
    }

    /**
     * Clicks the view with this id and returns the same activity, so the call chains straight into
     * open().
     */
    private fun tap(a: Activity, id: Int): Activity {
        a.findViewById<View>(id).performClick()
        return a
    }

    /**
     * Builds the screen that from last started, after checking that it is a T and that the
     * manifest registers it.
     */
    private inline fun <reified T : Activity> open(from: Activity): T {
        // This removes the intent from the shadow's queue, so a second open on the same activity
        // reads the next start, not this one.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, next?.component?.className)
        // Android starts only a screen its manifest registers
        assertTrue(from.packageManager.resolveActivity(next!!, 0) != null)
        // setup() runs the activity through its start-up with the received intent, so its view is
        // shown and its first loads have begun.
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }
}
