/*
 * Screen for subscribing an email address to the newsletter or cancelling that subscription. Every
 * edit of the email field re-runs updateSubscribeButtonState, which sets the button's enabled
 * state, colour, label and the field error. A tap builds a request from the subscribed flag and
 * passes it to the view model. A later message emission either finishes the unsubscribe flow on
 * this screen or opens the success screen.
 */
package com.torberio.scoop.presentation.profile.newsletter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityNewsLetterBinding
import com.torberio.scoop.presentation.profile.newsletter.viewModel.NewsLetterViewModel
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.utils.appextensions.isValidEmail
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class NewsLetterActivity : Hilt_NewsLetterActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, NewsLetterActivity::class.java)
            context.startActivity(intent)
        }
    }
    private val binding by lazy { ActivityNewsLetterBinding.inflate(layoutInflater) }
    private val viewModel: NewsLetterViewModel by viewModels()
    /**
     * Selects the request type, the button label and what a message emission means, so it must
     * match the server-side state.
     */
    private var subscribed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_back)
            title = ""
        }

        observe()

        // The button is evaluated only after the first edit; until then it keeps the state set in
        // the layout.
        binding.tieEmail.doAfterTextChanged {
            updateSubscribeButtonState()
        }

        binding.apply {
            // Subscribing sends the trimmed email with status 1; unsubscribing sends an empty
            // email with status 0.
            btnSubscription.setOnClickListener { _ ->
                val body = if (subscribed){
                    ScoopSubscribeNewsLetterRequest(email = "", status = 0)
                }else{
                    ScoopSubscribeNewsLetterRequest(email = tieEmail.text?.trim().toString(), status = 1)
                }
                viewModel.subscribe(body)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar arrow goes through the back dispatcher, then the call still falls
            // through to super.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observe() {
        // The loading overlay follows status: true shows it, false hides it.
        viewModel.status.observe(this) { isLoading ->
            binding.viewLoading.root.isVisible = isLoading
        }
        viewModel.success.observe(this) {
        }
        viewModel.error.observe(this) {
        }
        // Any message, whatever its text, counts as success of the last request.
        viewModel.message.observe(this) { message ->
            if (subscribed){
                showCustomToast(getString(R.string.title_unsubscription_success))
                subscribed = false
                // Clearing the text also fires doAfterTextChanged; the explicit update that
                // follows only repeats that evaluation.
                clearEmailTextField()
                updateSubscribeButtonState()
                return@observe
            }
            // The success screen is pushed on top; this activity is not finished.
            startActivity(Intent(this@NewsLetterActivity, NewsLetterSuccessActivity::class.java))
        }
    }

    private fun clearEmailTextField() {
        binding.tieEmail.text?.clear()
    }

    private fun updateSubscribeButtonState(){
        val isValid = binding.tieEmail.text?.trim()?.toString()?.isValidEmail() == true || subscribed
        val isEnabled = isValid
        binding.btnSubscription.isEnabled = isEnabled
        binding.btnSubscription.setBackgroundColor(ContextCompat.getColor(this,
            (if (isEnabled) R.color.primary else R.color.grey_1)
        ))
        // The error appears only for invalid non-blank input: "abc" shows it, while an empty or
        // all-space field shows none.
        binding.tilEmail.error = if(!isValid && binding.tieEmail.text?.trim()?.isNotEmpty() == true ) getString(R.string.error_email) else null
        binding.btnSubscription.text = if(subscribed) getString(R.string.label_button_unsubscription) else getString(R.string.label_button_subscribe)
    }
}
