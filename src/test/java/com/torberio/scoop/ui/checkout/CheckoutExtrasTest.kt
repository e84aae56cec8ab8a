/*
 * Covers two checkout jobs: a store payment that the backend refuses, and the referral-code sheet
 * of the checkout screen. openCheckout signs in and opens the checkout for item 103, priced 35,000
 * and 25,000 after discount, with the params the item detail would send. tearDown resets the
 * billing client before closing the backend, so a paid flag one test sets doesn't reach the next.
 * The file also defines orderLabels and orderLineTexts, which the validation and success checks
 * share. They compare the expected label strings with the text of the two order-line views.
 */
package com.torberio.scoop.ui.checkout

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.android.billingclient.api.StandInBillingClient
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutFailedActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.referral.ReferralCodeDialogFragment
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
import org.robolectric.shadows.ShadowToast

/**
 * Checkout jobs beside the purchase itself: a store payment the backend refuses to validate, and the
 * referral-code field of the checkout screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CheckoutExtrasTest {

    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() {
        // Runs even when a test fails, so billing state set by that test is cleared.
        StandInBillingClient.reset()
        backend.close()
    }

    /** The checkout of item 103 (25,000 after discount, sold through Google billing), as the item detail opens it. */
    private fun openCheckout(): CheckoutActivity {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val params = CheckoutParams(5103, "Petualangan Si Kancil", 1, ItemType.BOOK, 35000.0, 25000.0, "Rina Hartono",
            "", MetaFileType.PDF, false, false, null, null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), CheckoutActivity::class.java)
            .putExtra("checkoutParams", params)
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    @Test
    fun aStorePaymentTheBackendRefusesEndsOnTheFailedScreen() {
        StandInBillingClient.reset()
        // A paid purchase moves the flow on to validation with the backend; the predicate set next
        // makes that validation fail.
        StandInBillingClient.setPaid(true)
        // The store stand-in of the backend refuses the purchase token.
        Class.forName("StubServer").getField("playStore").set(null, java.util.function.Predicate<String> { false })
        val checkout = openCheckout()
        checkout.findViewById<View>(R.id.btnBuy).performClick()
        val next = waitForStarted(checkout)
        assertEquals(CheckoutValidationActivity::class.java.name, next.component!!.className)

        val validation = Robolectric.buildActivity(CheckoutValidationActivity::class.java, next).setup().get()
        // The validation screen already shows its order-date and order-number labels while
        // checking.
        assertEquals(orderLabels(validation), orderLineTexts(validation))
        // While the payment is checked, its Back to home and Retry stay hidden (only an error shows them).
        assertEquals(View.GONE, validation.findViewById<View>(R.id.btnBackToHome).visibility)
        // The refused token makes the validation screen start the failed screen.
        val failedIntent = waitForStarted(validation)
        assertEquals(CheckoutFailedActivity::class.java.name, failedIntent.component!!.className)
        // The backend has answered: the loading view is gone and the screen takes touches again.
        assertEquals(View.GONE, validation.findViewById<View>(R.id.loadingView).visibility)
        // A zero result of the bitwise and means FLAG_NOT_TOUCHABLE is cleared from the window's
        // flags.
        assertEquals(0, validation.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val failed = Robolectric.buildActivity(CheckoutFailedActivity::class.java, failedIntent).setup().get()
        assertEquals(failed.getString(R.string.text_validation_failed_title),
            failed.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(failed.getString(R.string.text_back_to_home), failed.findViewById<TextView>(R.id.btnBackToHome).text.toString())
        failed.findViewById<View>(R.id.btnBackToHome).performClick()
        // Back to home on the failed screen must start the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnknownReferralCodeIsRefusedAndAKnownOneIsApplied() {
        val checkout = openCheckout()
        checkout.findViewById<View>(R.id.cl_referral_code).performClick()
        var sheet: ReferralCodeDialogFragment? = null
        // Polls until the sheet is found under its tag and has created its view, since showing it
        // is asynchronous.
        ProgramStart.until(10) {
            sheet = checkout.supportFragmentManager.findFragmentByTag("UseReferralCodeBottomSheet") as ReferralCodeDialogFragment?
            sheet?.view != null
        }
        // 35,000 less 25,000
        assertTrue(checkout.findViewById<TextView>(R.id.tv_value_discount).text.endsWith("10.000"))
        val view = sheet!!.requireView()
        // The sheet opens without its loading view showing.
        assertFalse(view.findViewById<View>(R.id.loadingView).isShown)
        val field = view.findViewById<TextInputEditText>(R.id.tie_code)
        val layout = view.findViewById<TextInputLayout>(R.id.til_code)

        // An unknown code must set the field's error and leave the applied-code row hidden.
        field.setText("BUKANKODE")
        view.findViewById<View>(R.id.btn_use).performClick()
        ProgramStart.until(10, { layout.error }) { layout.error != null }
        assertEquals(View.GONE, checkout.findViewById<View>(R.id.tv_referral_code).visibility)

        // Typed in lower case, the code is shown applied in upper case, "TEMANBACA".
        field.setText("temanbaca")
        view.findViewById<View>(R.id.btn_use).performClick()
        val applied = checkout.findViewById<TextView>(R.id.tv_referral_code)
        // Waits up to ten seconds for the applied-code row to become visible.
        ProgramStart.until(10, { applied.text }) { applied.visibility == View.VISIBLE }
        assertEquals("TEMANBACA", applied.text.toString())
        // Once the code is applied, the checkout's own loading view is not shown.
        assertFalse(checkout.findViewById<View>(R.id.loadingView).isShown)
        // The checkout tells that the code was applied.
        assertEquals(checkout.getString(R.string.referral_success),
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_message)?.text?.toString())
    }

    private fun waitForStarted(activity: android.app.Activity): Intent {
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call sees the next started
        // screen.
        ProgramStart.until(10, { "no screen was started" }) { shadowOf(activity).nextStartedActivity.also { started = it } != null }
        return started!!
    }
}

/** The order lines' labels that the validation and success screens show. */
internal fun orderLabels(a: android.app.Activity) = listOf(a.getString(R.string.transaction_date), a.getString(R.string.text_order_number))

/**
 * Reads the two label views in the same order as orderLabels, so the lists compare element by
 * element.
 */
internal fun orderLineTexts(a: android.app.Activity) =
    listOf(R.id.tv_label_transaction_date, R.id.tv_label_transaction_number).map { a.findViewById<TextView>(it).text.toString() }
