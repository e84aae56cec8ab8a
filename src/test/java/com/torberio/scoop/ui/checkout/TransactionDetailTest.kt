/*
 * Places an unpaid order with a coupon and a referral code through the checkout repository. It
 * then opens the transaction history, waits for the order's row and taps it. The detail dialog it
 * shows is found by its tag, and its number, labels, amounts, date, referral code and item list
 * are checked against that order.
 */
package com.torberio.scoop.ui.checkout

import android.content.Intent
import android.os.Looper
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
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Tapping an order in the transaction history opens that order's details.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransactionDetailTest {

    /**
     * A fresh backend for each test instance, closed in tearDown.
     */
    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun tappingAnOrderShowsItsDetails() {
        // The stand-in prices item 103 at Rp 25.000; the 10% coupon brings the payment to Rp 22.500; the order stays unpaid.
        val orderNumber = runBlocking {
            backend.signIn("new@example.com", "password1")
            val checkout = CheckoutRepositoryImpl(backend.service, backend.gson,
                DatabaseModule.provideCheckoutPurchaseDao(backend.database))
            // The second argument carries the coupon code and the third the referral code, which
            // the dialog later shows as is.
            val body = CheckoutPlatformBody("IDR", "HEMAT10", "TEMANBACA", GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
                OffersBody(0.0, 5103, "Petualangan Si Kancil", 0.0), 15, 2, "", "")
            (checkout.postCheckoutPlatform(body).first() as ResultState.Success).data!!.body()!!.data!!.orderNumber
        }
        val history = Robolectric.buildActivity(HistoryTransactionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HistoryTransactionActivity::class.java)).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv_history_transaction)
        // Polls for up to 10 until a row has been bound with an order number.
        ProgramStart.until(10) { list.findViewById<TextView>(R.id.tv_order_number) != null }

        // Once the rows show, the shimmer placeholder has to be gone.
        assertFalse(history.findViewById<android.view.View>(R.id.shimmer_view).isShown)
        list.getChildAt(0).performClick()
        // Runs the dialog's show transaction so the fragment and its view exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The tag has to match the one the history screen shows the dialog under. The cast fails
        // the test otherwise.
        val detail = (history.supportFragmentManager.findFragmentByTag("dialogDetail") as DetailHistoryTransactionDialog).requireView()
        assertEquals(orderNumber, detail.findViewById<TextView>(R.id.tv_value_transaction_number).text.toString())
        // the dialog's title and the labels beside its values
        assertEquals(listOf(R.string.transaction_detail, R.string.text_order_number, R.string.shopp_discount).map { history.getString(it) },
            listOf(R.id.tv_title, R.id.tv_label_transaction_number, R.id.tv_label_discount).map { detail.findViewById<TextView>(it).text.toString() })
        // The total cost is the price before the coupon.
        assertEquals("Rp 25.000", detail.findViewById<TextView>(R.id.tv_value_total_cost).text.toString())
        // the order's time, read with its zone, names the day of the payment
        val paid = detail.findViewById<TextView>(R.id.tv_value_payment_date).text.toString()
        // Requires a two-digit day, a month name of letters in any script, and a four-digit year.
        assertTrue(paid, Regex("""\d\d \p{L}+ \d{4}""").matches(paid))
        assertEquals("Rp 22.500", detail.findViewById<TextView>(R.id.tv_value_total_payment).text.toString())
        // The discount is shown negative and equals the total cost minus the total payment: 25.000
        // − 22.500 = 2.500.
        assertEquals("-Rp 2.500", detail.findViewById<TextView>(R.id.tv_value_discount).text.toString())
        assertEquals("TEMANBACA", detail.findViewById<TextView>(R.id.tv_value_referral_code).text.toString())
        // nothing is due on this order: the waiting-for-payment section, with its own total, stays hidden
        assertFalse(detail.findViewById<TextView>(R.id.tv_value_total_payment1).isShown)
        val items = detail.findViewById<RecyclerView>(R.id.rv_contents)
        // The contents list fills on its own after the dialog opens, so the test waits for its
        // first child.
        ProgramStart.until(10) { items.childCount > 0 }
        assertEquals("Petualangan Si Kancil", items.getChildAt(0).findViewById<TextView>(R.id.tv_item).text.toString())
    }
}
