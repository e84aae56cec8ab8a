package com.torberio.scoop.ui.store

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.lapism.searchview.database.SearchHistoryTable
import com.lapism.searchview.widget.SearchView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.activity.TCsAndPrivacyPolicyActivity
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.profile.ProfileActivity
import com.torberio.scoop.presentation.settings.SettingsActivity
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import org.junit.Assert.assertEquals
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

/** The older store screen's drawer: its header and the items a reader taps in it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldStoreDrawerTest {

    @Test
    fun settingsClearsTheStoresSearchHistoryAndShowsTheVersion() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            // a search from the store's search bar goes into its history
            val field = ReflectionHelpers.getField<EditText>(store.findViewById<SearchView>(R.id.search_view), "editText")
            field.setText("kancil")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            shadowOf(store).nextStartedActivity // its result screen
            val history = SearchHistoryTable(store)
            assertEquals(listOf("kancil"), history.allItems.map { it.title.toString() })

            val settings = OlderStore.openFromDrawer(store, store.getString(R.string.setting), SettingsActivity::class.java)
            val root = settings.window.decorView
            awaitShown(root) { texts(root).containsAll(listOf(settings.getString(R.string.scoop_setting_clear_search_history), "Version 6.5.2")) }
            // the row's caption, then the snackbar, tell the same message
            val message = settings.getString(R.string.scoop_setting_clear_search_history_message)
            assertEquals(1, texts(root).count { it == message })
            (find(root, settings.getString(R.string.scoop_setting_clear_search_history)).parent as View).performClick()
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
            idleUntil { kept.getString("ClientLatestVersion", null) == "6.5.2" }
            assertNull(ShadowDialog.getLatestDialog())
            val settings = OlderStore.openFromDrawer(store, store.getString(R.string.setting), SettingsActivity::class.java)
            val root = settings.window.decorView
            awaitShown(root) { texts(root).contains("Version 6.5.2") }
            (find(root, settings.getString(R.string.scoop_setting_app_version)).parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun termsAndPrivacyEachShowTheirPage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            for ((title, extra) in listOf(R.string.scoop_general_terms_and_conditions_text to "terms", R.string.scoop_general_privacy_policy_text to "privacy")) {
                val page = OlderStore.openFromDrawer(store, store.getString(title), TCsAndPrivacyPolicyActivity::class.java)
                assertEquals(extra, page.intent.getStringExtra("pref.TCsAndPrivacyPolicy"))
                assertEquals(page.getString(title), (page as AppCompatActivity).supportActionBar?.title?.toString())
                val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)) as ShadowWebView
                assertEquals(page.getString(if (extra == "terms") R.string.scoop_url_terms_and_conditions else R.string.scoop_url_privacy_policy), web.lastLoadedUrl)
            }
        }
    }

    @Test
    fun theHeaderShowsTheReaderAndItsPictureOpensTheProfile() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            OlderStore.openDrawer(store)
            val header = store.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            awaitShown(header) { texts(header).contains("reader@example.com") }
            header.findViewById<ImageView>(R.id.img_user).performClick()
            idleUntil { shadowOf(store).peekNextStartedActivity() != null }
            val next = shadowOf(store).nextStartedActivity
            assertEquals(ProfileActivity::class.java.name, next.component!!.className)
            // the profile's labels and rows carry their words
            val profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
            awaitShown(profile.window.decorView) { texts(profile.window.decorView).containsAll(listOf(R.string.scoop_profile_gender, R.string.text_birthdate,
                R.string.text_phone, R.string.scoop_profile_active_subscription, R.string.scoop_profile_logout).map { profile.getString(it) }) }
        }
    }

    @Test
    fun myCollectionListsTheReadersItems() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val collection = OlderStore.openFromDrawer(store, store.getString(R.string.scoop_nav_drawer_my_collection_text), MyCollectionActivity::class.java)
            val root = collection.window.decorView
            awaitShown(root) { texts(root).containsAll(listOf("Kota Tanpa Hujan", "Harian Nusantara 10 Juni 2024")) }
        }
    }
}
