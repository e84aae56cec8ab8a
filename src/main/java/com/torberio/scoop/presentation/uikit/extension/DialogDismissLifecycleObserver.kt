package com.torberio.scoop.presentation.uikit.extension

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Dismisses a dialog that is still showing when the screen that shows it is destroyed, so its
 * window does not outlive the screen.
 */
class DialogDismissLifecycleObserver(private val dialog: Dialog) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        if (dialog.isShowing) dialog.dismiss()
        owner.lifecycle.removeObserver(this)
    }
}
