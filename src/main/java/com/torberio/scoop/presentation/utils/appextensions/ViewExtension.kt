/*
 * Collects standalone Android UI extension functions: dialogs and bottom sheets, view sizing and
 * margins, image loading, chips, show and hide animations, settings and screen launches, and
 * debounced text input. Among these functions, the only call from one to another is the
 * write-permission check, which opens the settings screen when permission is missing. The only
 * state shared across calls is the main-thread handler behind the pager auto-scroll. It tags each
 * queued tick with its pager, so one pager's loop can be removed without touching the others.
 */
package com.torberio.scoop.presentation.utils.appextensions

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityReaderBinding
import com.torberio.scoop.databinding.BottomSheetPackageExpiredBinding
import com.torberio.scoop.databinding.BottomSheetRationalPermissionBinding
import com.torberio.scoop.databinding.DialogCancelDownloadBinding
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.premium.AllPremiumActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    return Toast.makeText(this, message, duration).show()
}

/**
 * Reuses the cancel-download layout as a generic two-button dialog. Omitted button texts come from
 * string resources. Both buttons dismiss the dialog before running their callback, so a callback
 * that opens another dialog finds this one already closed. Closing by an outside touch or back
 * press runs neither callback.
 */
fun Context.showAlertDialog(
    title: String,
    message: String,
    positiveText: String = getString(R.string.text_ok),
    negativeText: String = getString(R.string.text_cancel),
    canCancelOutside: Boolean = true,
    onPositiveButtonClick: (() -> Unit)? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
) {
    val inflater = LayoutInflater.from(this)
    val binding = DialogCancelDownloadBinding.inflate(inflater)
    val builder = MaterialAlertDialogBuilder(this)
    builder.setView(binding.root)
    val dialog = builder.create()
    // With a transparent window background, only the inflated layout's own background and shape
    // are drawn.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(canCancelOutside)
    binding.tvTitle.text = title
    binding.tvDescription.text = message
    binding.btnNegative.apply {
        text = negativeText
        setOnClickListener {
            dialog.dismiss()
            onNegativeButtonClick?.invoke()
        }
    }
    binding.btnPositive.apply {
        text = positiveText
        setOnClickListener {
            dialog.dismiss()
            onPositiveButtonClick?.invoke()
        }
    }
    dialog.show()
}

/**
 * If ViewCompat finds no insets controller for the view, the ?. skips the call and the function
 * returns null.
 */
fun View.hideKeyboard() = ViewCompat.getWindowInsetsController(this)
    ?.hide(WindowInsetsCompat.Type.ime())

fun View.showKeyboard() = ViewCompat.getWindowInsetsController(this)
    ?.show(WindowInsetsCompat.Type.ime())

/**
 * Converts the width from pixels to dp, then truncates the ratio. For example, 1080 px at density
 * 2.75 is about 392.7 dp, which fits 3 items of 120 dp each. A screen narrower than one item gives
 * 0. An itemWidthDp of 0 gives Infinity, which toInt turns into Int.MAX_VALUE.
 */
fun Context.calculateNumberOfGridColumn(itemWidthDp: Int): Int {
    val displayMetrics = resources.displayMetrics
    val screenWidth = displayMetrics.widthPixels
    val scaleDensity = displayMetrics.density
    val screenWidthDp = screenWidth / scaleDensity
    return (screenWidthDp / itemWidthDp).toInt()
}

/**
 * Each default reads the view's current margin, so only the sides passed in change. The body,
 * however, casts unconditionally and throws when the layout params are not MarginLayoutParams.
 */
fun View.setMargins(
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(left, top, right, bottom)
    // Assigning the params back makes the view request a layout, so the new margins take effect.
    setLayoutParams(layoutParams)
}

/**
 * Disk caching is off, so a local file rewritten under the same Uri is not served from Glide's
 * disk cache.
 */
fun ImageView.setLocalImage(uri: Uri, circleCrop : Boolean = false) {
    val setup = Glide.with(this)
        .load(uri)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
    if (circleCrop){
        setup.apply(RequestOptions.circleCropTransform()).into(this)
    } else {
        setup.into(this)
    }
}

