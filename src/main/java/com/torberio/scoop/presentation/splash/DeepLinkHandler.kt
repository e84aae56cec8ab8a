package com.torberio.scoop.presentation.splash

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts a screen from the splash. With clearTask the started screen becomes the only one of a
 * new task, so Back leaves the app instead of returning to the splash.
 */
object DeepLinkHandler {

    fun navigateWithBackStack(
        targetActivity: Class<out Activity>,
        context: Context,
        extras: Intent.() -> Unit = {},
        clearTask: Boolean = false
    ) {
        val intent = Intent(context, targetActivity).apply(extras)
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }
}
