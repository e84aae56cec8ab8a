/*
 * Drives the premium-package screen against a StubBackend under Robolectric, starting either from
 * the main screen's premium row or by a direct start. It waits for the package tabs and checks the
 * selected package's items, price and footer. It then follows the buy button to the checkout, or
 * to an information dialog when the reader already holds the tier. One test skips the screens and
 * calls the premium repository directly to check how a failure comes back. Each activity is built
 * from the intent the previous one recorded, and every wait goes through awaitShown or
 * ProgramStart.until rather than a fixed sleep.
 */
package com.torberio.scoop.ui.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.failureReachingCaller
import com.torberio.scoop.data.repository.premium.PremiumRepositoryImpl
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The store tab's premium row opens the premium packages: one tab per package (and the corporate one),
 * the chosen package's items, and its buy button leads to the checkout of that package, which shows its validity period.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumPackageJobTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own StubBackend,
     * which tearDown closes.
     */
    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPremiumPackageShowsItsItemsAndIsBoughtAtTheCheckout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvPremiumPackage)
        // The row list fills asynchronously, and getChildAt(0) would return null before a row
        // exists, so the click waits for one.
        awaitShown(main.window.decorView) { rows.childCount > 0 }
        rows.getChildAt(0).performClick()

        // The intent the row click recorded starts the premium screen exactly as the main screen
        // asked for it.
        val premium = Robolectric.buildActivity(PremiumPackageActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        val root = premium.window.decorView
        val tabs = premium.findViewById<TabLayout>(R.id.tabLayout)
        // The two packages plus Corporate make three tabs, and the first must be selected before
        // its items are checked.
        awaitShown(root) { tabs.tabCount == 3 && tabs.selectedTabPosition == 0 }
        assertEquals(listOf("Premium Majalah & Koran, 1 bulan", "Premium Buku, 3 bulan", "Corporate"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The package's magazines and newspapers are listed.
        awaitShown(root) { texts(root).contains("Harian Nusantara 11 Juni 2024") }
        assertEquals("Rp89.000", premium.findViewById<TextView>(R.id.tvTotalPrice).text.toString())
        // A price shown with the loading view gone means the load finished rather than still
        // running.
        assertFalse(premium.findViewById<View>(R.id.loadingView).isShown)

        premium.findViewById<View>(R.id.btn_buy_package).performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so also keeps it in
        // started; reading it a second time would return null.
        ProgramStart.until(10) { shadowOf(premium).nextStartedActivity.also { started = it } != null }
        assertEquals(CheckoutActivity::class.java.name, started!!.component!!.className)
        val params = started!!.getParcelableExtra<CheckoutParams>("checkoutParams")!!
        assertEquals(7001, params.offerId)

        // The checkout shows the package's validity period: its 30 days from today.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        val validity = checkout.findViewById<TextView>(R.id.tv_expired_date)
        // The expected text uses the Asia/Jakarta zone and Indonesian month abbreviations, so it
        // matches the checkout's formatting even when the test host runs in another zone; the
        // period runs from today to 30 days later.
        val today = LocalDate.now(ZoneId.of("Asia/Jakarta"))
        val format = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("id", "ID"))
        val period = checkout.getString(R.string.validity_period,
            today.format(format) + " - " + today.plusDays(30).format(format))
        awaitShown(checkout.window.decorView) { validity.isShown && validity.text.toString() == period }
    }

    @Test
    fun aFailureWhileThePackagesAreHandledReachesItsCallerAsItself() {
        // The repository is built on the stub's service with no screen in between, so the failure
        // comes straight from it.
        val repository = PremiumRepositoryImpl(backend.service)
        // the premium packages' view model collects on the IO dispatcher, as here
        assertEquals("no package page for it", failureReachingCaller("no package page for it") { repository.getPremiumPackage() })
    }

    @Test
    fun aSearchOfThePackagesItemsPutsTheBuyFooterAway() {
        val app = backend.context as android.app.Application
        // Starting from the application context only records the intent; building the activity
        // from that intent follows the same launch path a caller would.
        PremiumPackageActivity.start(app)
        val premium = Robolectric.buildActivity(PremiumPackageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = premium.findViewById<TabLayout>(R.id.tabLayout)
        awaitShown(premium.window.decorView) { tabs.tabCount == 3 }
        // Passing false only changes the text without submitting it, so the footer and the list
        // react to typing alone.
        premium.findViewById<androidx.appcompat.widget.SearchView>(R.id.search_collection).setQuery("harian", false)
        // the footer the search hides takes the price and the Buy button with it
        assertFalse(premium.findViewById<View>(R.id.btn_buy_package).isShown)
        // the package's items that hold the word are listed, the others not
        awaitShown(premium.window.decorView) { texts(premium.window.decorView).let { "Harian Nusantara 11 Juni 2024" in it && "Gaya Hidup Edisi Mei 2024" !in it } }
    }

    @Test
    fun aPackageOfATierTheBuyerHoldsIsNotTakenToTheCheckout() {
        // reader@example.com holds Premium Majalah until 2030
        kotlinx.coroutines.runBlocking { backend.signIn("reader@example.com", "secret123") }
        val app = backend.context as android.app.Application
        PremiumPackageActivity.start(app)
        val premium = Robolectric.buildActivity(PremiumPackageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val tabs = premium.findViewById<TabLayout>(R.id.tabLayout)
        // Waiting for the button to be enabled as well as for the tabs keeps the click from
        // landing while the package is still loading.
        awaitShown(premium.window.decorView) { tabs.tabCount == 3 && premium.findViewById<View>(R.id.btn_buy_package).isEnabled }

        premium.findViewById<View>(R.id.btn_buy_package).performClick()
        val title = premium.getString(R.string.buy_premium_instead_title)
        ProgramStart.until(10) {
            // The safe calls make a missing dialog, or one without a view yet, count as not shown,
            // so until keeps polling instead of throwing.
            premium.supportFragmentManager.findFragmentByTag("information-dialog-tag")?.view?.let { title in texts(it) } == true
        }
        // Nothing was started, so the dialog took the checkout's place instead of coming before
        // it.
        assertEquals(null, shadowOf(premium).nextStartedActivity)
    }
}
