/*
 * Drives checkout flows against a StubBackend that each test instance builds and that is closed
 * after each test. Most tests build CheckoutParams as the item detail does, start CheckoutActivity
 * with them under "checkoutParams" and press buy. Others begin on an item page through itemPage
 * and press its Buy. Each screen a step starts is read with waitForStarted and built from that
 * intent, so a flow is followed one screen at a time. ownedItem asks the detail repository what
 * the backend lists as owned, which confirms a purchase. Paid-item tests set StandInBillingClient
 * and the StubServer playStore predicate, and restore both afterwards.
 */
package com.torberio.scoop.ui.checkout

import android.content.Intent
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.failureReachingCaller
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity
import com.android.billingclient.api.StandInBillingClient
import com.torberio.scoop.R
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.ui.library.libraryTab
import com.torberio.scoop.ui.store.Views
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Buying an item from the program's start: the checkout opens with the intent the item detail
 * starts (DetailProductActivity.openCheckout), the buy button sends the order to the backend
 * stand-in, and a free item ends on the success screen and in the buyer's library.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BuyItemTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend.
     */
    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFreeItemEndsOnTheSuccessScreenAndInTheLibrary() {
        // signIn is a suspend function, so runBlocking waits for the sign-in to finish before the
        // checkout opens.
        runBlocking { backend.signIn("new@example.com", "password1") }
        // As the item detail builds it for item 102 (a free single, offer type 1).
        val params = CheckoutParams(5102, "Kota Tanpa Hujan", 1, ItemType.BOOK, 0.0, 0.0, "Budi Santoso",
            "", MetaFileType.EPUB, false, false, null, null, null)
        // The extra's key must match what the item page puts on its checkout intent;
        // aNewspapersOfferPackageIsBoughtFromItsPage reads it under the same key.
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra("checkoutParams", params)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()

        checkout.findViewById<android.view.View>(R.id.btnBuy).performClick()
        // Waits up to ten seconds for the screen the checkout starts; reading it also removes it
        // from the shadow's queue.
        val next = waitForStarted(checkout)

        assertEquals(CheckoutSuccessActivity::class.java.name, next.component!!.className)
        // Confirms through the repository, not the screen, that the backend now lists item 102 as
        // owned.
        assertEquals(102, ownedItem(102))
        // the success screen names the order's date and number
        val success = Robolectric.buildActivity(CheckoutSuccessActivity::class.java, next).setup().get()
        // The two order-line labels must read the order-date and order-number strings in that
        // order.
        assertEquals(orderLabels(success), orderLineTexts(success))
        assertTrue(success.findViewById<android.widget.TextView>(R.id.tv_value_transaction_number).text.startsWith("ORD-"))
        // View transaction opens the main screen on the profile tab, which leads to the transactions
        success.findViewById<android.view.View>(R.id.btn_view_transaction).performClick()
        // Building the main screen from the intent the success screen started carries over that
        // intent's tab choice.
        val home = Robolectric.buildActivity(MainActivity::class.java, waitForStarted(success)).setup().get()
        assertEquals(R.id.profileFragment, home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId)
    }

    @Test
    fun theFreeAudiobookIsTakenFromItsPageIntoTheLibrary() {
        // itemPage signs in first and returns only once an offer is picked and Buy is enabled.
        val page = itemPage(DetailProductActivity.newInstance(RuntimeEnvironment.getApplication(), "dongeng-sebelum-tidur"))
        page.binding.btnBuy.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, waitForStarted(page)).setup().get()
        checkout.findViewById<android.view.View>(R.id.btnBuy).performClick()
        assertEquals(CheckoutSuccessActivity::class.java.name, waitForStarted(checkout).component!!.className)
        // the library's All content lists it
        ProgramStart.playerService(backend.context)
        ProgramStart.animationsOff()
        // Player service and animations are set up before the library tab opens.
        val main = libraryTab(backend.context)
        // Waits until a view showing the audiobook's title is found in the library.
        Views.awaitShown(main.window.decorView) { Views.find(main.window.decorView, "Dongeng Sebelum Tidur") != null }
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun theCheckoutNamesItsPriceLinesAndTheReferralCode() {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val params = CheckoutParams(5102, "Kota Tanpa Hujan", 1, ItemType.BOOK, 0.0, 0.0, "Budi Santoso",
            "", MetaFileType.EPUB, false, false, null, null, null)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java).putExtra("checkoutParams", params)).setup().visible().get()
        val text = { id: Int -> checkout.findViewById<android.widget.TextView>(id).text.toString() }
        assertEquals(listOf(R.string.price, R.string.shopp_discount, R.string.text_total, R.string.use_referral_code).map(checkout::getString),
            listOf(text(R.id.tv_label_price), text(R.id.tv_label_discount), text(R.id.tv_label_total), text(R.id.tv_use_referral_code)))
        // Runs pending main-looper work before the button's position is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // the checkout doesn't scroll: on a phone's height its Pay button sits within the screen, below its 1dp dividers
        assertTrue(Views.onScreen(checkout.findViewById(R.id.btnBuy)))
    }

    @Test
    fun anAlreadyPaidOrderEndsTheCheckoutsLoading() {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val params = CheckoutParams(5102, "Kota Tanpa Hujan", 1, ItemType.BOOK, 0.0, 0.0, "Budi Santoso",
            "", MetaFileType.EPUB, false, false, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra("checkoutParams", params)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        // Kept so the same button can be checked after the success screen has been started.
        val buy = checkout.findViewById<android.view.View>(R.id.btnBuy)
        buy.performClick()
        // A free item goes straight to the success screen, which is started on top of the
        // checkout.
        assertEquals(CheckoutSuccessActivity::class.java.name, waitForStarted(checkout).component!!.className)
        // The checkout stays open under the success screen; back there, its buy button is usable again.
        ProgramStart.until(5, { "the buy button stays disabled" }) { buy.isEnabled }
    }

    /** Opens the checkout of item 103 (25,000 after discount, sold through Google billing) and taps buy. */
    private fun buyPaidItem(): Pair<CheckoutActivity, Intent> {
        // Item 103 is priced 35,000 and 25,000 after discount; unlike the free item, it goes
        // through the billing client.
        runBlocking { backend.signIn("new@example.com", "password1") }
        val params = CheckoutParams(5103, "Petualangan Si Kancil", 1, ItemType.BOOK, 35000.0, 25000.0, "Rina Hartono",
            "", MetaFileType.PDF, false, false, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra("checkoutParams", params)
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
        checkout.findViewById<android.view.View>(R.id.btnBuy).performClick()
        // Returns the checkout together with the intent it started, so callers can check both.
        return checkout to waitForStarted(checkout)
    }

    @Test
    fun anUnpaidStorePurchaseEndsOnThePendingScreen() {
        // Resetting without setPaid(true) leaves the purchase unpaid, which must end on the
        // pending screen.
        StandInBillingClient.reset()
        val (checkout, next) = buyPaidItem()
        assertEquals(CheckoutPendingActivity::class.java.name, next.component!!.className)
        // Starting the pending screen also finishes the checkout.
        assertTrue(checkout.isFinishing)
        // the pending screen says the payment is pending, over its Back to home
        val pending = Robolectric.buildActivity(CheckoutPendingActivity::class.java, next).setup().get()
        // The pending screen's texts must include all three strings, whatever else it shows.
        assertTrue(Views.texts(pending.window.decorView).containsAll(listOf(R.string.text_payment_pending,
            R.string.text_status_pending, R.string.text_back_to_home).map(pending::getString)))
        // its title over its description
        assertTrue(pending.findViewById<android.view.View>(R.id.tvLabelPendingTitle).top < pending.findViewById<android.view.View>(R.id.tvLabelPendingDescription).top)
    }

    @Test
    fun aPaidStorePurchaseIsValidatedWithTheBackend() {
        StandInBillingClient.reset()
        StandInBillingClient.setPaid(true)
        // The backend asks the store; the store (set paid by this test) answers paid.
        val playStore = Class.forName("StubServer").getField("playStore")
        playStore.set(null, java.util.function.Predicate<String> { true })
        // The finally block puts the predicate back to refusing and resets billing, so later tests
        // start from those defaults even when this one fails.
        try {
            val (_, next) = buyPaidItem()
            assertEquals(CheckoutValidationActivity::class.java.name, next.component!!.className)
            val validation = Robolectric.buildActivity(CheckoutValidationActivity::class.java, next).setup().get()
            // The validation screen checks the purchase with the backend and then starts its
            // result.
            val result = waitForStarted(validation)
            assertEquals(CheckoutSuccessActivity::class.java.name, result.component!!.className)
            val success = Robolectric.buildActivity(CheckoutSuccessActivity::class.java, result).setup().get()
            assertTrue(success.findViewById<android.widget.TextView>(R.id.tv_value_transaction_number).text.isNotBlank())
            assertEquals(103, ownedItem(103))
        } finally {
            playStore.set(null, java.util.function.Predicate<String> { false })
            StandInBillingClient.reset()
        }
    }

    @Test
    fun aRecommendedItemsCheckoutIsToldWithTheItemsId() {
        // The server handler adds from its own thread, so a blocking queue lets the test read the
        // event safely.
        val sent = java.util.concurrent.LinkedBlockingQueue<String>()
        backend.server.createContext("/analytics/recommendation/checkout") { exchange ->
            sent.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        // The store's recommendation opens item 102's page with its session (StoreFragment.openRecommendedItem).
        val page = itemPage(DetailProductActivity.newInstance(RuntimeEnvironment.getApplication(), "kota-tanpa-hujan", null, null,
            PersonalizedRecommendationSession(1, 1, "2024-06-20T00:00:00.000Z")))
        // Pressing Buy on the item page starts the checkout with the recommendation session it was
        // opened with.
        page.binding.btnBuy.performClick()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, waitForStarted(page)).setup().get()
        checkout.findViewById<android.view.View>(R.id.btnBuy).performClick()
        // Waits up to ten seconds for at least one checkout event.
        ProgramStart.until(10, { "no checkout event was sent" }) { sent.isNotEmpty() }
        // the item's id, not the position of the offer picked on its page
        assertEquals(102.0, com.google.gson.JsonParser.parseString(sent.peek()).asJsonObject["item_id"].asDouble, 0.0)
    }

    @Test
    fun aNewspapersOfferPackageIsBoughtFromItsPage() {
        // A newspaper has no single-item offer of its own: its page lists the backend's offer packages.
        val page = itemPage(DetailProductActivity.newInstance(RuntimeEnvironment.getApplication(), "harian-nusantara-11-juni-2024"))
        // Waits until the offer list shows exactly one entry, the single offer package.
        Views.awaitShown(page.window.decorView) { Views.texts(page.binding.rvOffers) == listOf("Satuan") }
        page.binding.btnBuy.performClick()
        val next = waitForStarted(page)
        // The params the page put on the checkout intent for the picked package.
        val params = next.getParcelableExtra<CheckoutParams>("checkoutParams")!!
        // Offer 5302, offer type 1 and a price of 5000.0 must come from the backend's package, not
        // from an item offer.
        assertEquals(listOf(5302, 1, 5000.0), listOf(params.offerId, params.offerType, params.priceIdr))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, next).setup().get()
        // The total shows 5000 formatted with a dot as the thousands separator.
        assertEquals("Rp5.000", checkout.findViewById<android.widget.TextView>(R.id.tv_value_total).text.toString())
    }

    @Test
    fun aFailureWhileTheOffersDurationIsHandledReachesItsCallerAsItself() {
        runBlocking { backend.signIn("new@example.com", "password1") }
        // The repository is built directly from the backend's service, gson and checkout purchase
        // DAO, without the screen.
        val repository = CheckoutRepositoryImpl(backend.service, backend.gson, DatabaseModule.provideCheckoutPurchaseDao(backend.database))
        // the checkout's view model collects on the IO dispatcher, as here
        assertEquals("no checkout for it", failureReachingCaller("no checkout for it") { repository.getOfferDuration(7001) })
    }

    /** Signed in, the item page that [intent] opens, once an offer is picked and its Buy is on. */
    private fun itemPage(intent: Intent): DetailProductActivity {
        ProgramStart.device(backend.context)
        runBlocking { backend.signIn("new@example.com", "password1") }
        val page = Robolectric.buildActivity(DetailProductActivity::class.java, intent).setup().get()
        // Waits up to 15 seconds; if it times out, the message shows Buy's text at that moment.
        ProgramStart.until(15, { page.binding.btnBuy.text }) { page.viewModel.selectedIndex.value != null && page.binding.btnBuy.isEnabled }
        return page
    }

    /** The item's id as the backend lists it among the buyer's owned singles. */
    private fun ownedItem(itemId: Int): Int? = runBlocking {
        // Takes only the first emission of the owned-singles flow. A failure state, or a missing
        // link anywhere in the body, gives null instead of an id.
        val owned = DetailProductRepositoryImpl(backend.service, DatabaseModule.provideItemLibraryDao(backend.database),
            DatabaseModule.provideAccountDao(backend.database)).getOwnedSingles(itemId).first()
        (owned as? ResultState.Success)?.data?.body()?.data?.id
    }

    private fun waitForStarted(activity: android.app.Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next started
        // screen; also stores it for the return.
        ProgramStart.until(10, { "no screen was started" }) { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        return started!!
    }
}
