/*
 * Robolectric tests that drive the older store screen through its navigation drawer: settings
 * (clearing search history, the version row and its update offer), the terms and privacy pages,
 * the header's link to the profile, the profile's parental control, verification mail and
 * subscription auto-renewal, and My Collection. Each test opens its own StubBackend inside use, so
 * the stub server is closed when the test ends, and signs in through OlderStore.signedIn before it
 * touches any screen. Robolectric only records the Intents an activity starts. Each test takes the
 * next Intent from the shadow activity and builds that screen itself. Backend answers arrive
 * asynchronously, so checks poll with awaitShown or idleUntil instead of asserting at once. The
 * private helpers profile and password serve the profile tests, and password expects the newest
 * dialog to be a MaterialDialog with an input field.
 */
package com.torberio.scoop.ui.store

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.navigation.NavigationView
import com.lapism.searchview.database.SearchHistoryTable
import com.lapism.searchview.widget.SearchView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionActivity
import com.torberio.scoop.presentation.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.profile.ProfileActivity
import com.torberio.scoop.presentation.settings.SettingsActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.auth.Screens
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers

/** The older store screen's drawer: its header, the items a reader taps in it, and the older profile its header opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldStoreDrawerTest {

    @Test
    fun settingsClearsTheStoresSearchHistoryAndShowsTheVersion() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            // a search from the store's search bar goes into its history
            val field = ReflectionHelpers.getField<EditText>(store.findViewById<SearchView>(R.id.search_view), "editText")
            // Setting the text alone sends nothing. The editor action below submits the query as
            // the keyboard's search key would, and that search is what puts the word into the
            // history.
            field.setText("kancil")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // The result screen's Intent is only taken off the started-activity queue, not built,
            // because this test checks the history and not the results.
            shadowOf(store).nextStartedActivity // its result screen
            // SearchHistoryTable reads the search view's stored history, so the list holds exactly
            // what the search recorded.
            val history = SearchHistoryTable(store)
            assertEquals(listOf("kancil"), history.allItems.map { it.title.toString() })

            val settings = OlderStore.openFromDrawer(store, store.getString(R.string.setting), SettingsActivity::class.java)
            val root = settings.window.decorView
            // Waits for both the clear-history row and the version caption before anything is
            // tapped.
            awaitShown(root) { texts(root).containsAll(listOf(settings.getString(R.string.scoop_setting_clear_search_history), "Version 6.5.2")) }
            // the row's caption, then the snackbar, tell the same message
            val message = settings.getString(R.string.scoop_setting_clear_search_history_message)
            // Counting matches, not just checking presence, is what tells the snackbar apart from
            // the row's caption: one match before the tap, two after it.
            assertEquals(1, texts(root).count { it == message })
            (find(root, settings.getString(R.string.scoop_setting_clear_search_history)).parent as View).performClick()
            // The history is checked straight after the click, with no wait, while the snackbar
            // below is polled for.
            assertTrue(history.allItems.isEmpty())
            awaitShown(root) { texts(root).count { it == message } == 2 }
        }
    }

    @Test
    fun theVersionRowOffersNoUpdateWhenTheAppIsTheLatest() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            // the store asks the backend for the app's release record at its start and keeps it
            val kept = backend.context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
            // Polls until the store has kept the release record it fetched. 6.5.2 is the same
            // version the version row shows, so no update should be offered.
            idleUntil { kept.getString("ClientLatestVersion", null) == "6.5.2" }
            // No dialog should be up at the store's start either when the latest version equals
            // the installed one.
            assertNull(ShadowDialog.getLatestDialog())
            val settings = OlderStore.openFromDrawer(store, store.getString(R.string.setting), SettingsActivity::class.java)
            val root = settings.window.decorView
            awaitShown(root) { texts(root).contains("Version 6.5.2") }
            (find(root, settings.getString(R.string.scoop_setting_app_version)).parent as View).performClick()
            // Drains the main looper so any dialog the click posts exists before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun theVersionRowsInstallOpensTheAppsStorePageWhenANewerVersionIsOut() {
        StubBackend { ProgramStart.start() }.use { backend ->
            backend.server.createContext("/scoopcor/api/v1/clients/2") { exchange ->
                val body = """{"id": 2, "name": "android", "version": "6.6.0", "lowest_supported_version": "6.5.2", "lowest_os_version": "21"}""".toByteArray()
                // The body is answered with its exact byte count, and use closes the response
                // stream so the exchange completes.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // The clients/2 handler above is registered before signing in because the store asks
            // for its release record when it starts. It reports 6.6.0 as latest, and the installed
            // 6.5.2 is still the lowest supported version.
            val store = OlderStore.signedIn(backend)
            val kept = backend.context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
            // Waiting for 6.6.0 to be kept shows that the overriding handler, not the stub's
            // default record, answered.
            idleUntil { kept.getString("ClientLatestVersion", null) == "6.6.0" }
            val settings = OlderStore.openFromDrawer(store, store.getString(R.string.setting), SettingsActivity::class.java)
            val root = settings.window.decorView
            awaitShown(root) { texts(root).contains("Version 6.5.2") }
            (find(root, settings.getString(R.string.scoop_setting_app_version)).parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // Confirming the update dialog starts a market: URI for the app's package from the
            // settings screen.
            assertEquals("market://details?id=com.torberio.scoop", shadowOf(settings).nextStartedActivity.dataString)
        }
    }

    @Test
    fun termsAndPrivacyEachShowTheirPage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            // Each drawer label is paired with the extra value the policy screen gets, which tells
            // it which page to load.
            for ((title, extra) in listOf(R.string.scoop_general_terms_and_conditions_text to "terms", R.string.scoop_general_privacy_policy_text to "privacy")) {
                val page = OlderStore.openFromDrawer(store, store.getString(title), TCsAndPrivacyPolicyActivity::class.java)
                assertEquals(extra, page.intent.getStringExtra("pref.TCsAndPrivacyPolicy"))
                // The action bar's title must match the drawer label that opened the page.
                assertEquals(page.getString(title), (page as AppCompatActivity).supportActionBar?.title?.toString())
                // ShadowWebView records the last URL loaded. Stripping the android_asset prefix
                // turns it back into an asset path, so the real page file can be read and checked.
                val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)) as ShadowWebView
                // the page the app holds for it (its newer screens load the same one), not a blank one
                val html = page.assets.open(web.lastLoadedUrl.removePrefix("file:///android_asset/")).bufferedReader().use { it.readText() }
                // The HTML is passed as the assertion message, so a failure prints the page that
                // was actually loaded.
                assertTrue(html, html.contains(if (extra == "terms") "Terms and Conditions" else "Privacy Policy"))
            }
        }
    }

    @Test
    fun theHeaderShowsTheReaderAndItsPictureOpensTheProfile() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            // The drawer is opened before its header is read, as a reader would open it.
            OlderStore.openDrawer(store)
            val header = store.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            // The header shows the signed-in reader's address, the account signedIn uses when no
            // other is given.
            awaitShown(header) { texts(header).contains("reader@example.com") }
            header.findViewById<ImageView>(R.id.img_user).performClick()
            // peek leaves the Intent in the queue, so the wait does not consume what
            // nextStartedActivity takes below.
            idleUntil { shadowOf(store).peekNextStartedActivity() != null }
            val next = shadowOf(store).nextStartedActivity
            // The Intent names its target by component, so the class name is compared.
            assertEquals(ProfileActivity::class.java.name, next.component!!.className)
            // the profile's labels and rows carry their words
            val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
            awaitShown(profile.window.decorView) { texts(profile.window.decorView).containsAll(listOf(R.string.scoop_profile_gender, R.string.text_birthdate,
                R.string.text_phone, R.string.scoop_profile_active_subscription, R.string.scoop_profile_logout).map { profile.getString(it) }) }
        }
    }

    @Test
    fun parentalControlGoesOnOnceTheBackendChecksThePassword() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val profile = profile(OlderStore.signedIn(backend))
            // The switch is looked up by its label text, so the labelled view itself must be the
            // SwitchCompat.
            val parental = find(profile.window.decorView, profile.getString(R.string.scoop_profile_parental_control)) as SwitchCompat
            parental.performClick()
            // off until the password is checked
            assertFalse(parental.isChecked)
            // password fills the prompt and confirms it. The switch then waits on the backend's
            // check.
            password("secret123")
            idleUntil { parental.isChecked }
            // getLatestDialog still returns the please-wait dialog after it is closed, so
            // isShowing is what shows it has been dismissed.
            assertFalse("the please-wait dialog is gone", ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun anUnverifiedReadersIdSendsTheVerificationMailAgain() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val profile = profile(OlderStore.signedIn(backend, "new@example.com", "password1"))
            // A second, unverified account is signed in. The taps on the id row and the dialog's
            // confirm must lead to a verify-token mail to that address, which is the check given
            // to Screens.mail.
            Screens.mail({
                profile.findViewById<View>(R.id.container_scoop_id).performClick()
                (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            }) { it.contains("mail to new@example.com: verify token") }
        }
    }

    @Test
    fun aCardSubscriptionsAutoRenewalStopsWithThePassword() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val profile = profile(OlderStore.signedIn(backend))
            profile.findViewById<View>(R.id.text_view_active_subscription).performClick()
            val screen = Robolectric.buildActivity(ActiveSubscriptionActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_active_subs)
            // detail waits for the first row to be bound, taps it and returns the dialog it opens.
            // It is called again after the stop, so it reopens the dialog from refreshed data.
            val detail = {
                idleUntil { list.findViewHolderForAdapterPosition(0) != null }
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_active_subscription).performClick()
                ShadowDialog.getLatestDialog()
            }
            // Premium Majalah, paid by card, renews itself until the reader stops it
            val renewing = detail()
            // isShown is true only when the card and all of its ancestors are visible.
            assertTrue(renewing.findViewById<View>(R.id.cv_auto_renewal).isShown)
            renewing.findViewById<View>(R.id.tv_stop_auto_renewal).performClick()
            password("secret123")
            // Earlier dialogs, including the password prompt, fail the text check, so only the
            // result dialog ends the wait.
            idleUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.contentView?.text?.endsWith("has been stopped") == true }
            // OK lists the subscriptions again: it no longer renews
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // Waits on the view model's list itself, so the second detail dialog is built after
            // the subscriptions were fetched again.
            idleUntil { screen.viewModel.subscriptions.value?.firstOrNull()?.isAutoRenewal() == false }
            assertFalse(detail().findViewById<View>(R.id.cv_auto_renewal).isShown)
        }
    }

    /** The older profile, which the picture in the drawer's header opens. */
    private fun profile(store: StoreActivity): ProfileActivity {
        // Follows the same path as the header test: opens the drawer, taps the reader's picture,
        // waits for the start, then builds the profile from that Intent.
        OlderStore.openDrawer(store)
        store.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById<ImageView>(R.id.img_user).performClick()
        idleUntil { shadowOf(store).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
    }

    /** Types [password] into the dialog that asks for it, and goes on. */
    private fun password(password: String) {
        // The prompt must be the newest dialog. The !! on inputEditText fails the test if that
        // dialog has no input field.
        val ask = ShadowDialog.getLatestDialog() as MaterialDialog
        ask.inputEditText!!.setText(password)
        ask.getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Test
    fun myCollectionListsTheReadersItems() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val collection = OlderStore.openFromDrawer(store, store.getString(R.string.scoop_nav_drawer_my_collection_text), MyCollectionActivity::class.java)
            val root = collection.window.decorView
            // The wait ends once both names are on screen. Their order and position are not
            // checked.
            awaitShown(root) { texts(root).containsAll(listOf("Kota Tanpa Hujan", "Harian Nusantara 10 Juni 2024")) }
        }
    }
}
