/*
 * Places an unpaid order through the checkout repository, then follows the store tab's reminder to
 * the pending transactions screen. unpaidOrder does this setup and returns the order number and
 * that screen. The tests then read its first row, tap the row's check button and read the dialog
 * it shows, or close the reminder and reload the store. unpaidOrder must run before store is read,
 * and it pauses the frame clock, which tearDown releases.
 */
package com.torberio.scoop.ui.checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * An order left unpaid shows on the store tab's pending-transaction reminder, and the reminder
 * opens the pending transactions, which list the order.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingTransactionTest {

    /**
     * A fresh backend for each test instance, closed in tearDown.
     */
    private val backend = StubBackend { ProgramStart.start() }
    /**
     * Set by unpaidOrder. theStoreRemindersCloseKeepsItClosed reads it, so that call has to come
     * first.
     */
    private lateinit var store: ActivityController<MainActivity>

    @After
    fun tearDown() {
        // The paused frame clock is static state, so it is released before the backend closes and
        // is not left paused after the test.
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    @Test
    fun theStoreReminderOpensTheUnpaidOrder() {
        val (orderNumber, pending) = unpaidOrder()
        // Only the first child is read. The order-number check below ties it to the order this
        // test placed.
        val row = pending.findViewById<RecyclerView>(R.id.rv_pending_items).getChildAt(0)
        assertEquals(orderNumber, row.findViewById<TextView>(R.id.tv_order_number).text.toString())
        assertEquals("Petualangan Si Kancil", row.findViewById<TextView>(R.id.tv_book_title).text.toString())
        assertEquals("Google In-App Billing", row.findViewById<TextView>(R.id.tv_payment_type).text.toString())
        assertEquals("Waiting For Payment", row.findViewById<TextView>(R.id.tv_status_order).text.toString())
        // The order's time, read in the backend's format, shows as the row's purchase date.
        val date = row.findViewById<TextView>(R.id.tv_purchase_date).text.toString()
        // Expects a two-digit day, a three-letter month, a four-digit year, a bar and hh:mm. Only
        // the shape is checked, because the time depends on when the order was placed.
        assertTrue(date, Regex("""\d\d \w{3} \d{4} \| \d\d:\d\d""").matches(date))
    }

    @Test
    fun checkingTheUnpaidOrderShowsItsPaymentInProcess() {
        val row = unpaidOrder().second.findViewById<RecyclerView>(R.id.rv_pending_items).getChildAt(0)
        // paid through the Play store, whose purchase the billing stand-in leaves unpaid
        row.findViewById<View>(R.id.btn_check).performClick()
        // The safe calls keep the condition false until a dialog with a payment-status view
        // exists.
        ProgramStart.until(15) { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvPaymentStatus)?.text == "Payment In Process" }
        // Only a completed payment offers My collection; here the close icon is the one way out.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPending).visibility)
    }

    @Test
    fun theStoreRemindersCloseKeepsItClosed() {
        unpaidOrder()
        val main = store.get()
        main.findViewById<View>(R.id.ivReminderClose).performClick()
        // Walks from the activity's primary navigation fragment to that fragment's own primary
        // navigation fragment to reach the store screen's view model. Either !! fails the test if
        // that chain is missing.
        val model = ViewModelProvider(main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!)[StoreViewModel::class.java]
        // Kept so the wait below can tell when the reload has published a new value.
        val closed = model.secondLiveData.value
        // back on the store, the reminder's reload leaves it closed
        store.pause().resume()
        // Compares by identity, so even an equal reloaded value ends the wait. The check below
        // then sees the state after the reload, not before it.
        ProgramStart.until(15) { model.secondLiveData.value !== closed }
        assertFalse(main.findViewById<View>(R.id.containerReminderPendingTransaction).isShown)
    }

    /** The new reader's unpaid order, and the pending transactions, listing it, that the store tab's reminder opens. */
    private fun unpaidOrder(): Pair<String, Activity> {
        val orderNumber = runBlocking {
            backend.signIn("new@example.com", "password1")
            val checkout = CheckoutRepositoryImpl(backend.service, backend.gson,
                DatabaseModule.provideCheckoutPurchaseDao(backend.database))
            // The coupon and referral fields stay empty, so the order is placed at the offer's own
            // price.
            val body = CheckoutPlatformBody("IDR", "", "", GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
                OffersBody(0.0, 5103, "Petualangan Si Kancil", 0.0), 15, 2, "", "")
            (checkout.postCheckoutPlatform(body).first() as ResultState.Success).data!!.body()!!.data!!.orderNumber
        }
        ProgramStart.device(backend.context)
        // Kept in the field so a test can pause, resume and read the activity later.
        store = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = store.get()
        val reminder = main.findViewById<android.view.View>(R.id.containerReminderPendingTransaction)
        // The reminder shows only once the store has loaded the pending order, so the click waits
        // for it.
        ProgramStart.until(15) { reminder.isShown }
        reminder.performClick()

        // Robolectric records the started intent rather than launching the activity. The test
        // checks its target and then builds the screen itself from that same intent, extras
        // included.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PendingTransactionActivity::class.java.name, next.component!!.className)
        ProgramStart.playerService(backend.context)
        // The screen's loading views animate without end; frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // Built only after the clock is paused, so the loading animation cannot hold up the looper
        // while the list loads.
        val pending = Robolectric.buildActivity(PendingTransactionActivity::class.java, next).setup().get()
        val list = pending.findViewById<RecyclerView>(R.id.rv_pending_items)
        // Waits until any row has been bound with an order number.
        ProgramStart.until(15) { list.findViewById<TextView>(R.id.tv_order_number) != null }
        return orderNumber to pending
    }
}
