/*
 * Drives the item detail page, the store home, the wishlist screen and two repositories against a
 * StubBackend started through ProgramStart.start(), which use closes when each test ends. Most
 * tests set up the device, sign in with runBlocking, then build a DetailProductActivity with
 * Robolectric from the intent that DetailProductActivity.newInstance makes for an item slug. The
 * page fills in asynchronously, so each step first waits with idleUntil for a visible effect, such
 * as a button text, a view-model value, a started activity, a dialog or a toast, and only then
 * asserts. composedTexts reads the Compose part of the page through its semantics tree. The last
 * two tests skip the screens: they call repositories directly and check, through
 * failureReachingCaller, which failure reaches the caller.
 */
package com.torberio.scoop.ui.store

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.failureReachingCaller
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.services.AnalyticsService
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepositoryImpl
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.ui.library.idleUntil
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.ContinueReadingAdapter

/**
 * The detail page of an item that the reader owns: its button downloads the file and opens it in the reader; the
 * page shows it as downloaded after, and its delete asks first. An owned item's page shows no offers; the preview
 * button shows only for an item with a preview. An item that the reader doesn't own opens its preview in the reader.
 * An owned item that the reader has read shows in the store home's Continue reading row. A signed-out reader's
 * wishlist tap opens login, and the wishlist screen shows its error with no empty state; a page opened offline says so.
 * A magazine's page names its author; the store home's cards show no empty release-date line.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OwnedItemDetailTest {

    @Test
    fun anOwnedItemIsDownloadedAndOpensInItsReader() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "harian-nusantara-10-juni-2024")).setup().get()
        val button = detail.binding.btnBuy
        // The download text shows that the item has loaded and is treated as owned; a click before
        // it would land on the button's earlier state.
        idleUntil(seen = { button.text }) { button.text == detail.getString(R.string.text_btn_download) }
        // The download's dialog is read as soon as its view is made: the download may end before the test looks.
        var dialogTitle: String? = null
        // Both values are filled in by the callbacks below and stay null if the dialog never
        // reaches that stage, which the assertions after the click would then catch.
        var dialogStatus: String? = null
        // Passing false as recursive reports only fragments held directly by the activity's
        // fragment manager, and each callback compares the fragment to downloadDialog by identity.
        detail.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // The title is read when the view is created, the earliest point at which its
                // TextView exists.
                if (f === detail.downloadDialog) dialogTitle = v.findViewById<TextView>(R.id.tv_title).text.toString()
            }
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                // The status is read when the fragment starts, so it also covers any text set
                // between view creation and start.
                if (f === detail.downloadDialog) dialogStatus = f.requireView().findViewById<TextView>(R.id.tvProgressDownload).text.toString()
            }
        }, false)

        button.performClick()
        // peek leaves the queued intent in place, so nextStartedActivity on the next line can
        // still take it.
        idleUntil(seen = { button.text }) { shadowOf(detail).peekNextStartedActivity() != null }
        val reader = shadowOf(detail).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        // The download showed its dialog, which closed when the reader opened.
        assertEquals(detail.getString(R.string.downloading_content), dialogTitle)
        // It opened telling the file is being prepared, before any of it arrived.
        assertEquals("Menyiapkan file...", dialogStatus)
        // Idling the main looper runs the pending work of closing the dialog, so isAdded can be
        // checked as false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(detail.downloadDialog!!.isAdded)
        // The reader receives the file through the key_reader_file_path extra. The expected name,
        // with the first four bytes matching the PDF header, shows that the downloaded file is on
        // disk.
        val file = File(reader.getStringExtra("key_reader_file_path")!!)
        assertEquals("301.pdf", file.name)
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))

        // The item's page, opened again, reads it.
        val again = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "harian-nusantara-10-juni-2024")).setup().get()
        // A second page for the same item finds the file already present and reads text_btn_read;
        // the expected text comes from detail, which shares the same resources.
        idleUntil(seen = { again.binding.btnBuy.text }) { again.binding.btnBuy.text == detail.getString(R.string.text_btn_read) }
        // Its delete asks first; the dialog's Delete removes the file and the page offers the download again.
        again.binding.ivDeleteBook.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // While the confirmation is showing nothing has been deleted yet, so the button still
        // offers reading.
        assertEquals(detail.getString(R.string.text_btn_read), again.binding.btnBuy.text)
        // The button is looked up on the latest dialog, the confirmation, and not on the page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right_action).performClick()
        idleUntil(seen = { again.binding.btnBuy.text }) { again.binding.btnBuy.text == detail.getString(R.string.text_btn_download) }
        assertFalse(file.exists())
    }

    /**
     * A for-sale paper and an owned one open on the same kind of page, so the hidden offer views
     * follow from ownership and not from the layout.
     */
    @Test
    fun anOwnedItemsPageShowsNoOffers() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // Another day's paper, for sale: its offers and their back date info show.
        val forSale = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "harian-nusantara-11-juni-2024")).setup().get()
        // Once productDetail is set, the item has loaded; the offer views are checked only after
        // that.
        idleUntil(seen = { forSale.viewModel.productDetail.value }) { forSale.viewModel.productDetail.value != null }
        assertEquals(View.VISIBLE, forSale.binding.groupOffer.visibility)
        assertEquals(View.VISIBLE, forSale.binding.ivBackDateInfo.visibility)
        val owned = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "harian-nusantara-10-juni-2024")).setup().get()
        // For the owned paper the download text serves as the wait, since it shows both that the
        // item loaded and that it is owned.
        idleUntil(seen = { owned.binding.btnBuy.text }) { owned.binding.btnBuy.text == owned.getString(R.string.text_btn_download) }
        assertEquals(View.GONE, owned.binding.groupOffer.visibility)
        assertEquals(View.GONE, owned.binding.ivBackDateInfo.visibility)
        // A layout pass is requested and the looper idled before rvOffers is checked, so its
        // visibility is read after any pending layout.
        owned.binding.root.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, owned.binding.rvOffers.visibility)
    }

    @Test
    fun thePreviewButtonShowsOnlyForAnItemWithAPreview() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val noPreview = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "harian-nusantara-11-juni-2024")).setup().get()
        // A non-null allowPreviewBook means the preview decision exists; idling the looper next
        // lets that decision reach btnPreview before the assertion.
        idleUntil(seen = { noPreview.viewModel.allowPreviewBook.value }) { noPreview.viewModel.allowPreviewBook.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, noPreview.binding.btnPreview.visibility)
        val withPreview = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "tekno-ed-juni-2024")).setup().get()
        // For the item with a preview, the button becoming enabled is the wait; its visibility is
        // checked after that.
        idleUntil(seen = { withPreview.binding.btnPreview.isEnabled }) { withPreview.binding.btnPreview.isEnabled }
        assertEquals(View.VISIBLE, withPreview.binding.btnPreview.visibility)
    }

    @Test
    fun anItemsPageLabelsItsFormatAndItsAudioSummary() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        // This test runs signed out. The labels live in the Compose part of the page, so they are
        // read through composedTexts.
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "laut-yang-tenang")).setup().get()
        idleUntil(seen = { composedTexts(detail) }) { "EPUB" in composedTexts(detail) }
        assertTrue(detail.getString(R.string.detail_product_audio_summary_info_title) in composedTexts(detail))
        // The free-button text must not appear among the composed texts.
        assertFalse(detail.getString(R.string.detail_button_free_text) in composedTexts(detail))
    }

    /** The texts that the page's composed views show. */
    private fun composedTexts(activity: DetailProductActivity): List<String> {
        val out = mutableListOf<String>()
        // Breadth-first walk from the decor view: removeAt(0) takes the oldest queued view, and
        // children are appended at the end.
        val views = mutableListOf<View>(activity.window.decorView)
        while (views.isNotEmpty()) {
            val v = views.removeAt(0)
            // Views that host Compose implement RootForTest; measureAndLayoutForTest brings their
            // semantics up to date before they are read.
            if (v is RootForTest) {
                v.measureAndLayoutForTest()
                // The unmerged tree keeps each text node apart, so a label inside a merged element
                // still becomes its own entry.
                val nodes = mutableListOf(v.semanticsOwner.unmergedRootSemanticsNode)
                while (nodes.isNotEmpty()) {
                    val n = nodes.removeAt(0)
                    // A node's Text value is a list of annotated strings, joined with no separator
                    // into one entry; for example, the parts EP and UB would give EPUB.
                    n.config.getOrNull(SemanticsProperties.Text)?.let { out.add(it.joinToString("") { t -> t.text }) }
                    nodes.addAll(n.children)
                }
            }
            // Every ViewGroup's children are queued, a Compose host's included, so Compose hosts
            // nested under other views are found too.
            if (v is ViewGroup) for (i in 0 until v.childCount) views.add(v.getChildAt(i))
        }
        return out
    }

    @Test
    fun anItemsPageOpenedOfflineSaysSo() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val connectivity = backend.context.getSystemService(ConnectivityManager::class.java)
        // With no active network info, the connectivity service reports no connection while the
        // page loads.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "tekno-ed-juni-2024")).setup()
        idleUntil { ShadowToast.getLatestToast() != null }
        // The toast carries its own view, so the message is read from tv_toast_message inside it
        // rather than from a plain toast text.
        assertTrue(ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message).text.startsWith("Tidak Ada Koneksi"))
    }

    @Test
    fun aSignedOutReadersWishlistTapOpensLogin() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "tekno-ed-juni-2024")).setup().get()
        // The tap waits for productDetail, so the wishlist button acts on a loaded item.
        idleUntil(seen = { detail.viewModel.productDetail.value }) { detail.viewModel.productDetail.value != null }
        detail.binding.ivWishlist.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        // nextStartedActivity takes the queued intent, and its component must name the login
        // screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMagazinesPageNamesItsAuthor() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "tekno-ed-juni-2024")).setup().get()
        // Waiting for non-empty text keeps the assertion from reading the author line before the
        // item is bound to it.
        idleUntil(seen = { detail.binding.tvAuthorValue.text }) { detail.binding.tvAuthorValue.text.isNotEmpty() }
        // A magazine has no book authors; the backend names its publisher (stubs/server/data.json).
        assertEquals("Media Tekno", detail.binding.tvAuthorValue.text.toString())
    }

    @Test
    fun theStoreHomesCardsShowNoEmptyReleaseDate() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        // MainActivity is built with no intent and no sign-in; its store rows load from the
        // backend and are awaited by a card's title.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        Views.awaitShown(root) { Views.find(root, "Tekno Edisi Juni 2024") != null }
        // The store's rows set no release date on their cards; the date line stays hidden.
        assertFalse(Views.row(Views.find(root, "Tekno Edisi Juni 2024")).findViewById<View>(R.id.tv_release_date).isShown)
    }

    @Test
    fun aSignedOutReadersWishlistShowsItsErrorWithNoEmptyState() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        // Built signed out, the screen's failure shows as a dialog. The dialog is the wait, and
        // after it the empty-state view must not be shown.
        val screen = Robolectric.buildActivity(WishlistActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertFalse(screen.findViewById<View>(R.id.viewEmptyTransaction).isShown)
    }

    @Test
    fun aPreviewIsDownloadedAndOpensInTheReader() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java,
            DetailProductActivity.newInstance(backend.context, "tekno-ed-juni-2024")).setup().get()
        val preview = detail.binding.btnPreview
        // Waiting for isEnabled keeps the click from landing on a disabled button.
        idleUntil(seen = { preview.isEnabled }) { preview.isEnabled }

        preview.performClick()
        idleUntil(seen = { preview.isEnabled }) { shadowOf(detail).peekNextStartedActivity() != null }
        val reader = shadowOf(detail).nextStartedActivity
        assertEquals(ReaderActivity::class.java.name, reader.component!!.className)
        // The reader is told the file is a preview, and the file name carries a -preview suffix,
        // unlike the full download's 301.pdf in the first test.
        assertEquals(true, reader.getBooleanExtra("isPreviewFile", false))
        val file = File(reader.getStringExtra("key_reader_file_path")!!)
        assertEquals("202-preview.pdf", file.name)
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
    }

    @Test
    fun anOwnedBookBeingReadShowsInTheStoreHomesContinueReadingRow() = StubBackend { ProgramStart.start() }.use { backend ->
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // The reader downloaded Kota Tanpa Hujan and read it to page 12 (Room keeps the main thread free of queries).
        thread {
            // The row carries the signed-in reader's id, falling back to 0 when getUserId returns
            // null; progressReading marks it as read partway.
            DatabaseModule.provideItemLibraryDao(backend.database).insertDownloadItem(ItemLibrary(itemId = 102,
                name = "Kota Tanpa Hujan", fileType = 2, createdAt = "", userId = backend.userPreferences.getUserId() ?: 0,
                progressReading = 12))
        }.join()
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val row = root.findViewById<RecyclerView>(R.id.rv_continue_reading)
        // The row's adapter fills asynchronously; an itemCount above zero is the wait before the
        // section's views are checked.
        idleUntil(seen = { row.adapter!!.itemCount }) { row.adapter!!.itemCount > 0 }
        assertTrue(root.findViewById<View>(R.id.ll_continue_reading).isShown)
        assertFalse(root.findViewById<View>(R.id.shimmerPremiumPackage).isShown)
        // the row's title shows with it
        assertTrue(root.findViewById<TextView>(R.id.tv_label_continue_reading).let { it.isShown && it.text == backend.context.getString(R.string.continue_reading) })
        // Exactly one entry is expected, matching the single row inserted above.
        assertEquals(listOf("Kota Tanpa Hujan"), (row.adapter as ContinueReadingAdapter).currentList.map { it.name })
    }

    @Test
    fun aFailureWhileTheDownloadsLogIsHandledReachesItsCallerAsItself() = StubBackend { ProgramStart.start() }.use { backend ->
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // The repository is assembled by hand from the backend's Retrofit instance and the
        // analytics DAO from DatabaseModule, so the call runs with no screen involved.
        val repository = InternalAnalyticsRepositoryImpl(backend.retrofit.create(AnalyticsService::class.java),
            DatabaseModule.provideInternalAnalyticsDao(backend.database))
        val download = AnalyticsDownload("robolectric-device", "robolectric", 2, "127.0.0.1", "2024-06-10T08:00:00",
            backend.userPreferences.getUserId().toString(), 301, "started")
        // the analytics manager sends an item page's download log on the IO dispatcher, as here
        assertEquals("no log kept for it", failureReachingCaller("no log kept for it") { repository.sendInternalAnalyticsDownload(AnalyticsDownloadBody(listOf(download))) })
    }

    @Test
    fun aFailureWhileTheItemsDetailIsHandledReachesItsCallerAsItself() = StubBackend { ProgramStart.start() }.use { backend ->
        runBlocking { backend.signIn("reader@example.com", "secret123") }
        // Built from the backend's service and two DAOs from DatabaseModule; the call below
        // fetches the owned paper's detail through it, and the test expects the given message back
        // from failureReachingCaller.
        val repository = DetailProductRepositoryImpl(backend.service, DatabaseModule.provideItemLibraryDao(backend.database),
            DatabaseModule.provideAccountDao(backend.database))
        // the item page's view model collects on the IO dispatcher, as here
        assertEquals("no page for it", failureReachingCaller("no page for it") { repository.getDetailProduct("harian-nusantara-10-juni-2024") })
    }
}
