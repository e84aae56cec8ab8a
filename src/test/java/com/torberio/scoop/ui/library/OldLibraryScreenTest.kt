/*
 * Opens the older My Collection screen from the older store's drawer, with StubBackend serving a
 * signed-in reader. Each case first writes LibraryItem rows to Realm and, for some cases, a file
 * in the app's files folder. It then waits for the library or cloud fragment's list and acts on a
 * row. Tapping a row opens the reader, a row's popup menu removes the item, and held-back rows
 * show a dialog. The tests check the started intent, the texts shown, and the Realm and file state
 * afterwards. Most cases delete row 301 in a finally block, so the local rows they add are cleared
 * even when an assertion fails.
 */
package com.torberio.scoop.ui.library

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.local.model.LibraryItem
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.mycollection.FragmentCloud
import com.torberio.scoop.presentation.mycollection.FragmentLibrary
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.telnetroReader.TelnetroReaderActivity
import com.torberio.scoop.ui.store.OlderStore
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.showsPicture
import com.torberio.scoop.ui.store.Views.texts
import io.realm.Realm
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication

/** The older My Collection screen, reached from the older store's drawer: its library and cloud tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldLibraryScreenTest {

    /**
     * A completed, ready PDF row opens TelnetroReaderActivity with the file type, the file path
     * and the edition id.
     */
    @Test
    fun aDownloadedPdfOpensInThePdfReader() = StubBackend { ProgramStart.start() }.use { backend ->
        val file = downloaded(backend)
        try {
            val collection = collection(backend, "reader@example.com", "secret123")
            val library = list<FragmentLibrary>(collection)
            awaitShown(library) { find(library, PDF) != null }
            tap(library, PDF)
            idleUntil { shadowOf(collection).peekNextStartedActivity() != null }
            val reader = shadowOf(collection).nextStartedActivity
            assertEquals(TelnetroReaderActivity::class.java.name, reader.component!!.className)
            assertEquals("pdf", reader.getStringExtra("type_file"))
            assertEquals(file.path, reader.getStringExtra("file_path"))
            assertEquals("301", reader.getStringExtra("edition_id"))
        } finally {
            // This removes the inserted row even when an assertion above fails.
            LibraryItemManager().deleteItem(301)
        }
    }

    @Test
    fun aDownloadedItemTappedInTheCloudOpensInItsReader() = StubBackend { ProgramStart.start() }.use { backend ->
        shadowOf(backend.context as Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = downloaded(backend)
        try {
            val collection = collection(backend, "reader@example.com", "secret123")
            // This is the same downloaded item as in the library case, reached through the cloud
            // fragment's list.
            val cloud = list<FragmentCloud>(collection)
            awaitShown(cloud) { find(cloud, PDF) != null }
            tap(cloud, PDF)
            idleUntil { shadowOf(collection).peekNextStartedActivity() != null }
            val reader = shadowOf(collection).nextStartedActivity
            assertEquals(TelnetroReaderActivity::class.java.name, reader.component!!.className)
            assertEquals(file.path, reader.getStringExtra("file_path"))
        } finally {
            LibraryItemManager().deleteItem(301)
        }
    }

    @Test
    fun aDownloadedItemIsRemovedFromTheDeviceAndTheLibrarySaysItIsEmpty() = StubBackend { ProgramStart.start() }.use { backend ->
        val file = downloaded(backend)
        // This adds a second completed row whose folder is never made, so its file does not exist.
        gone(backend)
        val collection = collection(backend, "reader@example.com", "secret123")
        val library = list<FragmentLibrary>(collection)
        awaitShown(library) { find(library, GONE) != null }
        val app = shadowOf(backend.context as Application)
        // the first row's menu's one entry removes it, the second staying listed; then the second's
        for (left in listOf(GONE, null)) {
            // The first pass removes the PDF row, leaving GONE on top. The second pass removes
            // GONE, and then no title is left to wait for.
            library.getChildAt(0).findViewById<View>(R.id.iv_action).performClick()
            idleUntil { app.latestPopupWindow?.isShowing == true }
            // The popup's content view is walked down by first children until the ListView is
            // reached.
            val menu = generateSequence<View>(app.latestPopupWindow.contentView) { (it as? ViewGroup)?.getChildAt(0) }.first { it is ListView } as ListView
            // Clicking entry 0 runs the removal, through the same path a tap on the first menu
            // entry takes.
            menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)
            awaitShown(library) { find(library, PDF) == null && (left == null || find(library, left) != null) }
        }
        val root = collection.window.decorView
        // With every row gone, the library shows its empty-state text.
        awaitShown(root) { collection.getString(R.string.my_collection_no_item_on_library) in texts(root) }
        // The removal clears row 301 from Realm and also deletes its file from the device.
        assertEquals(null, LibraryItemManager().getItem(301, false))
        assertTrue(!file.exists())
    }

    @Test
    fun anItemWhoseFileIsGoneLeavesTheLibraryListWhenRemoved() = StubBackend { ProgramStart.start() }.use { backend ->
        downloaded(backend)
        gone(backend)
        try {
            val library = list<FragmentLibrary>(collection(backend, "reader@example.com", "secret123"))
            awaitShown(library) { find(library, GONE) != null }
            tap(library, GONE)
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            // Removing GONE leaves a single child, the PDF row, which is still listed.
            awaitShown(library) { find(library, GONE) == null && library.childCount == 1 }
        } finally {
            LibraryItemManager().deleteItem(301)
        }
    }

    @Test
    fun aReaderWhoOwnsNothingSeesBothTabsEmpty() = StubBackend { ProgramStart.start() }.use { backend ->
        LibraryItemManager().deleteAllItemWithoutDeleteFile()
        val collection = collection(backend, "new@example.com", "password1")
        val root = collection.window.decorView
        awaitShown(root) { texts(root).containsAll(listOf(collection.getString(R.string.my_collection_no_item_on_library), collection.getString(R.string.my_collection_no_item_on_cloud))) }
    }

    @Test
    fun aDownloadUnderWayShowsItsPercentageInTheCloud() = StubBackend { ProgramStart.start() }.use { backend ->
        downloaded(backend) { downloadStatus = Status.DownloadStatus.DOWNLOADING.ordinal; downloadPercentage = 40 }
        try {
            val cloud = list<FragmentCloud>(collection(backend, "reader@example.com", "secret123"))
            awaitShown(cloud) { find(cloud, PDF) != null }
            assertTrue(texts(cloud).toString(), "General downloading percentage 40" in texts(cloud))
        } finally {
            LibraryItemManager().deleteItem(301)
        }
    }

    @Test
    fun anItemHeldBackTellsWhyAndWhomToContact() = StubBackend { ProgramStart.start() }.use { backend ->
        downloaded(backend) { productStatus = Status.ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME.ordinal; isRestricted = true }
        try {
            val library = list<FragmentLibrary>(collection(backend, "reader@example.com", "secret123"))
            awaitShown(library) { find(library, PDF) != null }
            // the device clock holds it back; with parental control on, its restriction does, by its name
            for ((parental, message) in listOf(false to "My collection alert error inconsistency time support@bookstore.example",
                    true to "My collection parental error message $PDF")) {
                // With parental status off, the clock message is shown. With it on, the
                // restriction message is shown instead, naming the item.
                TokenManager.getInstance().setUserParentalStatus(parental)
                tap(library, PDF)
                idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
                val shown = texts(ShadowDialog.getLatestDialog().window!!.decorView)
                assertTrue(shown.toString(), message in shown)
                // The dialog is dismissed so the next pass reads its own newly shown dialog.
                ShadowDialog.getLatestDialog().dismiss()
            }
        } finally {
            LibraryItemManager().deleteItem(301)
        }
    }

    @Test
    fun theCloudShowsAnOwnedItemsCover() = StubBackend { ProgramStart.start() }.use { backend ->
        LibraryItemManager().deleteAllItemWithoutDeleteFile()
        val cloud = list<FragmentCloud>(collection(backend, "reader@example.com", "secret123"))
        awaitShown(cloud) {
            // The code climbs from the title to the direct child of the list and checks that its
            // listMode view shows a picture.
            showsPicture(find(cloud, PDF)?.let { title -> generateSequence<View>(title) { it.parent as? View }.first { it.parent === cloud } }
                ?.findViewById<View>(R.id.listMode))
        }
    }

    /** The owned PDF as its download leaves it (or as [state] sets it): its file in its folder, its row in the library. */
    private fun downloaded(backend: StubBackend, state: LibraryItem.() -> Unit = {}): File {
        // Older rows are cleared, but their files stay, so that this item's row is the only one
        // listed.
        LibraryItemManager().deleteAllItemWithoutDeleteFile()
        val folder = File(backend.context.filesDir.absolutePath + ".scoop_android/301/").apply { mkdirs() }
        // The file is written, so the item's path exists on disk.
        val file = File(folder, "magazine.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(LibraryItem().apply {
                    // filePath is the folder with a trailing slash. The rows elsewhere are found
                    // by id 301.
                    id = 301; downloadId = 301; name = PDF; fileType = 1; editionCode = "ED_301"; filePath = folder.path + "/"
                    downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
                    productStatus = Status.ProductStatus.READY_FOR_READ.ordinal
                }.apply(state))
            }
        }
        return file
    }

    /** A second item, listed below the first, whose file is no longer on the device. */
    private fun gone(backend: StubBackend) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.insertOrUpdate(LibraryItem().apply {
                // Rows are ordered so that this one lists below the first. Its folder is never
                // created.
                id = 302; downloadId = 300; name = GONE; fileType = 1; editionCode = "ED_302"
                filePath = backend.context.filesDir.absolutePath + ".scoop_android/302/"
                downloadStatus = Status.DownloadStatus.COMPLETED.ordinal
                productStatus = Status.ProductStatus.READY_FOR_READ.ordinal
            })
        }
    }

    /** Taps the row titled [title]: its cell, which lies over the row's cover and title. */
    private fun tap(list: RecyclerView, title: String) =
        generateSequence<View>(find(list, title)) { it.parent as? View }.first { it.parent === list }.findViewById<View>(R.id.container_offer).performClick()

    private inline fun <reified F : Fragment> list(collection: MyCollectionActivity): RecyclerView {
        // The fragment's view exists only once the screen has attached it, so the code waits for
        // it before reading its list.
        idleUntil { collection.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view != null }
        return collection.supportFragmentManager.fragments.filterIsInstance<F>().first().requireView().findViewById(R.id.rv_my_collection)
    }

    /** The older store of a signed-in reader, opened as a push with an empty link opens it; its drawer's My collection. */
    private fun collection(backend: StubBackend, email: String, password: String): MyCollectionActivity {
        // The store is opened as signed in by the given reader, and the My collection entry is
        // picked by its drawer label.
        val store = OlderStore.signedIn(backend, email, password)
        return OlderStore.openFromDrawer(store, store.getString(R.string.scoop_nav_drawer_my_collection_text), MyCollectionActivity::class.java)
    }

    private companion object {
        /**
         * The titles the rows are found by in the lists, for item 301 and item 302.
         */
        const val PDF = "Harian Nusantara 10 Juni 2024"
        const val GONE = "Majalah Tempo 302"
    }
}
