/*
 * Gathers View and Context helpers: keyboard control through window insets, Glide loading of local
 * images without a disk cache, debounced text input, looping ViewPager2 auto-scroll, margin edits,
 * toasts, an alert dialog and a bottom sheet, the system write settings check, and the reader
 * toolbar animation. Debounce and auto-scroll keep their state in closures created on each call.
 * Auto-scroll posts all its timers to one main-looper Handler shared by every pager, with each
 * pager used as the token that tells its timers apart.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.databinding.BottomSheetPackageExpiredBinding
import com.torberio.scoop.databinding.DialogCancelDownloadBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *  Function to hide the keyboard from a View
 * @receiver Current (focused) view, the keyboard depending upon.
 */
fun View.hideKeyboard() = ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())

/**
 *  Function to show the keyboard from a View
 * @receiver Current (focused) view, the keyboard depending upon.
 */
fun View.showKeyboard() = ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())

/**
 * Always skips the disk cache for the Uri; imReduceHeight true adds a circle crop and does nothing
 * to the height.
 */
fun ImageView.setLocalImage(bmImg: Uri, imReduceHeight: Boolean = false) {
    if (imReduceHeight) {
        Glide.with(this).load(bmImg).diskCacheStrategy(DiskCacheStrategy.NONE)
            .apply(RequestOptions.circleCropTransform()).into(this)
    } else {
        Glide.with(this).load(bmImg).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(this)
    }
}

/**
 * Each call adds its own listener with its own last text, job and scope. action receives the text
 * only after delayMs passes with no newer distinct text. For example, with delayMs 300, typing "a"
 * at 0 ms and "ab" at 100 ms cancels the first job and calls action("ab") at about 400 ms.
 */
fun EditText.afterTextChangedDebounce(delayMs: Long, action: (text: String?) -> Unit) {
    var pendingJob: Job? = null
    var text: String = emptyString()
    // Main dispatcher, so action runs on the main thread; SupervisorJob keeps one failed job from
    // cancelling the scope for later ones.
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.toString()?.let { newText ->
                // Repeating the current text starts no new timer and keeps the pending one.
                if (text != newText) {
                    pendingJob?.cancel()
                    text = newText
                    pendingJob = coroutineScope.launch {
                        delay(delayMs)
                        // Runs only if no newer text was stored after this job started, even if
                        // the cancel above came too late.
                        if (text == newText) {
                            action(newText)
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * One Handler on the main looper, shared by every pager that calls autoScroll.
 */
private val autoScrollHandler = Handler(Looper.getMainLooper())

/**
 * Moves the pager one page forward each interval, wrapping from the last page to the first. The
 * result is postAtTime's Boolean, or Unit when an exception is caught and logged.
 */
fun ViewPager2.autoScroll(interval: Long = 5000): Any? = try {
    val handlerAutoScroll = autoScrollHandler
    // Ticks are keyed by the pager, so a loop left by an earlier call for it is dropped here.
    handlerAutoScroll.removeCallbacksAndMessages(this)
    // Shared between the page change callback and the scroll runnable
    var scrollState = ViewPager2.SCROLL_STATE_IDLE

    val autoScrollRunnable = object : Runnable {
        override fun run() {
            // A missing adapter or a count of 0 ends the loop, because nothing is reposted.
            val count = adapter?.itemCount ?: return
            if (count > 0) {
                // A tick that lands during a drag or settle skips its move but still reposts, so
                // the loop goes on once the pager is idle again.
                if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    // With 4 items, page 3 goes to 0 and page 1 goes to 2.
                    val next = (currentItem + 1) % count
                    setCurrentItem(next, true)
                }
                // The pager is the token, so removeCallbacksAndMessages on this pager cancels the
                // next tick.
                handlerAutoScroll.postAtTime(this, this@autoScroll, android.os.SystemClock.uptimeMillis() + interval)
            }
        }
    }
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Keeps the state the runnable reads, so moves pause while the user drags or the pager
            // settles.
            scrollState = state
            super.onPageScrollStateChanged(state)
        }
    })
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // v is this pager, so any pending tick is cleared before the loop restarts at once.
            handlerAutoScroll.removeCallbacksAndMessages(v)
            handlerAutoScroll.postAtTime(autoScrollRunnable, v, android.os.SystemClock.uptimeMillis())
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Stops the loop while detached; reattaching starts it again.
            handlerAutoScroll.removeCallbacksAndMessages(v)
        }
    })
    // Posted for the current uptime, so the first tick runs right away, and the first move comes
    // without waiting one interval.
    handlerAutoScroll.postAtTime(autoScrollRunnable, this, android.os.SystemClock.uptimeMillis())
} catch (e: Exception) {
    Timber.tag("autoScroll")
    Timber.e(e)
}

