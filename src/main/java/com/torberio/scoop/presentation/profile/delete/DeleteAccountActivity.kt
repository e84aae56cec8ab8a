/*
 * Shows the delete-account confirmation. Deletion is requested only when the agreement checkbox is
 * ticked, through ChangeProfileViewModel.deleteAccount with the device ids, and the screen closes
 * when the view model posts its navigation event. Back and cancel finish without deleting.
 */
package com.torberio.scoop.presentation.profile.delete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityDeleteAccountBinding
import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import unnamed.getDeviceIds

@AndroidEntryPoint
class DeleteAccountActivity : Hilt_DeleteAccountActivity() {
    /**
     * Set to null in onDestroy, so binding may only be read between onCreate and onDestroy or it
     * throws.
     */
    private var _binding: ActivityDeleteAccountBinding? = null
    private val binding get() = _binding!!
    /**
     * viewModels() scopes the view model to this activity, so a running deletion and its event
     * outlive a configuration change.
     */
    private val viewModel: ChangeProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            tvTitlePage.setAnimatedOnClickListener {// Toolbar back arrow
                finish()
            }
            btnDelete.setAnimatedOnClickListener {
                // Checked here as well as through btnDelete.isEnabled, because the button's
                // starting enabled state comes from the layout.
                if (checkbox.isChecked){
                    // trigger deletion via ViewModel
                    viewModel.deleteAccount(DeleteAccountBody(getDeviceIds(this@DeleteAccountActivity)))
                }else{
                    Toast.makeText(this@DeleteAccountActivity,
                        this@DeleteAccountActivity.getString(R.string.you_must_agree_to_the),
                        Toast.LENGTH_SHORT).show()
                }


            }
            btnCancel.setAnimatedOnClickListener {
                finish()
            }
            checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
                btnDelete.isEnabled = isChecked
            }
            // Tapping the text toggles the checkbox, which runs the listener above and updates
            // btnDelete.
            tvTextAgree.setOnClickListener { checkbox.isChecked = !checkbox.isChecked }
            // Finishes only when getContentIfNotHandled hands back content, so the activity closes
            // once per posted event.
            viewModel.navigationEvents.observe(this@DeleteAccountActivity) { event ->
                event.getContentIfNotHandled()?.let {
                    finish()
                }
            }

        }



    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, DeleteAccountActivity::class.java)
            )
        }
    }
}
