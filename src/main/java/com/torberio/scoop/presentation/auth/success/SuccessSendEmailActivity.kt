/*
 * Shows a confirmation that an email was sent, using the caller's description or, when it is
 * empty, a stock forgot-password message. The single button just finishes the screen. `start`
 * clears the task, so this screen becomes the task's only activity.
 */
package com.torberio.scoop.presentation.auth.success

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torberio.scoop.databinding.ActiviitySuccessSendEmailBinding
import unnamed.StringResources

class SuccessSendEmailActivity : AppCompatActivity() {
    /**
     * Nullable so that `onDestroy` can drop the view tree. The safe calls in `onCreate` follow
     * from this.
     */
    private var binding: ActiviitySuccessSendEmailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActiviitySuccessSendEmailBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        binding?.btnCheckEmail?.setOnClickListener {
            finish()
        }

        // A missing extra becomes an empty string, which triggers the fallback text below.
        val desc = intent.getStringExtra("desc") ?: ""
        binding?.tvDesc?.text = desc.ifEmpty {
            getString(StringResources.already_send_email_forgot_password)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context, desc: String) {
            val intent = Intent(context, SuccessSendEmailActivity::class.java).putExtra("desc", desc)
            // `CLEAR_TASK` removes the task's earlier activities, so finishing this screen leaves
            // none behind it. `NEW_TASK` also lets a non-activity context start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
