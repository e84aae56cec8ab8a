/*
 * Started through launch, it reuses the validation layout. It hides the loading view and the retry
 * button and shows the failed illustration and texts. On the back-to-home button, it clears the
 * task's activities and starts MainActivity.
 */
package com.torberio.scoop.presentation.checkout.validation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.databinding.ActivityCheckoutValidationBinding
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import unnamed.DrawableIds
import unnamed.Strings
import unnamed.holdBackStack

/**
 * Shown when a payment could not be validated. It holds the back stack like the other result
 * screens; the only way on is back to home.
 */
class CheckoutFailedActivity : AppCompatActivity() {

    companion object {
        private const val KEY_PURCHASE_STATE = "key_purchase_state"

        @JvmStatic
        fun launch(context: Context, purchaseState: String) {
            context.startActivity(
                Intent(context, CheckoutFailedActivity::class.java)
                    .putExtra(KEY_PURCHASE_STATE, purchaseState)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCheckoutValidationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        holdBackStack()

        with(binding) {
            // Only the back-to-home path is offered, so the shared layout's loading view and retry
            // button are hidden.
            loadingView.setGone()
            btnRetryValidation.setGone()
            ivIllustration.setImageResource(DrawableIds.ic_transaction_failed)
            tvTitle.setText(Strings.text_validation_failed_title)
            tvDesc.setText(Strings.text_validation_failed_description)
            btnBackToHome.setVisible()
            btnBackToHome.setOnClickListener {
                // finishAffinity closes this activity and those below it with the same affinity
                // before MainActivity starts, so Back from MainActivity does not return to the
                // checkout flow.
                finishAffinity()
                startActivity(Intent(this@CheckoutFailedActivity, MainActivity::class.java))
            }
        }
    }
}
