/*
 * Extension functions on Activity: a short Snackbar message, and hiding or showing the system
 * bars. Both bar helpers branch on API level, using the window's insets controller on Android R
 * and later and decor view systemUiVisibility flags before it.
 */
package com.torberio.scoop.presentation.telnetroReader.data.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import com.torberio.scoop.R
import com.google.android.material.snackbar.Snackbar

fun Activity.showMessage(message: String, rootView: View) =
    Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).setAnchorView(rootView).show()

fun Activity.hideSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // With no insets controller the bars stay visible and the navigation bar color is left
        // untouched.
        window.insetsController?.also { controller ->
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.navigationBarColor = getColor(R.color.black_trans25)
            controller.hide(WindowInsets.Type.systemBars())
        }
    } else {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}


fun Activity.showSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Content keeps drawing behind the bars, so showing them does not shrink the layout to
        // fit.
        window.setDecorFitsSystemWindows(false)
        window.insetsController?.also { controller ->
            controller.show(WindowInsets.Type.systemBars())
        }
    } else
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
}
