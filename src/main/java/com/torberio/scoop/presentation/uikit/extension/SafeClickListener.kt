/*
 * Drops clicks that arrive within defaultInterval milliseconds of the last accepted click,
 * measured on the elapsed-realtime clock, and passes only accepted clicks to onSafeCLick.
 */
package com.torberio.scoop.presentation.uikit.extension

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // With the default 1000, a click at 1500 after one accepted at 1000 is ignored and does
        // not reset the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
