/*
 * Inflates a screen from its view binding and opens LoginActivity when its login button is tapped.
 */
package com.torberio.scoop.presentation.email

import android.os.Bundle
import com.torberio.scoop.databinding.ActivityEmailSentSuccessBinding
import com.torberio.scoop.presentation.login.LoginActivity
import unnamed.startNewActivityAndClear
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailSentSuccessActivity : Hilt_EmailSentSuccessActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays local because nothing outside onCreate touches the views.
        val binding = ActivityEmailSentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener {
            startNewActivityAndClear(LoginActivity::class.java)
        }

    }
}
