/*
 * Shows the notification screen: its layout binding is inflated lazily the first time onCreate
 * reads it and is then set as the content view.
 */
package com.torberio.scoop.presentation.notification

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.databinding.ActivityNotificationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity() {

    private val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
