package com.torberio.scoop.presentation.profile.newsletter

import android.content.Intent
import android.os.Bundle
import com.torberio.scoop.databinding.ActivityNewsLetterSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.holdBackStack

@AndroidEntryPoint
class NewsLetterSuccessActivity : Hilt_NewsLetterSuccessActivity() {
    private val binding by lazy { ActivityNewsLetterSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        holdBackStack()

        binding.btnHomepage.setOnClickListener {
            // Intent.FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
            // HomeActivity, so this screen and the newsletter screen leave the back stack.
            navigate(
                HomeActivity::class,
                flags = intArrayOf(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                )
            )
        }
    }
}
