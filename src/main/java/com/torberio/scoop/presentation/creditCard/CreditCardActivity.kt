/*
 * Lists the user's saved card tokens and, depending on the "open_for_purchase" extra, either asks
 * for a CVV and starts a purchase with the tapped card or confirms and deletes it. The view model
 * drives the rest through LiveData watched in observeData. New token lists refill the adapter. A
 * redirect URL finishes the activity with RESULT_OK and the purchase data. Error messages dismiss
 * the shared loading dialog and show a message. onCreate hands isOpenForPurchase to the view model
 * before binding the layout that reads it.
 */
package com.torberio.scoop.presentation.creditCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.BR
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.buildLoadingDialog
import com.torberio.scoop.application.showDialog
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.data.remote.model.payment.Token
import com.torberio.scoop.databinding.ActivityCreditCard2Binding
import com.torberio.scoop.util.DialogLayoutUtil
import com.torberio.scoop.util.RecyclerViewDecorator

class CreditCardActivity : BaseActivity() {

    /**
     * The cast throws if the extra is missing or of another type. It is lazy, so it is read on
     * first use, and the same object is put back into every result intent.
     */
    val purchaseResponse: PurchaseResponse by lazy { intent?.getSerializableExtra("purchase_response") as PurchaseResponse }
    val viewModel: CreditCardViewModel by lazy { AppDelegate.getAppComponent().creditCardViewModel }
    /**
     * Id of the card chosen for purchase. It is set just before the purchase call and returned as
     * cc_token_id, or 0 when null, once a redirect URL arrives.
     */
    var token: Int? = null
    private val savedCreditCardAdapter: CreditCardAdapter =
        CreditCardAdapter { token ->
            if (isOpenForPurchase) {
                val dialogLayoutUtil = DialogLayoutUtil()
                cvvDialog =
                    MaterialDialog.Builder(this).canceledOnTouchOutside(false).customView(
                        dialogLayoutUtil.getInputCVVLayout(
                            token.maskedCardNumber,
                            token.expirationDate,
                            object : DialogLayoutUtil.OnPurchaseListener {
                                override fun onButtonPayClicked(cvv: String) {
                                    cvvDialog?.apply { if (this.isShowing) cancel() }
                                    // Stored before calling purchase so the redirectUrl observer
                                    // can put the chosen card's id in the result.
                                    this@CreditCardActivity.token = token.id
                                    // A null finalAmount is sent as 0.0.
                                    viewModel.purchase(
                                        cvv,
                                        token.token,
                                        purchaseResponse.finalAmount?.toDouble() ?: 0.0
                                    )
                                }

                                override fun onCancelClicked() {
                                    cvvDialog?.apply { if (this.isShowing) cancel() }
                                }

                            }
                        ), false
                    ).show()

            } else {
                val dialogLayoutUtil = DialogLayoutUtil()
                deleteDialog =
                    MaterialDialog.Builder(this).canceledOnTouchOutside(false).customView(
                        dialogLayoutUtil.getDeleteConfirmationDialog(
                            token.maskedCardNumber,
                            token.expirationDate,
                            token.cardLogo,
                            object : DialogLayoutUtil.DialogDeleteListener {
                                override fun onButtonDeleteClicked() {

                                    deleteDialog?.apply { if (this.isShowing) cancel() }
                                    // A second, non-cancelable confirmation, so only its buttons
                                    // can close it.
                                    MaterialDialog.Builder(this@CreditCardActivity)
                                        .canceledOnTouchOutside(false)
                                        .cancelable(false).title(R.string.delete_card)
                                        .content(R.string.message_confirmation_delete_token)
                                        .positiveText(R.string.delete).negativeText(R.string.cancel)
                                        .onPositive { dialog, _ ->
                                            dialog.dismiss()
                                            loadingDialog?.show()
                                            // Deletion is keyed by maskedCreditCard, not id. Its
                                            // outcome comes back through errorMessage, where a
                                            // blank message means success and also dismisses the
                                            // loading dialog shown above.
                                            viewModel.deleteCreditCard(token.maskedCreditCard)
                                        }.show()

                                }

                                override fun onCancelClicked() {
                                    deleteDialog?.apply { if (this.isShowing) cancel() }
                                }

                            }
                        ), false
                    ).show()
            }
        }

