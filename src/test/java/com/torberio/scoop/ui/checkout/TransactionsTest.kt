package com.torberio.scoop.ui.checkout

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.remote.requestBody.payment.checkout.CheckoutPlatformBody
import com.torberio.scoop.data.remote.requestBody.payment.checkout.GeoInfo
import com.torberio.scoop.data.remote.requestBody.payment.checkout.OffersBody
import com.torberio.scoop.data.repository.checkout.CheckoutRepositoryImpl
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.profile.historyTransaction.FilterHistoryTransactionDialog
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.ui.store.Views.endSpinnerMove
import com.torberio.scoop.ui.store.Views.layout
import com.torberio.scoop.ui.store.Views.onScreen
import com.torberio.scoop.ui.store.Views.pullDown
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
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The transaction history, opened as the profile menu opens it, lists the orders the buyer placed
 * with the backend stand-in (through the repository the checkout uses), and its filter narrows them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransactionsTest {

    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    /** Places an order for the offer and returns its number: item 103 stays unpaid, 102 is free. */
    private fun placeOrder(offerId: Int = 5103, name: String = "Petualangan Si Kancil"): String = runBlocking {
        backend.signIn("new@example.com", "password1")
        val checkout = CheckoutRepositoryImpl(backend.service, backend.gson,
            DatabaseModule.provideCheckoutPurchaseDao(backend.database))
        val body = CheckoutPlatformBody("IDR", "", "", GeoInfo("127.0.0.1", "ID", "Indonesia", 106.86, -6.2),
            OffersBody(0.0, offerId, name, 0.0), 15, 2, "", "")
        (checkout.postCheckoutPlatform(body).first() as ResultState.Success).data!!.body()!!.data!!.orderNumber
    }

    /** The first row of the list once its order number shows. */
    private fun firstRow(list: RecyclerView): android.view.View {
        ProgramStart.until(10) { list.findViewById<TextView>(R.id.tv_order_number) != null }
        return list.getChildAt(0) ?: throw AssertionError("the list shows no order")
    }

    private fun <T : android.app.Activity> open(cls: Class<T>): T =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun theHistoryListsThePlacedOrder() {
        val orderNumber = placeOrder()
        val history = open(HistoryTransactionActivity::class.java)
        val row = firstRow(history.findViewById(R.id.rv_history_transaction))
        assertEquals(orderNumber, row.findViewById<TextView>(R.id.tv_order_number).text.toString())
        assertEquals("Petualangan Si Kancil", row.findViewById<TextView>(R.id.tv_item_name).text.toString())
        assertEquals("Waiting For Payment", row.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals(history.getString(R.string.text_total), row.findViewById<TextView>(R.id.tv_total_label).text.toString())
        assertEquals("Rp 25.000", row.findViewById<TextView>(R.id.tv_total_value).text.toString())
        // With an order listed, the empty state's Start shopping button stays hidden.
        assertEquals(false, history.findViewById<android.view.View>(R.id.btn_start_shopping).isShown)
        // Validate payment asks the store for the payment under the loading view; unpaid, the order stays waiting
        val loading = history.findViewById<android.view.View>(R.id.loadingView)
        assertEquals(false, loading.isShown)
        row.findViewById<android.view.View>(R.id.tv_validate_payment).performClick()
        assertTrue(loading.isShown)
        ProgramStart.until(10) { !loading.isShown }
    }

    @Test
    fun theSuccessFilterLeavesOnlyTheCompletedOrder() {
        placeOrder()
        val free = placeOrder(5102, "Kota Tanpa Hujan")
        val history = open(HistoryTransactionActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_history_transaction)
        firstRow(list)

        // the status filter sits on the screen, above the list
        assertTrue(onScreen(history.findViewById(R.id.tv_filter)))
        history.findViewById<android.view.View>(R.id.tv_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val filter = (history.supportFragmentManager.findFragmentByTag("FilterTransaction") as FilterHistoryTransactionDialog).requireView()
        assertEquals(history.getString(R.string.success_transaction), filter.findViewById<TextView>(R.id.rb_success_transaction).text.toString())
        // Tapped as a user taps it: the choice counts only inside its RadioGroup.
        filter.findViewById<android.view.View>(R.id.rb_success_transaction).performClick()
        filter.findViewById<android.view.View>(R.id.btn_apply).performClick()
        // Apply closes the sheet, and the filter names the chosen status.
        ProgramStart.until(10) { list.childCount == 1 && history.supportFragmentManager.findFragmentByTag("FilterTransaction") == null }

        assertEquals(history.getString(R.string.success_transaction), history.findViewById<TextView>(R.id.tv_filter).text.toString())
        assertEquals(1, list.childCount)
        assertEquals(free, list.getChildAt(0).findViewById<TextView>(R.id.tv_order_number).text.toString())
        assertEquals("Order Complete", list.getChildAt(0).findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun theHistoryIsHeadedByItsTitle() {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val history = open(HistoryTransactionActivity::class.java)
        assertEquals(history.getString(R.string.text_history_transaction), history.findViewById<TextView>(R.id.tv_title_page).text.toString())
    }

    @Test
    fun aBuyerWithNoOrdersSeesTheEmptyHistory() {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val history = open(HistoryTransactionActivity::class.java)
        val empty = history.findViewById<TextView>(R.id.tv_empty_content)
        ProgramStart.until(10) { empty.text.toString() == history.getString(R.string.empty_transaction) }
        assertEquals(true, history.findViewById<android.view.View>(R.id.ll_empty_state).isShown)
        assertEquals(history.getString(R.string.empty_transaction_desc),
            history.findViewById<TextView>(R.id.tv_empty_content_desc).text.toString())
    }

    /** Pulling the listed orders down starts the history's refresh: its spinner shows. */
    @Test
    fun pullingTheListDownStartsItsRefresh() {
        placeOrder()
        val history = open(HistoryTransactionActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.rv_history_transaction)
        firstRow(list)
        placeOrder(5102, "Kota Tanpa Hujan")

        // A finger drags the list down from its top and lets go.
        pullDown(history.window.decorView, list)

        val swipe = history.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        assertEquals(true, swipe.isRefreshing)
        endSpinnerMove(swipe)
        // the reloaded list holds the order placed meanwhile
        ProgramStart.until(10) { layout(history.window.decorView); list.childCount == 2 }
    }

    @Test
    fun theFilterSheetStillAppliesAfterTheScreenTurns() {
        placeOrder()
        val free = placeOrder(5102, "Kota Tanpa Hujan")
        val controller = Robolectric.buildActivity(HistoryTransactionActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HistoryTransactionActivity::class.java)).setup()
        firstRow(controller.get().findViewById(R.id.rv_history_transaction))
        controller.get().findViewById<android.view.View>(R.id.tv_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The screen turns while the sheet is open; the sheet comes back with the new screen.
        val history = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = history.findViewById<RecyclerView>(R.id.rv_history_transaction)
        val filter = (history.supportFragmentManager.findFragmentByTag("FilterTransaction") as FilterHistoryTransactionDialog).requireView()
        filter.findViewById<android.view.View>(R.id.rb_success_transaction).performClick()
        filter.findViewById<android.view.View>(R.id.btn_apply).performClick()
        // Apply still closes the sheet and narrows the list to the chosen status.
        ProgramStart.until(10) { list.childCount == 1 && history.supportFragmentManager.findFragmentByTag("FilterTransaction") == null }
        assertEquals(history.getString(R.string.success_transaction), history.findViewById<TextView>(R.id.tv_filter).text.toString())
        assertEquals(free, list.getChildAt(0).findViewById<TextView>(R.id.tv_order_number).text.toString())
    }
}
