/*
 * Shows the pending-payment screen that ends checkout; holdBackStack runs once the layout is set,
 * and the home button is the way back to MainActivity.
 */
package com.torberio.scoop.presentation.checkout.pending

import android.content.Intent
import android.os.Bundle
import com.torberio.scoop.databinding.ActivityCheckoutPendingBinding
import com.torberio.scoop.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.holdBackStack

@AndroidEntryPoint
class CheckoutPendingActivity : Hilt_CheckoutPendingActivity() {

    private val binding by lazy {
        ActivityCheckoutPendingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        holdBackStack()

        binding.btnBackToHome.setOnClickListener {
            // Finishing this screen and the activities below it with the same affinity first keeps
            // the checkout screens from staying behind the new MainActivity.
            finishAffinity()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }
}