/**
 * The chip keeps the caller's id, so the group's checked-id lookups return that id. Nothing
 * prevents two chips from sharing an id. The state-list colors make checked and unchecked chips
 * look different.
 */
fun ChipGroup.addChipChildren(id: Int, label: String) {
    val filterChipDrawable = Chip(this.context).apply {
        this.id = id
        text = label
        isClickable = true
        isCheckable = true
        isCheckedIconVisible = false
        // withCornerSize takes an absolute size in pixels, so 24 is not scaled by screen density.
        shapeAppearanceModel = ShapeAppearanceModel()
            .withCornerSize(24f)
        chipStrokeWidth = 1.5f
        setTextAppearance(R.style.ChipTextStyleAppearance)

        chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.chip_background_selector)
        chipStrokeColor = ContextCompat.getColorStateList(context, R.color.chip_stroke_selector)
    }
    this.addView(filterChipDrawable)
}

/**
 * One main-looper handler is shared by every pager that uses autoScroll. Each pager's posts use
 * that pager as the token.
 */
private val autoScrollHandler = android.os.Handler(android.os.Looper.getMainLooper())

/**
 * Starts a tick that selects the next page every interval milliseconds, wrapping by item count.
 * With 3 items the selections run 0, 1, 2, 0. The tick reposts itself even while the adapter is
 * empty or missing, so it keeps polling until pages exist. Exceptions thrown during setup are
 * logged at debug level and not rethrown.
 */
fun ViewPager2.autoScroll(interval: Long = 5000L) = try {
    val handler = autoScrollHandler
    // Ticks are keyed by the pager, so a loop left by an earlier call for it is dropped here.
    handler.removeCallbacksAndMessages(this@autoScroll)
    // Shared with the page callback so manual swipes continue from the selected page
    var scrollPosition = 0
    val update = object: Runnable {
        override fun run() {
            val totalItem = this@autoScroll.adapter?.itemCount ?: 0
            if (totalItem > 0) {
                // Selects the current index, then increments it. For example, scrollPosition 5
                // with 3 items selects page 2. The resulting onPageSelected then sets
                // scrollPosition to 3.
                this@autoScroll.setCurrentItem(scrollPosition++ % totalItem, true)
            }
            // Posting with the pager as token is what lets removeCallbacksAndMessages(pager)
            // cancel the loop.
            handler.postAtTime(this, this@autoScroll, android.os.SystemClock.uptimeMillis() + interval)
        }
    }

    this@autoScroll.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            scrollPosition = position + 1
        }
    })

    // v is the pager itself, so these calls use the same token as update. Detaching stops the
    // loop. Reattaching clears any pending tick before starting one at once, so only one tick is
    // queued for the pager.
    this@autoScroll.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            handler.removeCallbacksAndMessages(v)
            handler.postAtTime(update, v, android.os.SystemClock.uptimeMillis())
        }

        override fun onViewDetachedFromWindow(v: View) {
            handler.removeCallbacksAndMessages(v)
        }
    })

    // The first tick runs right away with scrollPosition 0, so the pager jumps to the first page
    // at once.
    handler.postAtTime(update, this@autoScroll, android.os.SystemClock.uptimeMillis())
} catch (e: Exception) {
    Timber.tag("autoScroll").d(e)
}

/**
 * Over 250 ms, hiding slides the toolbar up by its height and the bottom panel down by its height.
 * Showing moves both back to offset 0. The action bar is shown or hidden only in the end action,
 * after the toolbar finishes moving. A view with height 0 does not move when hidden.
 */
fun hideOrShowToolbarReader(
    actionBar: ActionBar,
    toolbar: Toolbar,
    isVisible: Boolean = true,
    binding: ActivityReaderBinding,
) {
    val interpolator = if (isVisible) AccelerateInterpolator(2F) else DecelerateInterpolator(2F)

    toolbar.animate()
        .translationY(if (isVisible) 0F else -toolbar.height.toFloat())
        .setInterpolator(interpolator)
        .setDuration(250L)
        .withEndAction {
            if (isVisible) {
                actionBar.show()
            } else {
                actionBar.hide()
            }
        }
        .start()
    binding.cvMenuBottomPanel.animate()
        .translationY(if (!isVisible) binding.cvMenuBottomPanel.height.toFloat() else 0F)
        .setInterpolator(interpolator)
        .setDuration(250L)
        .start()
}

