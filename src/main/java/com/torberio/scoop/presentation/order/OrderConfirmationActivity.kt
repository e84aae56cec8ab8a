/*
 * Shows an order summary built from a PurchaseResponse passed in the launching intent, lets the
 * user apply a promo code, then hands the response back to the caller as an OK result. loadViews
 * fills the screen in one of two ways: for the points gateway it formats amounts as points and
 * hides the promo field, otherwise it shows "Rp" amounts and accepts a code. The Continue button
 * reads lastStatus to decide what to do. NO_STATUS asks the presenter to redeem the code, and its
 * onRedeemSuccess or onRedeemFailed callback sets VALID or INVALID and re-enables the button. A
 * successful redeem replaces the response and runs loadViews again.
 */
package com.torberio.scoop.presentation.order

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.afterTextChanged
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.implementation.ConfirmImpl
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.data.Formatter
import com.torberio.scoop.view.ConfirmView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class OrderConfirmationActivity : BaseActivity(), ConfirmView {

  private val presenter by lazy { ConfirmImpl(this, CORService.getInstance()) }
  private val firebaseAnalyticsManager by lazy { FirebaseAnalyticsManager() }
  private val discountAdapter by lazy { DiscountAdapter() }
  /**
   * Set from the intent in onCreate and replaced by the server's response on each successful
   * redeem; confirm returns whichever value is current.
   */
  private var purchaseResponse: PurchaseResponse? = null
  /**
   * Result of the last redeem attempt for the text now in the promo field; any edit to that text
   * resets it to NO_STATUS.
   */
  private var lastStatus = NO_STATUS
  /**
   * Undo step set by redeem that puts back the first order line's earlier discount code;
   * onRedeemFailed runs it once and clears it.
   */
  private var restoreDiscountCode: (() -> Unit)? = null

  private val redeemSuccessMessage: Spannable
    get() = SpannableString("Redeem success").apply {
      val color = Color.parseColor("#2B7239")
      // End index 14 is the length of "Redeem success", so the span colours the whole text;
      // changing the text means changing this index too.
      setSpan(ForegroundColorSpan(color), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_confirm)

    val toolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayShowHomeEnabled(true)
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(true)
      title = getString(R.string.scoop_confirm_order_title)
    }

    // The launching intent must carry this extra, because the non-null cast throws if the value is
    // missing.
    purchaseResponse = intent?.getSerializableExtra("order_detail_response") as PurchaseResponse

    loadViews()
  }

  /**
   * Runs again after a successful redeem, so each step sets visibility and text outright rather
   * than relying on earlier state.
   */
  private fun loadViews() {
    val orderLineNames = buildString {
      // Names are joined with a bare comma: lines "A" and "B" give "A,B", and a null name adds an
      // empty entry.
      purchaseResponse?.orderLines?.joinToString(",") { it.name.orEmpty() }?.let { append(it) }
    }

    findViewById<TextView>(R.id.txt_scoop_id)?.text = TokenManager.getInstance().email
    findViewById<TextView>(R.id.txt_item_name)?.text = orderLineNames
    findViewById<TextView>(R.id.txt_payment_method)?.text = purchaseResponse?.paymentGatewayName.orEmpty()

    if (!purchaseResponse?.discountDetails.isNullOrEmpty()) {
      findViewById<View>(R.id.view_separator)?.visibility = View.VISIBLE
      findViewById<TextView>(R.id.txt_promo_used_label)?.visibility = View.VISIBLE
      findViewById<RecyclerView>(R.id.rv_promo_used)?.visibility = View.VISIBLE

      with(discountAdapter) { discounts = purchaseResponse?.discountDetails.orEmpty() }
      findViewById<RecyclerView>(R.id.rv_promo_used)?.apply {
        visibility = View.VISIBLE
        setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this@OrderConfirmationActivity, RecyclerView.VERTICAL, false)
        adapter = discountAdapter
      }
    }

    // Points orders show every amount through the points string and hide the promo input. With the
    // field hidden and empty, Continue confirms directly.
    if (purchaseResponse?.paymentGatewayId == PaymentGateways.POINTS.id) {
      (purchaseResponse?.totalAmount ?: "0").let {
        Formatter.formatCurrency(it)
      }.let { formatedTotalAmount ->
        (purchaseResponse?.finalAmount ?: "0").let {
          Formatter.formatCurrency(it)
        }.let { formatedFinalAmount ->
          (purchaseResponse?.discountSummary?.totalAmount ?: "0").let {
            Formatter.formatCurrency(it)
          }.let { formatedTotalDiscount ->

            findViewById<TextView>(R.id.txt_scoop_points_label)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_scoop_points)?.visibility = View.VISIBLE
            findViewById<TextInputLayout>(R.id.input_layout_promo_code)?.visibility = View.GONE
            findViewById<TextInputEditText>(R.id.input_promo_code)?.visibility = View.GONE

            findViewById<TextView>(R.id.txt_scoop_points_label)?.text = purchaseResponse?.paymentGatewayName
            // The user's point balance uses the same string resource as the order amounts.
            findViewById<TextView>(R.id.txt_scoop_points)?.text = getString(
                R.string.scoop_confirm_order_points,
                tokenManager.userPoints.toString()
            )
            findViewById<TextView>(R.id.txt_item_price)?.text = getString(
                R.string.scoop_confirm_order_points,
                formatedTotalAmount
            )
            findViewById<TextView>(R.id.txt_discount)?.text = getString(
                R.string.scoop_confirm_order_points,
                formatedTotalDiscount
            )
            findViewById<TextView>(R.id.txt_total_price)?.text = getString(
                R.string.scoop_confirm_order_points,
                formatedFinalAmount
            )
          }
        }
      }
    } else {
      // Non-points orders show amounts with the "Rp" prefix, again defaulting missing values to
      // "0".
      findViewById<TextView>(R.id.txt_item_price)?.text = Formatter.currencyFromString(
          CURRENCY_IDR,
          purchaseResponse?.totalAmount ?: "0"
      )
      findViewById<TextView>(R.id.txt_discount)?.text = Formatter.currencyFromString(
          CURRENCY_IDR,
          purchaseResponse?.discountSummary?.totalAmount ?: "0"
      )
      findViewById<TextView>(R.id.txt_total_price)?.text = Formatter.currencyFromString(
          CURRENCY_IDR,
          purchaseResponse?.finalAmount ?: "0"
      )

      // Editing the code clears the status, so the next Continue redeems the new text instead of
      // reusing an earlier result.
      findViewById<TextInputEditText>(R.id.input_promo_code)?.afterTextChanged {
        lastStatus = NO_STATUS
      }
    }

    findViewById<Button>(R.id.btn_continue)?.setOnClickListener {
      // Disabled to block repeat taps while a redeem or dialog is pending; the redeem callbacks
      // and the dialog's cancel button enable it again.
      it.isEnabled = false
      if (findViewById<TextInputEditText>(R.id.input_promo_code)?.text.toString()
          .isNotEmpty()
      ) {
        when (lastStatus) {
          VALID -> confirm()
          // A failed code already shown to the user: the dialog lets them continue without the
          // discount or cancel and edit the code.
          INVALID -> MaterialDialog.Builder(this)
              .cancelable(false)
              .canceledOnTouchOutside(false)
              .content(getString(R.string.scoop_promo_code_dialog_message))
              .positiveText(getString(R.string.scoop_general_continue))
              .onPositive { _, _ ->
                confirm()
              }
              .negativeText(getString(R.string.scoop_general_cancel_text))
              .onNegative { dialog, _ ->
                dialog.cancel()
                findViewById<Button>(R.id.btn_continue)?.isEnabled = true
              }.show()
          // The button stays disabled until onRedeemSuccess or onRedeemFailed runs.
          NO_STATUS -> redeem(promoCode = findViewById<TextInputEditText>(R.id.input_promo_code)?.text.toString())
        }
      } else {
        confirm()
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Returns the current response under "order_detail_confirm", so after a successful redeem the
   * caller receives the discounted amounts.
   */
  private fun confirm() = Intent().run {
    putExtra("order_detail_confirm", purchaseResponse)
    setResult(Activity.RESULT_OK, this)
    finish()
  }

  private fun redeem(promoCode: String) {
    // Only the first order line carries the promo code; with no lines, nothing is set and no undo
    // step is stored.
    val orderLines = purchaseResponse?.orderLines.orEmpty()
    orderLines.firstOrNull()?.let { line ->
      val previousCode = line.discountCode
      restoreDiscountCode = { line.discountCode = previousCode }
      line.discountCode = promoCode
    }
    // Missing extras give a token id of 0 and a checkout page of 2; the trailing 0 applies only
    // when there is no intent at all.
    presenter.redeemPromoCode(
      intent?.getIntExtra("cc_token_id", 0) ?: 0,
      intent?.getIntExtra("checkout_page", 2) ?: 0,
      purchaseResponse?.paymentGatewayId ?: 0,
      orderLines.toMutableList()
    )
  }

  override fun onRedeemSuccess(purchaseResponse: PurchaseResponse) {
    this.purchaseResponse = purchaseResponse
    firebaseAnalyticsManager.sendCouponDetail(
      true,
      findViewById<TextInputEditText>(R.id.input_promo_code)?.text.toString(),
      this.purchaseResponse?.orderNumber.toString()
    )
    findViewById<Button>(R.id.btn_continue)?.isEnabled = true
    // The success text is shown in the layout's error slot and coloured green by its span.
    findViewById<TextInputLayout>(R.id.input_layout_promo_code)?.apply {
      isErrorEnabled = false
      error = redeemSuccessMessage
    }
    // Removing the key listener locks the field after success, so the text cannot change and the
    // status stays VALID.
    findViewById<TextInputEditText>(R.id.input_promo_code)?.keyListener = null
    lastStatus = VALID
    // Re-renders with the new amounts and discount list from the redeemed response.
    loadViews()
  }

  override fun onRedeemFailed(message: String) {
    // Puts back the first line's earlier code so the rejected code is not left on the order lines
    // that confirm returns.
    restoreDiscountCode?.invoke()
    restoreDiscountCode = null
    firebaseAnalyticsManager.sendCouponDetail(
      false,
      findViewById<TextInputEditText>(R.id.input_promo_code)?.text.toString(),
      purchaseResponse?.orderNumber.toString()
    )
    findViewById<Button>(R.id.btn_continue)?.isEnabled = true
    findViewById<TextInputLayout>(R.id.input_layout_promo_code)?.isErrorEnabled = true
    findViewById<TextInputLayout>(R.id.input_layout_promo_code)?.error = message
    // The next Continue shows the confirmation dialog instead of retrying, unless the user edits
    // the code first.
    lastStatus = INVALID
  }

  companion object {
    /**
     * Values for lastStatus; only the equality checks in the Continue handler read them.
     */
    private const val INVALID = 2
    private const val VALID = 1
    private const val NO_STATUS = 0
    private const val CURRENCY_IDR = "Rp"
  }
}