    /**
     * Defaults to false when the extra is absent, which selects the delete flow.
     */
    private val isOpenForPurchase: Boolean by lazy {
        intent?.getBooleanExtra(
            "open_for_purchase",
            false
        ) ?: false
    }

    var deleteDialog: MaterialDialog? = null
    var cvvDialog: MaterialDialog? = null
    var loadingDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDelegate.getAppComponent().inject(this)
        // Registers the view model for lifecycle callbacks. The delete-success dialog also calls
        // its onCreate directly.
        lifecycle.addObserver(viewModel)
        viewModel.isOpenForPurchase.value = isOpenForPurchase

        val dataBinding: ActivityCreditCard2Binding =
            DataBindingUtil.setContentView(this, R.layout.activity_credit_card_2)
        dataBinding.setVariable(BR.viewModel, viewModel)
        dataBinding.setVariable(BR.errorDrawable, R.drawable.ic_empty_credit_card)
        dataBinding.setVariable(BR.errorMessage, getString(R.string.empty_credit_card_message))
        dataBinding.lifecycleOwner = this

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            title =
                if (isOpenForPurchase) getString(R.string.card_list) else getString(R.string.payment_card)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        loadingDialog = buildLoadingDialog()

        findViewById<RecyclerView>(R.id.rv_credit_card)?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(
                this@CreditCardActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            addItemDecoration(RecyclerViewDecorator(verticalSpaceHeight = 16))
            adapter = savedCreditCardAdapter
        }

        findViewById<TextView>(R.id.tv_add_credit_card)?.apply {
            setOnClickListener {
                val intent = Intent()
                intent.putExtra("purchase_response", purchaseResponse)
                // Returns the custom result code 101, not RESULT_OK, with the purchase response,
                // so the caller can tell "add a card" apart from a completed card selection.
                setResult(101, intent)
                finish()
            }
        }

        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()
        }
        // Home triggers onBackPressed but still falls through to the superclass, whose return
        // value is used.
        return super.onOptionsItemSelected(item)
    }

    private fun observeData() {
        // A null token list clears the adapter instead of leaving stale rows.
        viewModel.tokens.observe(this, androidx.lifecycle.Observer { tokens ->
            savedCreditCardAdapter.setCreditCardList(tokens ?: listOf())
        })
        // Any emitted URL, even null (sent as ""), finishes the activity with the veritrans
        // response, purchase response and chosen token id.
        viewModel.redirectUrl.observe(this, androidx.lifecycle.Observer { url ->
            val intent = Intent()
            intent.putExtra("veritrans_response", viewModel.veritransResponse)
            intent.putExtra("purchase_response", purchaseResponse)
            intent.putExtra("cc_token_id", token ?: 0)
            intent.putExtra("cc_redirect_url", url ?: "")
            setResult(Activity.RESULT_OK, intent)
            finish()
        })
        viewModel.errorMessage.observe(this, androidx.lifecycle.Observer { errorMessage ->
            loadingDialog?.dismiss()
            // a blank (non-null) message signals that the card was deleted
            if (errorMessage?.isBlank() == true)
                // Success path. Dismissing this dialog re-runs the view model's onCreate. A null
                // message instead falls back to the no-connection text.
                MaterialDialog.Builder(this).canceledOnTouchOutside(false).cancelable(false)
                    .content(R.string.message_success_delete_token).positiveText(R.string.ok)
                    .dismissListener { viewModel.onCreate() }.show()
            else showDialog(message = errorMessage ?: getString(R.string.scoop_dialog_no_connection))
        })
        // A null resource id falls back to the no-connection string.
        viewModel.errorMessageRes.observe(this, androidx.lifecycle.Observer { errorMessageRes ->
            loadingDialog?.dismiss()
            showDialog(
                message = getString(errorMessageRes ?: R.string.scoop_dialog_no_connection)
            )
        })
    }

}
