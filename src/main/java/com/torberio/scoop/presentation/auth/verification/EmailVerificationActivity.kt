/*
 * Shows the email verification screen, where the user can request a link and then wait out a
 * cooldown shown on the send button. A send click, or the NEED_CHECK extra, puts the send button
 * into loading, which also blocks back navigation, and asks the view model for the cooldown. The
 * cooldown state observer then ends loading, sets the button and chance labels, and starts a
 * Countdown when the cooldown is active. Errors arrive on a separate LiveData and are shown as a
 * toast.
 */
package com.torberio.scoop.presentation.auth.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityEmailVerificationBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.Countdown

@AndroidEntryPoint
class EmailVerificationActivity : Hilt_EmailVerificationActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, and every later
     * access returns the same views.
     */
    private val binding by lazy { ActivityEmailVerificationBinding.inflate(layoutInflater) }
    private val viewModel: EmailVerificationViewModel by viewModels()
    /**
     * A missing extra becomes an empty string rather than null, and an empty value triggers the
     * early back press in onCreate.
     */
    private val email by lazy { intent.getStringExtra(EXTRA_EMAIL).orEmpty() }
    /**
     * Kept so that starting a new countdown can cancel the job of the one before it.
     */
    private var countdown: Countdown? = null

    /**
     * While enabled, this callback consumes every back press, so neither the back arrow nor the
     * system back gesture leaves the screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) { // disabled by default
        override fun handleOnBackPressed() {
            // do nothing (block back press)
        }
    }

    /**
     * Button loading and back blocking always switch together, and only the cooldown state
     * observer switches them off again.
     */
    private fun setSendButtonLoading(loading: Boolean) {
        binding.btnSend.setLoading(loading)
        // disable back press while loading
        backPressedCallback.isEnabled = loading
    }

    companion object {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        /**
         * 180 seconds, used here only for the label shown before any cooldown state arrives.
         */
        const val COOLDOWN_SECONDS = 3 * 60L
        @JvmStatic
        fun start(context: Context, email: String,needCheck:Boolean=false) {
            val intent = Intent(context, EmailVerificationActivity::class.java)
                .putExtra(EXTRA_EMAIL, email)
                .putExtra("NEED_CHECK",needCheck)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // register custom back press callback
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // A non-blank message turns the send text cream and shows a toast, while a null or blank
        // message only restores the dark slate text.
        val errorObserver = Observer<String> { message ->
            message?.takeIf { it.isNotBlank() }?.let {
                binding.btnSend.setTextColor(getColor(R.color.cream))
                showCustomToast(it)
            } ?: run {
                binding.btnSend.setTextColor(getColor(R.color.dark_slate))
            }
        }
        // Each emitted state ends loading, unblocks back, and resets the button label and chance
        // text.
        val cooldownStateObserver = Observer<EmailVerificationViewModel.CooldownState> { state ->
            val formattedChance = state.chance
            setSendButtonLoading(false)
            if (state.isActive) {
                binding.btnSend.text =
                    this@EmailVerificationActivity.getString(R.string.email_send_countdown)
            } else {
                binding.btnSend.text = this@EmailVerificationActivity.getString(R.string.send_link)
                // When no cooldown is active, the chance label gets the gradient for "(0/3)" and
                // crimson for any other value.
                if (state.chance == "(0/3)") {
                    binding.tvChance.apply {
                        background =
                            AppCompatResources.getDrawable(
                                this@EmailVerificationActivity,
                                R.drawable.bg_mesh_reverse_gradient
                            )
                    }
                } else {
                    binding.tvChance.setBackgroundColor(getColor(R.color.crimson_red))
                }
            }

            binding.tvChance.text =
                getString(R.string.chance_count, formattedChance)

            // INVISIBLE rather than GONE, so the label keeps its place in the layout.
            binding.tvChance.visibility = if (state.chance == "(0/3)") {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // For example, remainingSeconds 180 updates the label from 180 down, then shows the
            // send_link text once it reaches 0.
            if (state.isActive) {
                lifecycleScope.async {
                    startCountdown(state.remainingSeconds)
                }
            }
        }
        // Observe only once in onCreate
        viewModel.cooldownState.observe(this, cooldownStateObserver)
        viewModel.errorMessage.observe(this, errorObserver)
        binding.apply {
            ivBack.setAnimatedOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // The blocking callback is still disabled here, so this takes the default back
            // handling, and the setup below still runs.
            if (email.isEmpty()){
                onBackPressedDispatcher.onBackPressed()
            }
            tvDesc.text =
                this@EmailVerificationActivity.getString(R.string.verify_email_desc, email)
            btnSend.text =
                this@EmailVerificationActivity.getString(R.string.send_link_countdown, COOLDOWN_SECONDS)
            tvChance.text = getString(R.string.chance_count, "(0/3)")

            btnCheckEmail.apply {
                // Only switches the text color, based on the button's current loading flag.
                setOnLoadingButtonClick {
                    if(!loading){
                        setTextColor(getColor(R.color.cream))
                    }else setTextColor(getColor(R.color.dark_slate))
                }
            }
            // For example, start(context, email, needCheck = true) sets loading and blocks back
            // until the first cooldown state is observed.
            if(intent.getBooleanExtra("NEED_CHECK",false)){
                setSendButtonLoading(true)
                viewModel.viewModelScope.launch {
                    viewModel.fetchAndSetCooldown(email, "(0/3)")
                }
            }
            btnSend.apply {
                setOnLoadingButtonClick {
                    // Same request as the NEED_CHECK path, with back blocked until a state is
                    // posted.
                    setSendButtonLoading(true)
                        viewModel.viewModelScope.launch {
                            viewModel.fetchAndSetCooldown(email, "(0/3)")
                        }
                }
            }
        }
    }

    private fun startCountdown(seconds: Long) {
        // Cancels the old ticker so that two countdowns never write to the label at once.
        countdown?.job?.cancel()
        // ticks once per second until the cooldown is over
        countdown = Countdown(lifecycleScope, seconds, 1L) { secondsRemaining ->
            binding.btnSend.text = if (secondsRemaining > 0) {
                this@EmailVerificationActivity.getString(R.string.send_link_countdown, secondsRemaining)
            } else {
                this@EmailVerificationActivity.getString(R.string.send_link)
            }
        }
        countdown?.start()
    }
}
