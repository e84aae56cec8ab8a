package com.torberio.scoop.ui.library

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.di.ServiceModule
import com.torberio.scoop.data.repository.local.UserRepositoryImpl
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource
import com.torberio.scoop.data.source.UserRemoteDataSource
import com.torberio.scoop.domain.request.SyncItemsRequestParam
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.ui.store.Views
import java.io.File
import kotlin.concurrent.thread
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The library's All content tab and its Show all list, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AllContentTabTest {

    @Test
    fun theOwnedItemsShow() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        // Each row names its author under its title.
        assertTrue(texts(main).toString(), "Budi Santoso" in texts(main))
        row(main, "Purchased content", R.id.child_recyclerView).findViewById<RecyclerView>(R.id.child_recyclerView).scrollToPosition(1)
        idleUntil(seen = { texts(main) }) { "Harian Nusantara 10 Juni 2024" in texts(main) }
        // The section's info icon tells what it holds.
        row(main, "Purchased content", R.id.iv_info).findViewById<View>(R.id.iv_info).performClick()
        idleUntil(seen = { texts(ShadowDialog.getLatestDialog().window!!.decorView) }) { main.getString(R.string.information_purchased_content) in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }

    /** Past the first visit's onboarding, the tabs show alone: no onboarding or sign-in controls beside them. */
    @Test
    fun theOnboardingGivesWayToTheTabsAlone() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val root = main.window.decorView
        idleUntil { shown(root, R.id.tabLayout) != null }
        assertTrue(listOf(R.id.tv_skip, R.id.btn_next, R.id.btnLogin, R.id.btnRegister).all { shown(root, it) == null })
    }

    /** Next through the onboarding's slides, its last one's Start reading gives way to the tabs. */
    @Test
    fun theOnboardingsStartReadingOpensTheTabs() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend, skip = false)
        val root = main.window.decorView
        idleUntil { shown(root, R.id.btn_next) != null }
        val pager = shown(root, R.id.view_pager) as androidx.viewpager2.widget.ViewPager2
        for (page in 1..3) {
            shown(root, R.id.btn_next)!!.performClick()
            idleUntil { pager.currentItem == page }
        }
        idleUntil { shown(root, R.id.btn_start_read) != null }
        shown(root, R.id.btn_start_read)!!.performClick()
        idleUntil { shown(root, R.id.tabLayout) != null }
        assertTrue(shown(root, R.id.btn_start_read) == null)
    }

    @Test
    fun anItemIsAddedToACollectionAndRemoved() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val item = showAllNewspaper(main)
        // Ten collections, the app's limit: a phone's sheet shows some of them and reuses rows as its list scrolls.
        val collections = ViewModelProvider(main)[UserCollectionViewModel::class.java]
        runBlocking { (2..10).forEach { collections.createCollection("Shelf $it") } }

        assertEquals(false, favourite(main, item).isChecked)
        favourite(main, item).performClick()
        // A phone's sheet shows a few rows; its list is scrolled to the end and back before Save.
        val list = sheet(R.id.rv_collection).findViewById<RecyclerView>(R.id.rv_collection)
        assertFalse(sheet(R.id.rv_collection).findViewById<View>(R.id.loadingView).isShown)
        Views.layout(ShadowDialog.getLatestDialog().window!!.decorView, 300)
        listOf(5000, -5000).forEach { list.scrollBy(0, it) }
        sheet(R.id.btn_save_changes).findViewById<View>(R.id.btn_save_changes).performClick()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(true, favourite(main, item).isChecked)
        favourite(main, item).performClick()
        sheet(R.id.btn_save_changes).findViewById<View>(R.id.btn_save_changes).performClick()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(false, favourite(main, item).isChecked)
    }

    @Test
    fun anOwnedItemIsDownloadedMarkedAndOpensInItsReader() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val item = showAllNewspaper(main)
        assertTrue(row(main, item, R.id.iv_download).findViewById<View>(R.id.iv_download).isShown)
        // Its row shows its format's label.
        val labels = { composeTexts(row(main, item, R.id.composeProductLabels).findViewById(R.id.composeProductLabels)) }
        idleUntil(seen = labels) { "PDF" in labels() }

        row(main, item, R.id.iv_download).performClick()
        val file = readerFile(main)
        assertEquals("301.pdf", file.name)
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))

        // Back from the reader, the list shows the item as downloaded.
        screen.pause().resume()
        idleUntil(seen = { texts(main) }) { !row(main, item, R.id.iv_download).findViewById<View>(R.id.iv_download).isShown }
        // Its menu's Delete asks once, from the shown tab alone.
        row(main, item, R.id.iv_more).findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_delete).findViewById<View>(R.id.tv_delete).performClick()
        val asking = { ShadowDialog.getShownDialogs().filter { it.isShowing && main.getString(R.string.delete_this_content) in texts(it.window!!.decorView) } }
        idleUntil(seen = { asking().size }) { asking().isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, asking().size)
    }

    /** The main screen's download snackbar names the item that downloads and tells how its download goes, until it is done. */
    @Test
    fun anOwnedItemsDownloadShowsInTheSnackbar() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val item = showAllNewspaper(main)
        row(main, item, R.id.iv_download).performClick()
        // The main screen's snackbar (its binding, which it keeps while the download runs; a quick download may end at once).
        idleUntil(seen = { texts(main) }) { main.stopCallback != null }
        val snackbar = main.stopCallback!!
        assertEquals(item, snackbar.titleText.text.toString())
        val status = snackbar.statusText.text.toString()
        val statuses = listOf(R.string.preparing_file, R.string.starting_download, R.string.pending_download).map(main::getString)
        assertTrue(status, status in statuses || status.startsWith("Time left") || status.startsWith("Calculating"))
        // Once the whole file is down (its reader opens), it goes away.
        readerFile(main)
        idleUntil(seen = { texts(snackbar.snackbar.view) }) { !snackbar.snackbar.isShown }
    }

    /** A download that fails takes its snackbar away. */
    @Test
    fun aFailedDownloadTakesItsSnackbarAway() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val item = showAllNewspaper(main)
        // The item's download is refused.
        backend.server
            .createContext("/items/301/download") { it.sendResponseHeaders(500, -1); it.close() }
        row(main, item, R.id.iv_download).performClick()
        idleUntil(seen = { texts(main) }) { main.stopCallback != null }
        val snackbar = main.stopCallback!!.snackbar
        idleUntil(seen = { texts(snackbar.view) }) { !snackbar.isShown }
    }

    @Test
    fun anItemTappedInTheTabIsDownloadedAndOpensInItsReader() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        // Its Share offers the share sheet, whose Copy link puts the item's link on the clipboard.
        row(main, "Kota Tanpa Hujan", R.id.iv_more).findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_share).findViewById<View>(R.id.tv_share).performClick()
        sheet(R.id.tv_copy_link).findViewById<View>(R.id.tv_copy_link).performClick()
        val clip = { main.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString() }
        idleUntil(seen = clip) { "Kota Tanpa Hujan" in clip() }
        // Its menu's See detail opens its item page.
        row(main, "Kota Tanpa Hujan", R.id.iv_more).findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_see_detail_product).findViewById<View>(R.id.tv_see_detail_product).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("kota-tanpa-hujan", shadowOf(main).nextStartedActivity.getStringExtra("key_intent_detail_slug"))
        row(main, "Kota Tanpa Hujan", R.id.iv_more).performClick()
        val file = readerFile(main)
        assertEquals("102.epub", file.name)
        // The unpacked book, not the encrypted zip that was fetched.
        assertEquals("application/epub+zip", ZipFile(file).use { String(it.getInputStream(it.getEntry("mimetype")).readBytes()) })
    }

    /** A downloaded item's menu deletes its download: its file goes and the tab shows it as not downloaded. */
    @Test
    fun aDownloadedItemsMenuDeletesItsDownload() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        row(main, "Kota Tanpa Hujan", R.id.iv_more).performClick()
        val file = readerFile(main)
        // Once the download is recorded on the device, the tab is pulled to refresh, so that it shows the item as downloaded.
        val recorded = {
            var ids: List<Int> = emptyList()
            thread { ids = DatabaseModule.provideItemLibraryDao(backend.database).getAllItemByUserId(backend.userPreferences.getUserId() ?: 0).map { it.itemId } }.join()
            102 in ids
        }
        idleUntil { recorded() }
        pullToRefresh(main)
        val downloadIcon = { row(main, "Kota Tanpa Hujan", R.id.iv_download).findViewById<View>(R.id.iv_download) }
        idleUntil(seen = { texts(main) }) { !downloadIcon().isShown }
        row(main, "Kota Tanpa Hujan", R.id.iv_more).findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_delete).findViewById<View>(R.id.tv_delete).performClick()
        idleUntil(seen = { file.exists() }) { !file.exists() }
        idleUntil(seen = { texts(main) }) { downloadIcon().isShown }
    }

    /** A failed load of the tab tells the error's title and text, in a toast and in its empty state. */
    @Test
    fun aFailedLoadTellsTheErrorInAToastAndTheEmptyState() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        // The backend goes away, and the tab is pulled to refresh.
        backend.server.stop(0)
        pullToRefresh(main)
        idleUntil(seen = { texts(main) }) { main.findViewById<View>(R.id.ll_empty_state).isShown }
        val told = "${main.findViewById<TextView>(R.id.tv_empty_content).text}, ${main.findViewById<TextView>(R.id.tv_empty_desc).text}"
        assertEquals(told, ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message).text.toString())
        // Its Retry asks again, and tells again that it failed.
        val toasts = ShadowToast.shownToastCount()
        main.findViewById<View>(R.id.btn_empty_state).performClick()
        idleUntil(seen = { texts(main) }) { ShadowToast.shownToastCount() > toasts }
    }

    /** A book's place recorded at the backend comes with its download: its reader opens with it as the last place. */
    @Test
    fun aDownloadedBookOpensWithThePlaceRecordedAtTheBackend() = StubBackend { ProgramStart.start() }.use { backend ->
        // The place is sent as the app's reading sync sends it (read on another device) and answered back.
        val user = UserRepositoryImpl(LocalUserPreferenceDataSource(backend.userPreferences.dataStore),
            UserRemoteDataSource(ServiceModule.provideUserService(backend.retrofit)))
        runBlocking {
            backend.signIn("reader@example.com", "secret123")
            assertTrue(user.syncItemReadingData(SyncItemsRequestParam(102, 1, "chapter1.xhtml")) is DomainResource.Success)
            assertEquals("chapter1.xhtml", user.getLatestPageSelectorByItemId(102))
        }
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        row(main, "Kota Tanpa Hujan", R.id.iv_more).performClick()
        idleUntil(seen = { texts(main) }) { shadowOf(main).peekNextStartedActivity() != null }
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil(seen = { reader.coreViewModel.selectorState.value }) { reader.coreViewModel.selectorState.value == "chapter1.xhtml" }
    }

    /** Back from the reader, the tab asks the status of the item that was read again, and shows it downloaded. */
    @Test
    fun leavingTheReaderAsksTheReadItemsStatusAgain() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        idleUntil(seen = { texts(main) }) { "Kota Tanpa Hujan" in texts(main) }
        row(main, "Kota Tanpa Hujan", R.id.iv_more).performClick()
        idleUntil(seen = { texts(main) }) { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        val reader = Robolectric.buildActivity(ReaderActivity::class.java, started).setup().get()
        val status = ViewModelProvider(main)[CollectionItemViewModel::class.java].statusEvent
        val before = status.value
        reader.onBackPressedDispatcher.onBackPressed()
        assertTrue(reader.isFinishing)
        shadowOf(main).receiveResult(started, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
        // The owned book's status, asked with the item that the reader handed back.
        idleUntil(seen = { status.value?.peekContent() }) { status.value !== before && status.value?.peekContent() == true }
        // Its row shows it downloaded: no download icon.
        idleUntil(seen = { texts(main) }) { !row(main, "Kota Tanpa Hujan", R.id.iv_download).findViewById<View>(R.id.iv_download).isShown }
    }

    /** The Show all list's filter sheet opens on its main page, applies a sort and opens again on it. */
    @Test
    fun theFilterSheetAppliesASortAndOpensOnIt() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        showAllNewspaper(main)
        val sheet = openFilter(main)
        // it opens on its main page: no back arrow, and every category's box waits behind Show all
        assertFalse(sheet.findViewById<View>(R.id.iv_back).isShown || sheet.findViewById<View>(R.id.container_category).isShown)
        sheet.findViewById<ChipGroup>(R.id.chip_group_sorted).check(LibrarySortType.TITLE.id)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_apply_filter).performClick()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        // the filter button takes one tap a second: a moment passes, as between a reader's taps
        val now = android.os.SystemClock.elapsedRealtime()
        idleUntil { android.os.SystemClock.elapsedRealtime() - now >= 1000 }
        val sorted = openFilter(main).findViewById<ChipGroup>(R.id.chip_group_sorted)
        assertEquals(listOf(LibrarySortType.TITLE.id), sorted.checkedChipIds)
        // its Reset unticks the sort
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_reset).performClick()
        idleUntil { sorted.checkedChipIds.isEmpty() }
    }

    /** A downloaded item whose zip key can't be made offers customer service, which opens its chat. */
    @Test
    fun theUnpackErrorsContactButtonOpensTheSupportChat() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = allContent(backend)
        val item = showAllNewspaper(main)
        // One part of the zip key is gone from the device's store (the store outlives the test: it is put back).
        val part = SecureEncryptor.hashedKey("R1")
        var kept: String? = null
        runBlocking { backend.userPreferences.dataStore.edit { kept = it[part]; it.remove(part) } }
        try {
            row(main, item, R.id.iv_download).performClick()
            val dialog = { ShadowDialog.getLatestDialog().window!!.decorView }
            idleUntil(seen = { texts(dialog()) }) { ShadowDialog.getLatestDialog().isShowing && "Hubungi CS" in texts(dialog()) }
            while (shadowOf(main).nextStartedActivity != null) Unit
            Views.find(dialog(), "Hubungi CS")!!.performClick()
            idleUntil { shadowOf(main).peekNextStartedActivity() != null }
            val chat = shadowOf(main).nextStartedActivity.data!!
            assertEquals("wa.me", chat.host)
            // to the customer service's number
            assertTrue(chat.toString(), Regex("/\\d{10,}").matches(chat.path!!))
        } finally {
            runBlocking { backend.userPreferences.dataStore.edit { prefs -> kept?.let { prefs[part] = it } } }
        }
    }

    /** The filter sheet of the Show all list's shown tab. */
    private fun openFilter(main: MainActivity): Dialog {
        val before = ShadowDialog.getLatestDialog()
        idleUntil { shown(main.window.decorView, R.id.tv_filter_catalog) != null }
        shown(main.window.decorView, R.id.tv_filter_catalog)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing && it.findViewById<View>(R.id.chip_group_sorted) != null } }
        return ShadowDialog.getLatestDialog()
    }

    private fun shown(v: View, id: Int): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) shown(v.getChildAt(i), id)?.let { return it }
        return null
    }

    /** Opens the purchased content's Show all list on its newspaper tab; the newspaper that it shows. */
    private fun showAllNewspaper(main: MainActivity): String {
        idleUntil(seen = { texts(main) }) { "Purchased content" in texts(main) }
        row(main, "Purchased content", R.id.tv_show_all).findViewById<View>(R.id.tv_show_all).performClick()
        idleUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 3 }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val item = "Harian Nusantara 10 Juni 2024"
        idleUntil(seen = { texts(main) }) { item in texts(main) }
        return item
    }

    /** Pulls the tab's list to refresh it. */
    private fun pullToRefresh(main: MainActivity) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(main.findViewById(R.id.swipe_refresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The file of the reader that the screen starts next. */
    private fun readerFile(main: MainActivity): File {
        idleUntil(seen = { texts(main) }) { shadowOf(main).peekNextStartedActivity() != null }
        val reader = shadowOf(main).nextStartedActivity
        assertEquals("com.torberio.scoop.presentation.reader.ReaderActivity", reader.component!!.className)
        return File(reader.getStringExtra("key_reader_file_path")!!)
    }

    private lateinit var screen: ActivityController<MainActivity>

    private fun allContent(backend: StubBackend, skip: Boolean = true): MainActivity {
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val intent = MainActivity.newInstance(backend.context, MainActivity.Companion.BottomMenuNavigate.Library)
        // The tab is chosen by a posted navigation, which runs before the screen starts.
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
        val main = screen.start().postCreate(null).resume().visible().get()
        idleUntil { main.findViewById<View>(R.id.tv_skip)?.isShown == true }
        if (skip) main.findViewById<View>(R.id.tv_skip).performClick()
        return main
    }

    /** The item's menu, its add-to-collection entry, and the Favourites row of the sheet that opens. */
    private fun favourite(main: MainActivity, item: String): CheckBox {
        row(main, item, R.id.iv_more).findViewById<View>(R.id.iv_more).performClick()
        sheet(R.id.tv_add_to_collection).findViewById<View>(R.id.tv_add_to_collection).performClick()
        idleUntil(seen = { texts(ShadowDialog.getLatestDialog().window!!.decorView) }) { ShadowDialog.getLatestDialog().let { it.isShowing && "Favourites" in texts(it.window!!.decorView) } }
        return row(ShadowDialog.getLatestDialog().window!!.decorView, "Favourites", R.id.checkbox).findViewById(R.id.checkbox)
    }

    /** The dialog shown last, once it shows the view [id]. */
    private fun sheet(id: Int): Dialog {
        idleUntil(seen = { texts(ShadowDialog.getLatestDialog().window!!.decorView) }) { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getLatestDialog()
    }

    /** The nearest view around the text [text] that holds the view [id]. */
    private fun row(main: MainActivity, text: String, id: Int) = row(main.window.decorView, text, id)

    private fun row(root: View, text: String, id: Int): View {
        Views.layout(root)
        var view: View = Views.find(root, text)!!
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view
    }

    private fun texts(main: MainActivity) = texts(main.window.decorView)

    /** The texts that the compose views in [v] show. */
    private fun composeTexts(v: View): List<String> = when (v) {
        is RootForTest -> { v.measureAndLayoutForTest(); composeTexts(v.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until v.childCount).flatMap { composeTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { composeTexts(it) }

    private fun texts(root: View): List<String> {
        Views.layout(root)
        return Views.texts(root)
    }
}
