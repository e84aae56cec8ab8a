/*
 * Shows the request form as a bottom sheet over this activity and ties the activity's end to that
 * sheet: a successful send sets RESULT_OK and dismisses it, and the sheet's destruction finishes
 * the activity.
 */
package com.torberio.scoop.presentation.profile.requestcontent

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torberio.scoop.R
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the request form ([RequestContentDialogFragment]); closes when the form is sent (with
 * RESULT_OK) or dismissed.
 */
@AndroidEntryPoint
class SubmitContentActivity : Hilt_SubmitContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking up the tag first stops a recreated activity from showing a second sheet over the
        // restored one.
        val dialog = supportFragmentManager.findFragmentByTag(TAG) as? RequestContentDialogFragment
            ?: RequestContentDialogFragment().also { it.show(supportFragmentManager, TAG) }
        dialog.setOnSuccessSubmit {
            showCustomToast(getString(R.string.request_success))
            // Set before dismissing, since the dismissal leads to finish() through the observer
            // below.
            setResult(RESULT_OK)
            dialog.dismiss()
        }
        // Config changes are skipped, so rotation recreates the sheet without closing the
        // activity.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations) finish()
        })
    }

    companion object {
        private const val TAG = "SubmitContentDialog"
    }
}
