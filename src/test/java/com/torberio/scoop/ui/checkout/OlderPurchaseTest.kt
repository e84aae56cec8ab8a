package com.torberio.scoop.ui.checkout

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.StandInBillingClient
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.manager.LocalNotificationManager
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.ui.store.OlderStore
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The older premium store's buy button (reached from the older store's drawer): the order is checked out with the
 * backend, paid in the Play store through in-app billing and validated by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OlderPurchaseTest {

    /** Taps buy on Premium Buku (129.000), the package whose term the reader let run out, and waits for its answer. */
    private fun buyPremiumBuku(backend: StubBackend, answered: String): View {
        val store = OlderStore.signedIn(backend)
        val premium = OlderStore.openFromDrawer(store, "Premium store", PremiumOfferListActivity::class.java)
        val root = premium.window.decorView
        // its tab lists the package's books
        awaitShown(root) { texts(root).containsAll(listOf("Rp 129.000", "Laut yang Tenang")) }
        // each package is a tab: Premium Buku's buy button is the one on the page that shows its price
        val buyText = premium.getString(R.string.scoop_premium_page_button_buy)
        var page = find(root, "Rp 129.000") as View
        while (find(page, buyText) == null) page = page.parent as View
        val buy = find(page, buyText) as TextView
        buy.performClick()
        awaitShown(root) { buy.text == answered && buy.isEnabled == (answered != "Premium page button purchased") }
        return page
    }

    private fun activePremiums(backend: StubBackend): List<Int> = runBlocking {
        backend.service.getOwnedPremiumsActive().body()!!.data!!.map { it.offerBuffet.offerBuffetId }
    }

    @Test
    fun anUnpaidPremiumPurchaseWaitsForPaymentAndBuysNothing() {
        StandInBillingClient.reset()
        StubBackend { ProgramStart.start() }.use { backend ->
            buyPremiumBuku(backend, "Detail button buy text")
            // the store's purchase waits for its payment: the app says so, the tab offers it again, and the reader
            // holds what they held
            // (the notifier keeps the service of the first program start in this JVM)
            val notifier = LocalNotificationManager::class.java.getDeclaredField("notificationManager\$delegate")
                .apply { isAccessible = true }.get(LocalNotificationManager) as Lazy<*>
            val notifications = shadowOf(notifier.value as NotificationManager).allNotifications
            val pending = backend.context.getString(R.string.text_payment_pending)
            assertTrue(notifications.any { it.extras.getString(Notification.EXTRA_TITLE) == pending })
            assertEquals(listOf(7001), activePremiums(backend))
        }
    }

    @Test
    fun aPaidPremiumPurchaseIsValidatedAndHeld() {
        StandInBillingClient.reset()
        StandInBillingClient.setPaid(true)
        // The backend asks the store; the store (set paid by this test) answers paid.
        val playStore = Class.forName("StubServer").getField("playStore")
        playStore.set(null, java.util.function.Predicate<String> { true })
        try {
            StubBackend { ProgramStart.start() }.use { backend ->
                // a held package shows no price beside its Purchased button
                assertFalse(texts(buyPremiumBuku(backend, "Premium page button purchased")).contains("Rp 129.000"))
                assertEquals(listOf(7001, 7002), activePremiums(backend).sorted())
            }
        } finally {
            playStore.set(null, java.util.function.Predicate<String> { false })
            StandInBillingClient.reset()
        }
    }

    @Test
    fun aPremiumTabWhoseItemsFailToLoadSaysSoInPlaceOfItsPriceAndBuyButton() {
        StubBackend { ProgramStart.start() }.use { backend ->
            backend.server.createContext("/scoopcor/api/v1/offers/items") {
                it.sendResponseHeaders(500, -1)
                it.close()
            }
            val store = OlderStore.signedIn(backend)
            val premium = OlderStore.openFromDrawer(store, "Premium store", PremiumOfferListActivity::class.java)
            val root = premium.window.decorView
            awaitShown(root) { texts(root).contains(premium.getString(R.string.scoop_dialog_no_connection)) }
            assertFalse(texts(root).toString(), texts(root).contains(premium.getString(R.string.scoop_premium_page_button_buy)))
        }
    }
}
