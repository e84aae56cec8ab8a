// Stand-in for Anko Commons (org.jetbrains.anko, a retired library that no registry serves), written
// for this project's callers: starting an activity with extras, setting an ImageView's image from a
// resource, and running code on the main thread.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity [T] with [params] as its intent extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

/** Write-only: sets the image from a drawable resource id. */
var ImageView.imageResource: Int
    @Deprecated("imageResource can only be set", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("imageResource can only be set")
    set(value) = setImageResource(value)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [f] now when on the main thread, else posts it to the main thread. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() === Looper.getMainLooper()) {
        f()
    } else {
        mainHandler.post { f() }
    }
}
