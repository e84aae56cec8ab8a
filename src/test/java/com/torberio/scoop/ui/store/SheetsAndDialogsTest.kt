/*
 * Checks that the author page's sort sheet reorders that author's books. The test starts the
 * author page as the app would, builds it from the started intent and waits for two known titles
 * in newest-first order. It then opens the sheet from the filter button, picks the oldest-first
 * option and waits for the reversed order. The `sheet` helper finds the sheet by its fragment tag,
 * so it also shows when the sheet has closed.
 */
package com.torberio.scoop.ui.store

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.R
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.author.CatalogFilterAuthorDetailSheet
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Sheets and dialogs that a screen shows on a tap, each doing its job. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
internal class SheetsAndDialogsTest : WithBackend() {

    @Test
    fun theAuthorPagesSortSheetReordersTheirBooks() {
        // as the detail page's author link starts it; newest first: Kota Tanpa Hujan (2023) over Bisnis Kecil (2022)
        val app = backend.context as Application
        // `start` only records the launch on the application's shadow, so the next line reads that
        // intent back to build the real page.
        AuthorDetailActivity.start(app, "budi-santoso", true)
        val author = Robolectric.buildActivity(AuthorDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = author.window.decorView
        val kota = "Kota Tanpa Hujan"
        val bisnis = "Bisnis Kecil, Untung Besar"
        // The order check compares the first index of each title in the page's texts, so the
        // newest title must come before the other one.
        awaitShown(page) { texts(page).containsAll(listOf(kota, bisnis)) && texts(page).indexOf(kota) < texts(page).indexOf(bisnis) }

        author.findViewById<View>(R.id.tv_filter).performClick()
        val oldest = author.getString(R.string.sort_oldest)
        // Waits until the sheet fragment is attached, has a view and that view holds the
        // oldest-first label.
        awaitShown(page) { sheet(author)?.let { find(it, oldest) } != null }
        find(sheet(author)!!, oldest).performClick()

        // the picked sort closes its sheet
        awaitShown(page) { texts(page).containsAll(listOf(kota, bisnis)) && texts(page).indexOf(bisnis) < texts(page).indexOf(kota) && sheet(author) == null }
    }

    /**
     * Returns null when no fragment has the sheet's tag or when its view is gone, which is how the
     * last wait tells that the pick closed the sheet.
     */
    private fun sheet(activity: AppCompatActivity): View? =
        activity.supportFragmentManager.findFragmentByTag(CatalogFilterAuthorDetailSheet.TAG)?.view
}
