/*
 * Collects credit card and phone details and asks the view model to purchase the amount taken from
 * the PurchaseResponse passed in the intent. The view model reports back only through LiveData
 * observed here: a redirect URL ends the screen with RESULT_OK, while error values become either a
 * blocking dialog or inline field errors. The view model is added as a lifecycle observer and
 * bound to the layout before the views are set up, and initView runs before observeData so the
 * listeners and the initial country code exist before any results arrive.
 */
package com.torberio.scoop.presentation.addCreditCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.application.formatWhitespace
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import com.torberio.scoop.databinding.ActivityAddCreditCardBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.CountryCodePicker

class AddCreditCardActivity : BaseActivity() {
    private val viewModel: AddCreditCardViewModel by lazy { AppDelegate.getAppComponent().addCreditCardViewModel }
    /**
     * The caller must put a PurchaseResponse under "purchase_response"; it is first read when the
     * pay button is tapped or a redirect URL arrives.
     */
    private val purchaseResponse: PurchaseResponse by lazy { intent?.getSerializableExtra("purchase_response") as PurchaseResponse }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        val binding = DataBindingUtil.setContentView<ActivityAddCreditCardBinding>(this, R.layout.activity_add_credit_card)
        // data binding variable id of the view model
        binding.setVariable(16, viewModel)
        binding.lifecycleOwner = this
        AppDelegate.getAppComponent().inject(this)
        initView()
        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbarCC))
        supportActionBar?.run {
            title = getString(R.string.scoop_cc_page_title)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        findViewById<TextInputEditText>(R.id.edit_text_card_number)?.run {
            // Each value handed over is posted with postValue, so the view model receives it
            // asynchronously on the main thread rather than at once.
            formatWhitespace { viewModel.cardNumber.postValue(it) }
        }

        findViewById<CountryCodePicker>(R.id.spinner_country_code)?.run {
            setOnCountryChangeListener {
                // Stores the plus-prefixed code of the newly picked country.
                viewModel.countryCode.value = findViewById<CountryCodePicker>(R.id.spinner_country_code)?.selectedCountryCodeWithPlus
            }
        }

        findViewById<Button>(R.id.button_pay)?.setOnClickListener {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard first; with no focused view the window token is null.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            viewModel.purchase(purchaseResponse.finalAmount?.toDouble() ?: 0.0)
        }

        // Seeds the country code with the picker's initial selection, since the change listener
        // fires only when the user picks another country.
        viewModel.countryCode.value = findViewById<CountryCodePicker>(R.id.spinner_country_code)?.selectedCountryCodeWithPlus
    }

    private fun observeData() {
        viewModel.run {
            // The redirect URL, the view model's veritrans response and the original purchase
            // response are returned together to the caller, and a null URL is sent as "".
            redirectUrl.observe(this@AddCreditCardActivity, {
                val intent = Intent().apply {
                    putExtra("veritrans_response", viewModel.veritransResponse)
                    putExtra("purchase_response", purchaseResponse)
                    putExtra("cc_redirect_url", it ?: "")
                }
                setResult(RESULT_OK, intent)
                finish()
            })

            // A null message is shown as an empty dialog rather than skipped.
            errorMessage.observe(this@AddCreditCardActivity, { showDialog(it ?: "") })

            errorMessageRes.observe(this@AddCreditCardActivity, {
                val message = getString(it ?: 0)
                showDialog(message)
            })

            isValidPhoneNumber.observe(this@AddCreditCardActivity, {
                // Only an explicit false sets the phone error; true or null clears any earlier
                // error.
                if (it == false) {
                    findViewById<TextInputLayout>(R.id.input_layout_phone_number)?.error = getString(R.string.scoop_register_phone_number_length_invalid)
                } else {
                    findViewById<TextInputLayout>(R.id.input_layout_phone_number)?.error = null
                }
            })

            cvvErrorMessage.observe(this@AddCreditCardActivity, {
                findViewById<TextInputLayout>(R.id.input_layout_card_cvv)?.also { textInputLayout ->
                    textInputLayout.error = it?.let { getString(it) }
                    textInputLayout.isErrorEnabled = it != null
                }
            })

            ccErrorMessage.observe(this@AddCreditCardActivity, {
                findViewById<TextInputLayout>(R.id.input_layout_text_card_number)?.also { textInputLayout ->
                    textInputLayout.error = it?.let { getString(it) }
                    textInputLayout.isErrorEnabled = it != null
                }
            })
        }
    }

    /**
     * Not cancelable by back or an outside touch, so the dialog closes only through its close
     * button.
     */
    private fun showDialog(message: String) {
        MaterialDialog.Builder(this)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .content(message)
            .positiveText(getString(R.string.scoop_general_close_text))
            .show()
    }
}
