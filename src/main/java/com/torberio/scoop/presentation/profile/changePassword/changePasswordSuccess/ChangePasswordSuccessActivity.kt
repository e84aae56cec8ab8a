/*
 * Shows the screen that confirms a password change. Back presses do nothing here, so the user can
 * only leave through the button, which logs out and opens the sign-in screen.
 */
package com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.ActivityChangePasswordSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.presentation.login.LoginActivity
import unnamed.startNewActivityAndClear

@AndroidEntryPoint
class ChangePasswordSuccessActivity : Hilt_ChangePasswordSuccessActivity() {
    @Inject
    lateinit var userPreferences: UserPreferences

    val binding by lazy { ActivityChangePasswordSuccessBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The empty callback takes every back press, so the user cannot return to the
        // change-password screens.
        onBackPressedDispatcher.addCallback(this) {
        }
        // The session ends with the old password; the sign-in screen opens on a cleared task.
        binding.btnBackToLogin.setOnClickListener {
            lifecycleScope.launch { userPreferences.logout() }
            startNewActivityAndClear(LoginActivity::class.java)
        }
    }
}