/**
 * Open Setting launches this app's details screen but does not close the sheet. Only Cancel or an
 * ordinary dismiss closes it. Launch errors are printed, not rethrown.
 */
fun Context.showRationalForPermission() {
    val inflate = LayoutInflater.from(this@showRationalForPermission)
    val dialog = BottomSheetDialog(this@showRationalForPermission)
    val binding = BottomSheetRationalPermissionBinding.inflate(inflate)
    dialog.setContentView(binding.root)
    binding.tvOpenSetting.setOnClickListener {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    binding.tvCancel.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * setCancelable(false) means back press and outside touches leave the sheet open, so only the
 * close icon or Continue closes it.
 */
fun Context.showPremiumExpiredWhenOpenBook() {
    val inflate = LayoutInflater.from(this)
    val dialog = BottomSheetDialog(this)
    val binding = BottomSheetPackageExpiredBinding.inflate(inflate)
    dialog.setContentView(binding.root)
    dialog.setCancelable(false)
    dialog.show()
    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    binding.btnContinue.setOnClickListener {
        startActivity(Intent(this, AllPremiumActivity::class.java))
        dialog.dismiss()
    }
}

/**
 * Returns true only when the app can already write system settings. Otherwise it sends the user to
 * the settings screen and returns false, so the caller has to check again later.
 */
fun Context.checkSystemWritePermission(): Boolean {
    return if (Settings.System.canWrite(this)) {
        true
    } else {
        openSystemWritePermissions()
        false
    }
}

fun Context.openSystemWritePermissions() {
    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
    // The package: URI points the screen at this app's own entry.
    intent.data = Uri.parse("package:$packageName")
    startActivity(intent)
}

/**
 * Each new text cancels any pending job and schedules input after delayMillis, on the main
 * dispatcher. With a 300 ms delay, typing a and then ab 100 ms later delivers only ab, at about
 * 400 ms. A change that leaves the text identical is ignored.
 */
fun EditText.afterTextChangedDebounce(delayMillis: Long, input: (String) -> Unit) {
    var lastInput = emptyString()
    var job: Job? = null

    val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            editable?.toString()?.let { text ->
                if (lastInput == text) return
                job?.cancel()
                lastInput = text
                job = uiScope.launch {
                    delay(delayMillis)
                    // Drops the call if newer text has been recorded since this job started
                    // waiting.
                    if (lastInput == text) {
                        input(text)
                    }
                }
            }
        }
    })
}

fun Context.requiredLoginActivity(currentClass : String = "DefaultClass") {
    val i = Intent(this, LoginActivity::class.java)
    i.putExtra("key_intent_login_previous_page", currentClass)
    startActivity(i)
}

/**
 * From expanded, onDismiss runs and the sheet collapses. Any other state, including half-expanded
 * or hidden, expands the sheet without calling onDismiss.
 */
fun BottomSheetBehavior<View>.toggleVisibility(onDismiss: (() -> Unit)? = null) {
    state = if (state == BottomSheetBehavior.STATE_EXPANDED) {
        onDismiss?.invoke()
        BottomSheetBehavior.STATE_COLLAPSED
    } else {
        BottomSheetBehavior.STATE_EXPANDED
    }
}

fun View.setVisibleWithFade() {
    // Only a hidden view is reset to alpha 0, so a visible view does not flash before fading in.
    if (this.visibility != View.VISIBLE) {
        this.alpha = 0f
        this.visibility = View.VISIBLE
    }
    this.animate()
        .alpha(1f)
        .setDuration(200L)
        .setListener(null)
}

/**
 * A view that is already GONE returns early. An INVISIBLE view still fades and ends GONE.
 */
fun View.setGoneWithFade() {
    if (this.visibility == View.GONE) return

    this.animate()
        .alpha(0f)
        .setDuration(200L)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                this@setGoneWithFade.visibility = View.GONE
            }
        })
}
