package com.torberio.scoop.ui.store

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.lapism.searchview.widget.SearchView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.activity.SearchResultActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The older store screen and its drawer, as the reader reaches them. */
internal object OlderStore {

    /** The older store screen of a signed-in reader, opened as a push with an empty link opens it (core/PushRoutesTest). */
    fun signedIn(backend: StubBackend, email: String = "reader@example.com", password: String = "secret123"): StoreActivity {
        runBlocking { backend.signIn(email, password) }
        ProgramStart.playerService(backend.context)
        ProgramStart.animationsOff()
        val open = Intent(backend.context, StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return Robolectric.buildActivity(StoreActivity::class.java, open).setup().get()
    }

    /** Searches [word] with the store's search bar and opens the results, once they hold [awaited]. */
    fun search(store: StoreActivity, word: String, awaited: String): SearchResultActivity {
        val field = ReflectionHelpers.getField<EditText>(store.findViewById<SearchView>(R.id.search_view), "editText")
        field.setText(word)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = Robolectric.buildActivity(SearchResultActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
        awaitShown(results.window.decorView) { find(results.window.decorView, awaited) != null }
        return results
    }

    /** Opens the drawer with the search bar's logo, as the reader does, and waits for it to show its items. */
    fun openDrawer(store: StoreActivity) {
        ReflectionHelpers.getField<ImageView>(store.findViewById<SearchView>(R.id.search_view), "logoView").performClick()
        val drawer = store.findViewById<DrawerLayout>(R.id.drawer_layout)
        // computeScroll: the slide's steps, which each drawn frame runs
        awaitShown(drawer) { drawer.computeScroll(); drawer.isDrawerOpen(store.findViewById<NavigationView>(R.id.navigation_view)) }
    }

    /** Taps the drawer's item titled [title] and builds the screen it starts. */
    fun <T : Activity> openFromDrawer(store: StoreActivity, title: String, screen: Class<T>): T {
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
}
