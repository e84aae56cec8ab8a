package com.torberio.scoop.ui.store

import android.content.Intent
import android.view.View
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The older store screen: the server's rows, and an item's page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldStoreScreenTest {

    @Test
    fun showsTheServersRowsAndATappedItemOpensItsPage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            ProgramStart.playerService(backend.context)
            ProgramStart.animationsOff()
            // As a push with an empty link opens it (core/PushRoutesTest follows that route).
            val open = Intent(backend.context, StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val store = Robolectric.buildActivity(StoreActivity::class.java, open).setup().get()
            val root = store.window.decorView
            // a row per item type, newest first, after the banner row
            awaitShown(root) {
                texts(root).containsAll(listOf("Editor's picks", "Latest books", "Petualangan Si Kancil",
                    "Latest magazines", "Tekno Edisi Juni 2024", "Latest newspapers", "Harian Nusantara 11 Juni 2024"))
            }
            assertFalse(texts(root).contains(store.getString(R.string.scoop_dialog_no_connection)))

            Views.row(find(root, "Petualangan Si Kancil")).findViewById<View>(R.id.container_offer).performClick()
            val next = shadowOf(store).nextStartedActivity
            assertEquals(ItemDetailActivity::class.java.name, next.component!!.className)
            val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, next).setup().get()
            val page = detail.window.decorView
            // the page's price comes from the item's detail on the server: 35.000, discounted to 25.000
            awaitShown(page) { texts(page).contains("Rp 25.000") }
        }
    }
}
