/*
 * Shows the confirmation screen for a completed purchase, filled from two intent extras that
 * start() writes and the lazy fields read back under the same keys. Both buttons return to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP; the second also adds an extra naming the transaction
 * tab.
 */
package com.torberio.scoop.presentation.checkout.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torberio.scoop.databinding.ActivityCheckoutSuccessBinding
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.getCurrentJakartaDateTime
import unnamed.holdBackStack

@AndroidEntryPoint
class CheckoutSuccessActivity : Hilt_CheckoutSuccessActivity() {

    companion object {
        const val KEY_TRANSACTION_NUMBER = "keyTrxNumber"
        const val KEY_TRANSACTION_DATE = "keyTrxDate"

        @JvmStatic
        fun start(
            context: Context,
            transactionNumber: String,
            transactionDate: String = ""
        ) {
            val starter = Intent(context, CheckoutSuccessActivity::class.java)
                .putExtra(KEY_TRANSACTION_NUMBER, transactionNumber)
                .putExtra(KEY_TRANSACTION_DATE, transactionDate)
            context.startActivity(starter)
        }
    }

    private val transactionNumber: String by lazy {
        // A missing extra becomes an empty string, so the text view is blank rather than null.
        intent.getStringExtra(KEY_TRANSACTION_NUMBER) ?: ""
    }

    private val transactionDate: String by lazy {
        intent.getStringExtra(KEY_TRANSACTION_DATE) ?: ""
    }

    private val binding by lazy {
        ActivityCheckoutSuccessBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        holdBackStack()

        with(binding) {
            tvValueTransactionNumber.text = transactionNumber
            tvValueTransactionDate.text = transactionDate.ifEmpty { getCurrentJakartaDateTime() }

            btnBackHome.setAnimatedOnClickListener {
                startActivity(
                    Intent(
                        this@CheckoutSuccessActivity,
                        MainActivity::class.java
                    ).apply {
                        // If MainActivity is already in the task, the activities above it, this
                        // one included, are closed instead of another copy being stacked on top.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
            }

            btnViewTransaction.setAnimatedOnClickListener {
                startActivity(
                    Intent(
                        this@CheckoutSuccessActivity,
                        MainActivity::class.java
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // Same navigation as the home button, plus a tab extra under KEY_OPEN_TAB
                        // naming the transaction tab.
                        putExtra(ActionConstants.KEY_OPEN_TAB, ActionConstants.TAB_TRANSACTION)
                    }
                )
            }
        }
    }

}
