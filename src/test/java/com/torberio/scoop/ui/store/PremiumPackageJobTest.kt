package com.torberio.scoop.ui.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.premiums.PremiumPackageActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The store tab's premium row opens the premium packages: one tab per package (and the corporate one),
 * the chosen package's items, and its buy button leads to the checkout of that package.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumPackageJobTest {

    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPremiumPackageShowsItsItemsAndIsBoughtAtTheCheckout() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.rvPremiumPackage)
        awaitShown(main.window.decorView) { rows.childCount > 0 }
        rows.getChildAt(0).performClick()

        val premium = Robolectric.buildActivity(PremiumPackageActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
        val root = premium.window.decorView
        val tabs = premium.findViewById<TabLayout>(R.id.tabLayout)
        awaitShown(root) { tabs.tabCount == 3 && tabs.selectedTabPosition == 0 }
        assertEquals(listOf("Premium Majalah & Koran, 1 bulan", "Premium Buku, 3 bulan", "Corporate"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The package's magazines and newspapers are listed.
        awaitShown(root) { texts(root).contains("Harian Nusantara 11 Juni 2024") }

        premium.findViewById<View>(R.id.btn_buy_package).performClick()
        var started: android.content.Intent? = null
        ProgramStart.until(10) { shadowOf(premium).nextStartedActivity.also { started = it } != null }
        assertEquals(CheckoutActivity::class.java.name, started!!.component!!.className)
        val params = started!!.getParcelableExtra<CheckoutParams>("checkoutParams")!!
        assertEquals(7001, params.offerId)
    }
}
