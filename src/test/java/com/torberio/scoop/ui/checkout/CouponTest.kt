/*
 * Drives the coupon sheet the way a user does. The sheet is shown over a host activity, a code is
 * typed and submitted, and the test waits until the sheet's view model holds an answer. Each test
 * then checks either the success texts together with what the backend's library now holds, or the
 * field's error. The backend belongs to the test instance and is closed after every test.
 */
package com.torberio.scoop.ui.checkout

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.DatabaseModule
import com.torberio.scoop.data.repository.detail.DetailProductRepositoryImpl
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity
import com.torberio.scoop.presentation.coupon.CouponRedemptionDialogFragment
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
 * Redeeming a coupon through CouponRedemptionDialogFragment against the backend stand-in. No screen
 * of the program opens the dialog yet, so it is shown over a screen of this part (the checkout's
 * success screen), as a bottom sheet of any Hilt activity is.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CouponTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own backend, and
     * tearDown closes it.
     */
    private val backend = StubBackend { ProgramStart.start() }

    @After
    fun tearDown() = backend.close()

    /**
     * Signs in first, then hosts, fills and submits the sheet, and returns only once an answer
     * exists and the views have caught up with it.
     */
    private fun redeem(code: String): CouponRedemptionDialogFragment {
        runBlocking { backend.signIn("new@example.com", "password1") }
        val host = Robolectric.buildActivity(CheckoutSuccessActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CheckoutSuccessActivity::class.java)).setup().get()
        val dialog = CouponRedemptionDialogFragment()
        dialog.show(host.supportFragmentManager, "coupon")
        // Runs the pending show transaction on the paused main looper so that requireView finds
        // the sheet's view.
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // Neither the loading view nor the success icon shows before submitting, so any later
        // state comes from this redemption.
        assertFalse(view.findViewById<View>(R.id.loadingView).isShown || view.findViewById<View>(R.id.iv_success_activated).isShown)
        view.findViewById<EditText>(R.id.tie_coupon).setText(code)
        view.findViewById<Button>(R.id.btn_use).performClick()
        // Polls for up to 10 until the view model holds a non-null result. The idle that follows
        // lets its observers update the views.
        ProgramStart.until(10) { dialog.viewModelResult() != null }
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Looks the view model up in the dialog's own store. A null value means no answer has arrived
     * yet.
     */
    private fun CouponRedemptionDialogFragment.viewModelResult(): Any? =
        androidx.lifecycle.ViewModelProvider(this)[com.torberio.scoop.presentation.coupon.CouponRedemptionViewModel::class.java]
            .redemptionResult.value

    @Test
    fun aCorporateCouponIsAcceptedAndItsItemsJoinTheLibrary() {
        val view = redeem("korporat24").requireView()
        assertEquals("Coupon claimed", view.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals(view.context.getString(R.string.activation_coupon_success), view.findViewById<TextView>(R.id.tv_title).text.toString())
        // its button now closes the sheet
        assertEquals(view.context.getString(R.string.oke), view.findViewById<Button>(R.id.btn_use).text.toString())
        // The backend now holds the coupon's items in the buyer's library.
        val owned = runBlocking {
            // Builds the repository directly on the backend's service and database, so the library
            // is read from the backend rather than from the sheet.
            DetailProductRepositoryImpl(backend.service, DatabaseModule.provideItemLibraryDao(backend.database),
                DatabaseModule.provideAccountDao(backend.database)).getOwnedSingles(201).first()
        }
        // The cast fails the test unless the call succeeded. Only the returned item's id is
        // compared with the one asked for.
        assertEquals(201, (owned as ResultState.Success).data!!.body()!!.data!!.id)
    }

    @Test
    fun aWrongCouponShowsTheBackendsError() {
        val view = redeem("NOSUCHCODE").requireView()
        // The backend refuses it with 400; the field shows the answer's status message as its error.
        val field = view.findViewById<TextInputLayout>(R.id.til_coupon)
        // The field must have its error turned on, not only hold a text.
        assertTrue(field.isErrorEnabled)
        assertEquals("Bad Request", field.error.toString())
    }
}
