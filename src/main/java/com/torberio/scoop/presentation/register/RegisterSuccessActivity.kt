/*
 * Shows the screen reached after a successful registration. It inflates its view binding and calls
 * holdBackStack, and when the login button is pressed it opens LoginActivity through
 * startNewActivityAndClear.
 */
package com.torberio.scoop.presentation.register

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.databinding.ActivityRegisterSuccessBinding
import com.torberio.scoop.presentation.login.LoginActivity
import unnamed.holdBackStack
import unnamed.startNewActivityAndClear
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegisterSuccessActivity : Hilt_RegisterSuccessActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityRegisterSuccessBinding =
            ActivityRegisterSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        holdBackStack()
        // This listener is the only navigation this class sets up.
        binding.btnLogin.setOnClickListener {
            startNewActivityAndClear(LoginActivity::class.java)
        }
    }
}
