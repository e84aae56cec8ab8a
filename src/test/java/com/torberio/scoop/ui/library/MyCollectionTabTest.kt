package com.torberio.scoop.ui.library

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.request.UpdateUserCollectionRequest
import com.torberio.scoop.data.service.OwnedService
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.ui.store.Views
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The library's My collection tab: a collection is made in the name sheet, then renamed and
 * deleted through its edit sheet; a tapped collection opens with its items.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyCollectionTabTest {

    @Test
    fun aCollectionIsMadeRenamedAndDeletedFromTheTab() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = myCollection(backend)
        // With a collection listed, the empty collection state stays hidden.
        val shown = main.window.decorView.let { Views.layout(it); Views.texts(it) }
        assertFalse(shown.toString(), "No collection yet" in shown)
        assertTrue(shown.toString(), "Create collection" in shown)
        assertFalse((list(main).parent as View).let { it.findViewById<View>(R.id.loadingView).isShown || it.findViewById<View>(R.id.shimmer_myCollection).isShown })

        main.findViewById<View>(R.id.ll_create_collection).performClick()
        val create = sheet()
        assertFalse("an empty name can't be saved", create.findViewById<View>(R.id.btn_save).isEnabled)
        assertFalse(create.findViewById<View>(R.id.loadingView).isShown)
        assertEquals(main.getString(R.string.save), create.findViewById<TextView>(R.id.btn_save).text.toString())
        create.findViewById<EditText>(R.id.ti_et_create_collection).setText("To read")
        create.findViewById<EditText>(R.id.ti_et_create_collection).setText("")
        assertFalse(create.findViewById<View>(R.id.btn_save).isEnabled)
        create.findViewById<EditText>(R.id.ti_et_create_collection).setText("To read")
        // a name may take 64 bytes, as its counter says
        assertEquals("7/64", create.findViewById<TextView>(R.id.textinput_counter).text.toString())
        create.findViewById<View>(R.id.btn_save).performClick()
        idleUntil(seen = { names(main) }) { names(main) == listOf("Favourites", "To read") }

        list(main).scrollToPosition(1)
        idleUntil { rows(main).any { it.title() == "To read" } }
        rows(main).first { it.title() == "To read" }.findViewById<View>(R.id.iv_more).performClick()
        val edit = sheet(R.id.tv_edit)
        assertEquals("To read", edit.findViewById<TextView>(R.id.tv_title).text.toString())
        edit.findViewById<View>(R.id.tv_edit).performClick()
        val rename = sheet()
        rename.findViewById<EditText>(R.id.ti_et_create_collection).setText("Next up")
        rename.findViewById<View>(R.id.btn_save).performClick()
        idleUntil(seen = { names(main) }) { names(main) == listOf("Favourites", "Next up") }
        assertEquals(main.getString(R.string.message_update_collection_success), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())

        idleUntil { rows(main).any { it.title() == "Next up" } }
        rows(main).first { it.title() == "Next up" }.findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_trash).findViewById<View>(R.id.tv_trash).performClick()
        sheet(R.id.btn_right_action).findViewById<View>(R.id.btn_right_action).performClick()
        idleUntil(seen = { names(main) }) { names(main) == listOf("Favourites") }
        // The deletion is told, as a creation and a rename are.
        assertEquals("Delete collection success", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())
    }

    /** A collection's row shows its item's cover; tapping it opens the library's list of its items. */
    @Test
    fun aCollectionOpensWithItsItems() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = myCollection(backend)
        val favourites = favourites(main)
        // its row shows its item's cover, as the stand-in serves it
        val cover = favourites.findViewById<ImageView>(R.id.thumbnail_1)
        idleUntil(seen = { cover.drawable }) { Views.showsPicture(cover) }
        favourites.performClick()
        val shown = { main.window.decorView.let { Views.layout(it); Views.texts(it) } }
        idleUntil(seen = shown) { main.findViewById<View>(R.id.search_collection)?.isShown == true && "Kota Tanpa Hujan" in shown() }
        // under the collection's name
        assertTrue(shown().toString(), "Favourites" in shown())
    }

    /** The search box of a collection's list narrows the shown tab to the items that match it. */
    @Test
    fun aCollectionsSearchNarrowsItsList() = StubBackend { ProgramStart.start() }.use { backend ->
        val owned = backend.retrofit.create(OwnedService::class.java)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        for (id in listOf(201, 202)) runBlocking { owned.updateItemUserCollections(id, UpdateUserCollectionRequest(listOf(1))) }
        val main = myCollection(backend)
        favourites(main).performClick()
        idleUntil { main.findViewById<ViewPager2>(R.id.view_pager)?.adapter?.itemCount == 3 }
        // the Magazine tab, as a finger lifted off its title leaves it
        main.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        val shown = { main.window.decorView.let { Views.layout(it); Views.texts(it) } }
        idleUntil(seen = shown) { "Gaya Hidup Edisi Mei 2024" in shown() }
        main.findViewById<SearchView>(R.id.search_collection).setQuery("tekno", false)
        idleUntil(seen = shown) { "Gaya Hidup Edisi Mei 2024" !in shown() && "Tekno Edisi Juni 2024" in shown() }
    }

    /** Signed in, the library's My collection tab, once it lists the served collection. */
    private fun myCollection(backend: StubBackend): MainActivity {
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val main = libraryTab(backend.context)
        idleUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idleUntil { "Favourites" in names(main) }
        return main
    }

    /** The dialog shown last, once it shows the view [id]. */
    private fun sheet(id: Int = R.id.btn_save): Dialog {
        idleUntil { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getLatestDialog()
    }

    private fun list(main: MainActivity) = main.findViewById<RecyclerView>(R.id.rv_my_collection)

    private fun rows(main: MainActivity): List<View> = list(main).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.title() = findViewById<TextView>(R.id.tv_title_collection).text.toString()

    /** The served collection's row, once it is laid out. */
    private fun favourites(main: MainActivity): View {
        idleUntil { rows(main).any { it.title() == "Favourites" } }
        return rows(main).first { it.title() == "Favourites" }
    }

    /** The collections the list holds, shown or scrolled past. */
    private fun names(main: MainActivity) =
        (list(main)?.adapter as? ListAdapter<*, *>)?.currentList.orEmpty().map { (it as UserCollectionUiModel).collectionName }
}
