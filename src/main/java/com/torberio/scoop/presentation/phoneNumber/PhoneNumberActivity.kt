/*
 * Lets the user change their phone number. The screen binds its layout to the shared profile view
 * model, sends the submit click and the chosen country's dialling code into that model, and turns
 * the model's loading, success and error LiveData into dialogs. onCreate injects and sets up the
 * binding and lifecycle observer before initView and observeData run, so the model already exists
 * when listeners and observers attach. A success dialog closes the screen once confirmed, while
 * error dialogs leave it open for another try.
 */
package com.torberio.scoop.presentation.phoneNumber

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.databinding.ActivityPhoneNumberBinding
import com.torberio.scoop.presentation.profile.ProfileViewModel
import com.rilixtech.CountryCodePicker
import android.widget.Button

class PhoneNumberActivity : BaseActivity() {

    /**
     * Taken from the app component on first access, which happens in onCreate when the binding
     * variable is set.
     */
    private val viewModel: ProfileViewModel by lazy {
        AppDelegate.getAppComponent().profileViewModel
    }

    /**
     * One progress dialog is built once and reused every time loading toggles; it cannot be
     * cancelled or closed by an outside touch, so it stays up until isLoading turns off.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(this)
                .cancelable(false)
                .content(getString(R.string.scoop_general_please_wait))
                .canceledOnTouchOutside(false)
                .progress(true, 0)
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppDelegate.getAppComponent().inject(this)

        val binding = DataBindingUtil
                .setContentView<ActivityPhoneNumberBinding>(this, R.layout.activity_phone_number)
        binding.setVariable(16, viewModel)
        // The lifecycle owner lets LiveData bound in the layout refresh itself, and registering
        // the model as an observer passes it this screen's lifecycle events.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        initView()
        observeData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home arrow closes the screen, and the item still goes on to the
            // superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            title = getString(R.string.scoop_profile_edit_phone_number_title)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The lookup allows null, so a layout without this button simply gets no submit action.
        findViewById<Button?>(R.id.button_submit)?.apply {
            setOnClickListener { viewModel.updatePhoneNumber() }
        }

        findViewById<CountryCodePicker>(R.id.spinner_country_code)?.apply {
            // The code is stored with a leading plus sign: a phone code of 44 becomes "+44", and a
            // null country becomes just "+".
            setOnCountryChangeListener(CountryCodePicker.OnCountryChangeListener {
                viewModel.countryCode.postValue("+${it?.phoneCode.orEmpty()}")
            })
        }

        // Seeds countryCode with the picker's current selection, so the model has a value before
        // the user ever changes country.
        viewModel.countryCode.postValue(findViewById<CountryCodePicker?>(R.id.spinner_country_code)?.selectedCountryCodeWithPlus)
    }

    private fun observeData() {
        viewModel.isLoading.observe(this) {
            // Only true shows the progress dialog; false or null hides it.
            if (it == true) loadingDialog.show() else loadingDialog.dismiss()
        }
        // successMessage carries a string resource id. Confirming the dialog dismisses it and
        // finishes the screen.
        viewModel.successMessage.observe(this) {
            MaterialDialog.Builder(this)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .content(getString(it ?: 0))
                    .positiveText(getString(R.string.scoop_general_ok_text))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .show()
        }

        // errorMessage carries ready text and errorMessageRes a resource id, and both open the
        // same close-only dialog.
        viewModel.errorMessage.observe(this) { showDialog(it ?: "") }

        viewModel.errorMessageRes.observe(this) { showDialog(getString(it ?: 0)) }
    }

    /**
     * Has no button callback, so closing the dialog leaves the user on this screen.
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
