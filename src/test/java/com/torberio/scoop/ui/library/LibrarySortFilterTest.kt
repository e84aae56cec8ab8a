/*
 * Drives the library with Robolectric against StubBackend, after ProgramStart has started the
 * program. The first case collects CatalogLibraryViewModel's paging flow into an
 * AsyncPagingDataDiffer. It then changes filter params and waits until the snapshot lists the
 * expected titles. The other cases open the purchased content's Show all list through showAll,
 * which signs in, skips onboarding, taps Show all and selects a tab. From there they check the
 * status request made after the reader returns, and the grid on a tablet. The private helpers find
 * shown views, and they supply the differ callbacks.
 */
package com.torberio.scoop.ui.library

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.torberio.scoop.ui.store.Views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * A library section sorted and filtered as the filter sheet's choices set it, through the section
 * view model the started program's Hilt factory builds; the backend stand-in sorts and filters.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LibrarySortFilterTest {

    @Test
    fun aSectionIsSortedAndFiltered() = StubBackend { ProgramStart.start() }.use { backend ->
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // The activity is only created. The view model is read straight from it, so no screen
        // needs to be showing.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        // The view model comes from the activity's ViewModelProvider, so the program's own factory
        // builds it with its real dependencies.
        val vm = ViewModelProvider(main)[CatalogLibraryViewModel::class.java]
        // Both the main and the worker dispatcher are Main. Idling the Robolectric main looper
        // then runs the diffing as well, so idleUntil can see the snapshot change.
        val differ = AsyncPagingDataDiffer(SameItem, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        // collectLatest drops a submit that is still running once the view model emits new
        // PagingData after a params change.
        main.lifecycleScope.launch { vm.catalogPagingData.collectLatest { differ.submitData(it) } }
        fun shown() = differ.snapshot().items.map { it.name }
        fun shows(vararg names: String) {
            // This waits until the loaded titles match in order. On timeout, it throws with the
            // titles actually shown.
            runCatching { idleUntil { shown() == names.toList() } }.onFailure { throw AssertionError("shows ${shown()}") }
        }

        // This selects the premium section for magazines. The paging flow loads from it once
        // params are set.
        vm.getCatalogPagingData(ItemType.MAGAZINE,
            CatalogSectionType(CatalogType.PremiumPackageSection, "Premium", keyParams = "premium"))
        vm.setFilterParams(LibraryFilterParams(sortType = LibrarySortType.TITLE))
        shows("Gaya Hidup Edisi Mei 2024", "Tekno Edisi Juni 2024")
        vm.setFilterParams(LibraryFilterParams(categories = listOf(FilterCategory(5, "Technology", true))))
        shows("Tekno Edisi Juni 2024")
        // No item is saved on the device in this test. So "not downloaded yet" lists both titles,
        // and "already downloaded" lists none.
        vm.setFilterParams(LibraryFilterParams(downloadType = StatusDownloadType.NOT_DOWNLOADED_YET))
        shows("Gaya Hidup Edisi Mei 2024", "Tekno Edisi Juni 2024")
        vm.setFilterParams(LibraryFilterParams(downloadType = StatusDownloadType.ALREADY_DOWNLOADED))
        shows()
    }

    /** Back from the reader that the Show all list opened, the list asks the read item's status again. */
    @Test
    fun leavingTheReaderFromTheShowAllListAsksItsStatusAgain() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = showAll(backend, 2)
        // The list loads asynchronously, so the title has to appear before it can be tapped. seen
        // reports the shown texts if the wait fails.
        idleUntil(seen = { Views.texts(main.window.decorView) }) { Views.find(main.window.decorView, "Harian Nusantara 10 Juni 2024") != null }
        var row: View = Views.find(main.window.decorView, "Harian Nusantara 10 Juni 2024")!!
        // The code climbs from the title's text view to the ancestor that holds iv_download, which
        // is the whole row, because the click handler sits on that row.
        while (row.findViewById<View>(R.id.iv_download) == null) row = row.parent as View
        row.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        // The reader is started for a result, and that result is what the list reacts to.
        val reader = shadowOf(main).nextStartedActivityForResult
        // The view model is scoped to the activity, so this is the instance the list uses. The
        // event is captured before the result is delivered.
        val status = ViewModelProvider(main)[CollectionItemViewModel::class.java].statusEvent
        val before = status.value
        // The reader reports back with syncReading set to the read item's id, 301.
        shadowOf(main).receiveResult(reader.intent, Activity.RESULT_OK, Intent().putExtra("syncReading", 301))
        // The wait compares by identity, so only a newly posted event counts. The latest toast is
        // reported on timeout.
        idleUntil(seen = { ShadowToast.getTextOfLatestToast() }) { status.value !== before }
        // asked for the item the reader read
        assertEquals(true, status.value!!.peekContent())
        // A "Create file failed" toast would mean the return path took the download branch rather
        // than the status request.
        assertNotEquals("Create file failed", ShadowToast.getTextOfLatestToast())
    }

    /** On a tablet the Show all list starts as a grid of two columns. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun aTabletsShowAllListIsAGridOfTwoColumns() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = showAll(backend, 2)
        // This waits for a row, so the list has an adapter and a layout manager before they are
        // inspected.
        idleUntil(seen = { Views.texts(main.window.decorView) }) { Views.find(main.window.decorView, "Harian Nusantara 10 Juni 2024") != null }
        val list = shown(main.window.decorView, R.id.rv_catalog_item) as RecyclerView
        // The sw600dp qualifier selects tablet resources, and on a tablet the grid has two spans.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
    }

    /** The purchased content's Show all list, on its tab [tab]. */
    private fun showAll(backend: StubBackend, tab: Int): MainActivity {
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // The intent opens the main screen on its library tab.
        val intent = MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Library)
        // The tab is chosen by a posted navigation, which runs before the screen starts.
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // Running the posted navigation first means the library is the tab that is resumed.
        shadowOf(Looper.getMainLooper()).idle()
        val main = screen.start().postCreate(null).resume().visible().get()
        // The first visit shows onboarding. Its skip control has to be laid out and shown before
        // it can be tapped.
        idleUntil { shown(main.window.decorView, R.id.tv_skip) != null }
        shown(main.window.decorView, R.id.tv_skip)!!.performClick()
        // The section title text sits inside a header. The code climbs parents until it reaches
        // the view that also holds tv_show_all.
        idleUntil(seen = { Views.texts(main.window.decorView) }) { Views.find(main.window.decorView, "Purchased content") != null }
        var row: View = Views.find(main.window.decorView, "Purchased content")!!
        while (row.findViewById<View>(R.id.tv_show_all) == null) row = row.parent as View
        row.findViewById<View>(R.id.tv_show_all).performClick()
        // The Show all screen has three tabs. The one at index [tab] is selected only after they
        // exist.
        idleUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 3 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        return main
    }

    /**
     * Each call lays out the tree first, so isShown reflects the current state. The search is
     * depth-first and returns the first shown view with [id], or null if there is none.
     */
    private fun shown(v: View, id: Int): View? {
        Views.layout(v)
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shown(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /**
     * Two items count as the same row when their itemId matches. Their contents match when the
     * models are equal.
     */
    private object SameItem : DiffUtil.ItemCallback<ItemCollectionUiModel>() {
        override fun areItemsTheSame(a: ItemCollectionUiModel, b: ItemCollectionUiModel) = a.itemId == b.itemId
        override fun areContentsTheSame(a: ItemCollectionUiModel, b: ItemCollectionUiModel) = a == b
    }

    /**
     * The test reads the differ's snapshot directly, with no adapter, so no list updates need to
     * be applied.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}
