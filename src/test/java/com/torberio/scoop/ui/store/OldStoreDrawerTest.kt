package com.torberio.scoop.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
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
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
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
            val store = signedInStore(backend)
            // a search from the store's search bar goes into its history
            val field = ReflectionHelpers.getField<EditText>(store.findViewById<SearchView>(R.id.search_view), "editText")
            field.setText("kancil")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            shadowOf(store).nextStartedActivity // its result screen
            val history = SearchHistoryTable(store)
            assertEquals(listOf("kancil"), history.allItems.map { it.title.toString() })

            val settings = open(store, store.getString(R.string.setting), SettingsActivity::class.java)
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
            val store = signedInStore(backend)
            // the store asks the backend for the app's release record at its start and keeps it
            val kept = backend.context.getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
            idleUntil { kept.getString("ClientLatestVersion", null) == "6.5.2" }
            assertNull(ShadowDialog.getLatestDialog())
            val settings = open(store, store.getString(R.string.setting), SettingsActivity::class.java)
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
            val store = signedInStore(backend)
            for ((title, extra) in listOf(R.string.scoop_general_terms_and_conditions_text to "terms", R.string.scoop_general_privacy_policy_text to "privacy")) {
                val page = open(store, store.getString(title), TCsAndPrivacyPolicyActivity::class.java)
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
            val store = signedInStore(backend)
            openDrawer(store)
            val header = store.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0)
            awaitShown(header) { texts(header).contains("reader@example.com") }
            header.findViewById<ImageView>(R.id.img_user).performClick()
            idleUntil { shadowOf(store).peekNextStartedActivity() != null }
            assertEquals(ProfileActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun myCollectionListsTheReadersItems() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = signedInStore(backend)
            val collection = open(store, store.getString(R.string.scoop_nav_drawer_my_collection_text), MyCollectionActivity::class.java)
            val root = collection.window.decorView
            awaitShown(root) { texts(root).containsAll(listOf("Kota Tanpa Hujan", "Harian Nusantara 10 Juni 2024")) }
        }
    }

    /** Opens the drawer with the search bar's logo, as the reader does, and waits for it to show its items. */
    private fun openDrawer(store: StoreActivity) {
        ReflectionHelpers.getField<ImageView>(store.findViewById<SearchView>(R.id.search_view), "logoView").performClick()
        val drawer = store.findViewById<DrawerLayout>(R.id.drawer_layout)
        // computeScroll: the slide's steps, which each drawn frame runs
        awaitShown(drawer) { drawer.computeScroll(); drawer.isDrawerOpen(store.findViewById<NavigationView>(R.id.navigation_view)) }
    }

    /** Taps the drawer's item titled [title] and builds the screen it starts. */
    private fun <T : Activity> open(store: StoreActivity, title: String, screen: Class<T>): T {
        openDrawer(store)
        val navigation = store.findViewById<NavigationView>(R.id.navigation_view)
        awaitShown(navigation) { find(navigation, title) != null }
        var item: View = find(navigation, title)
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        idleUntil { shadowOf(store).peekNextStartedActivity() != null }
        val next = shadowOf(store).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /** The older store screen of a signed-in reader, opened as a push with an empty link opens it (core/PushRoutesTest). */
    private fun signedInStore(backend: StubBackend): StoreActivity {
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        ProgramStart.playerService(backend.context)
        ProgramStart.animationsOff()
        val open = Intent(backend.context, StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return Robolectric.buildActivity(StoreActivity::class.java, open).setup().get()
    }
}
