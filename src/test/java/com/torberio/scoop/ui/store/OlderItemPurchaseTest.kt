package com.torberio.scoop.ui.store

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.ActivityItemDetailBinding
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The older item page's buy button: the item's offers, then the payment method, then the purchase. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OlderItemPurchaseTest {

    @Test
    fun aFreeItemIsTheReadersOnceTheBackendConfirmsItsOrder() {
        StubBackend { ProgramStart.start() }.use { backend ->
            // the new reader doesn't own the free novel, which the store's search finds
            val results = OlderStore.search(OlderStore.signedIn(backend, "new@example.com", "password1"), "kota", "Kota Tanpa Hujan")
            Views.row(find(results.window.decorView, "Kota Tanpa Hujan")).findViewById<View>(R.id.container_offer).performClick()
            val page = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(results).nextStartedActivity).setup().get()
            val binding = ReflectionHelpers.getField<ActivityItemDetailBinding>(page, "binding")
            awaitShown(binding.root) { binding.btnBuy.text == page.getString(R.string.detail_button_free_text) }
            binding.btnBuy.performClick()
            // the item is the reader's: the page goes on to its download
            val owned = listOf(R.string.detail_button_download_text, R.string.scoop_general_downloading, R.string.detail_button_read_text).map { page.getString(it) }
            awaitShown(binding.root) { binding.btnBuy.text in owned }
        }
    }

    @Test
    fun buyingAPaidItemPicksAnOfferThenAPaymentMethodAndStartsThePurchase() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            // 11 June is on sale for 5.000 and the reader doesn't own it
            awaitShown(root) { find(root, "Harian Nusantara 11 Juni 2024") != null }
            Views.row(find(root, "Harian Nusantara 11 Juni 2024")).findViewById<View>(R.id.container_offer).performClick()
            val page = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            val binding = ReflectionHelpers.getField<ActivityItemDetailBinding>(page, "binding")
            // the button and the title (from the store's entry) read so before the item arrives too: wait for the item
            awaitShown(binding.root) {
                find(binding.root, "Harian Nusantara 11 Juni 2024") != null && binding.btnBuy.text == page.getString(R.string.detail_button_buy_text) &&
                    ReflectionHelpers.callInstanceMethod<ItemDetailViewModel>(page, "getViewModel").detail.value != null
            }
            // the item is shown and not being downloaded: no progress over its cover
            assertFalse(binding.downloadProgressBar.isShown)

            binding.btnBuy.performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val offers = ShadowDialog.getLatestDialog()
            val offersView = offers.window!!.decorView
            awaitShown(offersView) { texts(offersView).containsAll(listOf("Harian Nusantara 11 Juni 2024", "Rp 5.000")) }
            // a newspaper's offers note its month of downloads
            assertTrue(texts(offersView).any { it.startsWith("*Anda bebas mengunduh") })
            offersView.findViewById<View>(R.id.btn_view_selected_offer).performClick()

            idleUntil(seen = { texts(binding.root) }) { ShadowDialog.getLatestDialog() !== offers && ShadowDialog.getLatestDialog()?.isShowing == true }
            assertFalse(offers.isShowing)
            val payment = ShadowDialog.getLatestDialog() as AlertDialog
            val paymentView = payment.window!!.decorView
            awaitShown(paymentView) { texts(paymentView).contains("Google In-App Billing") }
            awaitShown(binding.root) { binding.btnBuy.text == page.getString(R.string.scoop_general_processing) }
            assertFalse(binding.btnBuy.isEnabled)

            payment.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // the billing stand-in answers unpaid: the purchase comes back pending and the item is for sale again
            val viewModel = ReflectionHelpers.callInstanceMethod<ItemDetailViewModel>(page, "getViewModel")
            idleUntil(seen = { texts(binding.root) }) { viewModel.onPendingTransaction.value == true }
            assertFalse(payment.isShowing)
            awaitShown(binding.root) { binding.btnBuy.text == page.getString(R.string.detail_button_buy_text) && binding.btnBuy.isEnabled }
        }
    }
}
