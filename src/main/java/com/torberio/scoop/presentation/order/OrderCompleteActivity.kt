/*
 * Shows the payment instructions after an order is placed, using a PurchaseResponse and an
 * OrderCompleteResponse taken from the starting intent. onCreate sets up the toolbar and the
 * success text, then picks one of two layouts by gateway id. The GOPAY branch shows a QR code and
 * a button that opens its deep link. Every other id fills in the virtual account number and an
 * expandable list of steps for each channel. Tapping img_copy copies the payment code to the
 * clipboard, and both responses are read lazily from the extras on first use.
 */
package com.torberio.scoop.presentation.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.data.remote.model.payment.OrderCompleteResponse
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.util.PaymentGateways
import com.torberio.scoop.util.image.GlideImageLoader

class OrderCompleteActivity : BaseActivity() {

    /**
     * This is read on first use. The cast is to a non-null type, so the intent must carry this
     * extra before any member that touches it runs.
     */
    private val purchaseResponse by lazy { intent?.getSerializableExtra("purchase_response") as PurchaseResponse }

    /**
     * This uses the same lazy read for the parcelable extra, which holds the payment code and the
     * QR data.
     */
    private val orderCompleteResponse by lazy { intent?.getParcelableExtra<OrderCompleteResponse>("order_complete_response") as OrderCompleteResponse }

    /**
     * This depends on purchaseResponse, so it is first resolved inside onCreate when the success
     * text is built. GOPAY gets the 15-minute string, and every other gateway gets the 24-hour
     * one.
     */
    private val maxTime by lazy { if(isGopay()) getString(R.string.scoop_payment_time_15_minutes) else getString(R.string.scoop_payment_time_24_hours) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_complete)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.scoop_bank_transfer_title)
        }

        findViewById<ImageView>(R.id.img_copy)?.apply {
            setOnClickListener {
                copyToClipboard()
            }
        }

        findViewById<TextView>(R.id.txt_order_complete)?.apply {
            // A null gateway name falls back to an empty string, so no format argument is null.
            text = getString(R.string.scoop_payment_bank_transfer_success, purchaseResponse.paymentGatewayName?: "", maxTime)
        }

        // Only one branch runs, and each hides or fills in the views for its own payment type.
        if (isGopay()) {
            showGopayInstruction()
        } else {
            showVAInstructions()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the back key rather than navigating to a parent
                // screen.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun isGopay(): Boolean {
        return purchaseResponse.paymentGatewayId == PaymentGateways.GOPAY.id
    }

    private fun showGopayInstruction() {
        // Hides the virtual account views and the step list, so only the QR layout and the open
        // button remain visible.
        findViewById<LinearLayout>(R.id.layout_va_number)?.apply {
            visibility = View.GONE
        }
        findViewById<ConstraintLayout>(R.id.layout_gopay)?.apply {
            visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.txt_order_how_to_pay_description)?.apply {
            visibility = View.GONE
        }
        findViewById<ExpandableListView>(R.id.expandable_list_view_purchasing)?.apply {
            visibility = View.GONE
        }
        findViewById<Button>(R.id.button_open_gojek)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // A null deep link becomes an empty URI. finish() then removes this screen after
                // the hand-off, so pressing back does not return here.
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(orderCompleteResponse.gopayQRCodeDeepLinkURL?: "")
                })
                finish()
            }
        }

        // The QR image is loaded from gopayQRCodeURL, or from an empty string when that URL is
        // absent.
        GlideImageLoader().load(this, findViewById(R.id.image_view_qr_code), orderCompleteResponse.gopayQRCodeURL ?: "")
    }

    private fun showVAInstructions() {
        findViewById<TextView>(R.id.txt_va_number)?.apply {
            text = (orderCompleteResponse.paymentCode ?: "")
        }

        // These are the shared section titles for BCA, Mandiri and BNI. The array must hold at
        // least three entries, because those branches read indices 0 to 2.
        val payAtATM = resources.getStringArray(R.array.scoop_bank_transfer_payment_method).toList()
        val header = ArrayList<String>()
        val details = HashMap<String, List<String>>()

        // Steps are keyed by header text, so the titles within one array must differ, or a later
        // list overwrites an earlier one. Permata uses its own header array and reads indices 0 to
        // 3. An id that matches no branch leaves both collections empty.
        with(purchaseResponse.paymentGatewayId) {
            when (this) {
                PaymentGateways.VA_PERMATA.id -> {
                    header.addAll(resources.getStringArray(R.array.scoop_permata_payment_method).toList())
                    details[header[0]] = resources.getStringArray(R.array.scoop_atm_permata_step).toList()
                    details[header[1]] = resources.getStringArray(R.array.scoop_atm_prima_step).toList()
                    details[header[2]] = resources.getStringArray(R.array.scoop_atm_bersama_step).toList()
                    details[header[3]] = resources.getStringArray(R.array.scoop_atm_alto_step).toList()
                }
                PaymentGateways.VA_BCA.id -> {
                    header.addAll(payAtATM)
                    details[header[0]] = resources.getStringArray(R.array.scoop_atm_bca_step).toList()
                    details[header[1]] = resources.getStringArray(R.array.scoop_internet_banking_bca_step).toList()
                    details[header[2]] = resources.getStringArray(R.array.scoop_mobile_banking_bca_step).toList()
                }
                PaymentGateways.VA_MANDIRI.id -> {
                    header.addAll(payAtATM)
                    details[header[0]] = resources.getStringArray(R.array.scoop_atm_mandiri_step).toList()
                    details[header[1]] = resources.getStringArray(R.array.scoop_internet_banking_mandiri_step).toList()
                    details[header[2]] = resources.getStringArray(R.array.scoop_mobile_banking_mandiri_step).toList()
                }
                PaymentGateways.VA_BNI.id -> {
                    header.addAll(payAtATM)
                    details[header[0]] = resources.getStringArray(R.array.scoop_atm_bni_step).toList()
                    details[header[1]] = resources.getStringArray(R.array.scoop_internet_banking_bni_step).toList()
                    details[header[2]] = resources.getStringArray(R.array.scoop_mobile_banking_bni_step).toList()
                }
            }
        }

        // set up listview adapter
        val listAdapter = ExpandableListAdapter(header, details)
        // The adapter is set even when header and details are empty.
        findViewById<ExpandableListView>(R.id.expandable_list_view_purchasing)?.apply {
            setAdapter(listAdapter)
        }
    }

    private fun copyToClipboard() {
        // Copy pending transaction code to clipboard
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label: CharSequence = getString(R.string.scoop_item_pending_transaction_payment_code)
        // The copied text is the same paymentCode shown in txt_va_number, or empty when it is
        // absent. The string resource only labels the clip.
        val clip = ClipData.newPlainText(label, orderCompleteResponse.paymentCode ?: "")
        clipboard.setPrimaryClip(clip)

        // Show message
        Toast.makeText(this, R.string.scoop_item_pending_transaction_copy_clipboard_message, Toast.LENGTH_SHORT).show()
    }
}
