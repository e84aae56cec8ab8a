/*
 * Confirmation shown after a newsletter subscription; it calls holdBackStack once its layout is
 * set. Its only action starts MainActivity so the user leaves the newsletter flow.
 */
package com.torberio.scoop.presentation.profile.newsletter

import android.content.Intent
import android.os.Bundle
import com.torberio.scoop.databinding.ActivityNewsLetterSuccessBinding
import com.torberio.scoop.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.holdBackStack

@AndroidEntryPoint
class NewsLetterSuccessActivity : Hilt_NewsLetterSuccessActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityNewsLetterSuccessBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        holdBackStack()

        binding.btnHomepage.setOnClickListener {
            // Intent.FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
            // MainActivity, so this screen and the newsletter screen leave the back stack.
            startActivity(
                Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