/**
 * Function to set margins on runtime to a View
 * @param left set left margin
 * @param top set top margin
 * @param right set right margin
 * @param bottom set bottom margin
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // The defaults read the current margins, so setMargins(top = 8) changes only the top.
    // Reassigning layoutParams applies the new values to the view.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/**
 * Function to show a toast with the given message
 */
fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // duration is passed straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
    // Toast.LENGTH_LONG.
    Toast.makeText(this, message, duration).show()
}

/**
 * Fills a dialog layout with the title, description and button labels; the labels default to
 * string resources read from this Context. Each button dismisses the dialog and then runs its
 * action if one was given, so a null action only closes the dialog.
 */
fun Context.showAlertDialog(
    title: String,
    description: String,
    textPositive: String = this.getString(R.string.text_ok),
    textNegative: String = this.getString(R.string.text_cancel),
    cancelableOnTouchOutside: Boolean = true,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null
) {
    val binding = DialogCancelDownloadBinding.inflate(LayoutInflater.from(this))

    val dialog = MaterialAlertDialogBuilder(this)
        .setView(binding.root)
        .create()

    // Set window background to transparent
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // Controls only taps outside the dialog; the back key is left at the dialog's default.
    dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside)
    binding.apply {
        tvTitle.text = title
        tvDescription.text = description
        btnNegative.apply {
            text = textNegative
            setOnClickListener {
                dialog.dismiss()
                negativeAction?.invoke()
            }
        }
        btnPositive.apply {
            text = textPositive
            setOnClickListener {
                dialog.dismiss()
                positiveAction?.invoke()
            }
        }
    }

    dialog.show()
}

/**
 * Function to navigate app to system write settings
 */
fun openSystemWritePermissions(context: Context) {
    // The package: Uri opens the write settings screen for this app rather than the general list.
    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
        data = Uri.parse("package:${context.packageName}")
    }.also {
        context.startActivity(it)
    }
}

/**
 * Returns true only when writing is already allowed. Otherwise it opens the settings screen and
 * returns false at once, so the caller must check again after the user comes back.
 */
fun checkSystemWritePermission(context: Context): Boolean {
    Settings.System.canWrite(context).apply {
        if (this) {
            return true
        } else {
            openSystemWritePermissions(context)
        }
    }

    return false
}

fun showPremiumExpiredWhenOpenBook(
    context: Context,
) {
    val inflater = LayoutInflater.from(context)
    val expiredDialog = BottomSheetDialog(context)
    val expiredPopupView = BottomSheetPackageExpiredBinding.inflate(inflater)
    expiredDialog.setContentView(expiredPopupView.root)
    // Back and outside taps do not close the sheet; only the close icon and the continue button
    // do, and both just dismiss it.
    expiredDialog.setCancelable(false)
    expiredDialog.show()
    expiredPopupView.ivClose.setOnClickListener {
        expiredDialog.dismiss()
    }
    expiredPopupView.btnContinue.setOnClickListener {
        expiredDialog.dismiss()
    }
}

fun BottomSheetBehavior<View>.toggleVisibility(onCollapse: (() -> Unit)? = null) {
    // State 3 runs onCollapse and then switches to 4; any other state switches to 3 without a
    // callback.
    if (state == 3) {
        onCollapse?.invoke()
        state = 4
    } else {
        state = 3
    }
}

/**
 * Opening slides the toolbar, its background and the bottom panel back to 0; closing moves the two
 * top views up by their own heights and the panel down by its height, all over 250 ms. Heights are
 * read at call time, so views that are not yet laid out have height 0 and do not move.
 */
fun hideOrShowToolbarReader(
    opening: Boolean = true,
    binding: ActivityReaderBinding
) {
    // Accelerates when opening and decelerates when hiding; the factor 2f steepens both curves.
    val interpolator = if (opening) {
        AccelerateInterpolator(2f)
    } else {
        DecelerateInterpolator(2f)
    }
    binding.composeToolbar
        .animate()
        .translationY(if (opening) 0f else -binding.composeToolbar.height.toFloat())
        .setInterpolator(interpolator)
        .setDuration(250)
        .start()

    binding.composeToolbarReaderBackground
        .animate()
        .translationY(if (opening) 0f else -binding.composeToolbarReaderBackground.height.toFloat())
        .setInterpolator(interpolator)
        .setDuration(250)
        .start()
    binding.cvMenuBottomPanel
        .animate()
        .translationY(if (opening) 0f else binding.cvMenuBottomPanel.height.toFloat())
        .setInterpolator(interpolator)
        .setDuration(250)
        .start()
}
