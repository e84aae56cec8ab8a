/*
 * Extension functions that give Fragments, Activities, Contexts and views shared behaviour: custom
 * toasts, the Play in-app review flow, starting activities by class name, opening system settings
 * and URLs, building chips, radio buttons and checkboxes, reading their checked ids, click guards,
 * and visibility and fade helpers. The toast and review helpers each have a private worker that
 * the Fragment and Activity overloads call with their own context. Error toasts and the browser
 * fallback reuse showCustomToast. Both fade helpers share the view's single ViewPropertyAnimator,
 * so a fade-in clears the listener that a fade-out leaves behind.
 */
@file:JvmName("ViewExtensionKt")

package com.torberio.scoop.presentation.uikit.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment

import com.torberio.scoop.databinding.LayoutCustomToastBinding
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.play.core.review.ReviewManagerFactory

import java.util.Objects

import timber.log.Timber

import unnamed.Analytics
import unnamed.AppStyles
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.StringResources
import com.torberio.scoop.core.extensions.isNullOrZero
import com.torberio.scoop.core.extensions.orZero

/**
 * Builds a Toast from the custom binding and shows it at the bottom, stretched horizontally.
 * fitCenter switches the card to wrap_content and centres the text; otherwise the card fills the
 * width and the text aligns to start. An empty message still returns a Toast, but nothing is
 * inflated, set or shown, so the caller gets an inert object.
 */
private fun customToastLayout(
    context: Context,
    message: String,
    duration: Int,
    yOffset: Int? = null,
    fitCenter: Boolean = false
): Toast {
    val toast = Toast(context)
    if (message.isNotEmpty()) {
        val binding = LayoutCustomToastBinding.inflate(LayoutInflater.from(context))
        binding.tvToastMessage.text = message
        val params = binding.cvToast.layoutParams as ViewGroup.LayoutParams
        params.width = if (fitCenter) ViewGroup.LayoutParams.WRAP_CONTENT
        else ViewGroup.LayoutParams.MATCH_PARENT
        binding.cvToast.layoutParams = params
        binding.tvToastMessage.gravity = if (fitCenter) Gravity.CENTER
        else Gravity.START

        // Without an offset the toast sits 32px above the bottom edge
        toast.setGravity(
            Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
            0,
            if (yOffset.isNullOrZero()) 32 else yOffset.orZero()
        )
        toast.duration = duration
        toast.view = binding.root
        toast.show()
    }
    return toast
}

/**
 * The default yOffset reads the Fragment's resources, so it only works while the Fragment is
 * attached; requireActivity throws otherwise.
 */
fun Fragment.showCustomToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
    yOffset: Int = resources.getDimensionPixelSize(DimenRes.dimen_64dp),
    fitCenter: Boolean = false
): Toast = customToastLayout(requireActivity(), message, duration, yOffset, fitCenter)

fun Activity.showCustomToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT,
    yOffset: Int = resources.getDimensionPixelSize(DimenRes.dimen_64dp),
    fitCenter: Boolean = false
): Toast = customToastLayout(this, message, duration, yOffset, fitCenter)

/**
 * Asks Play for review info asynchronously, then launches the flow on success. The "flow_launched"
 * event is logged as soon as launchReviewFlow is called, not when the flow finishes, so it counts
 * attempts, not shown dialogs. On failure, the exception message is logged, or "unknown" when
 * there is none.
 */
private fun showInAppReview(context: Context, activity: Activity) {
    val manager = ReviewManagerFactory.create(context)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = manager.launchReviewFlow(activity, reviewInfo)
            val sentEvent = bundleOf("status" to "flow_launched")
            Analytics.delegate.logAnalytics(sentEvent, "in_app_review_attempted")

            flow.addOnCompleteListener { }
        } else {
            val error = bundleOf(
                "status" to "request_failed",
                "error_msg" to (task.exception?.message ?: "unknown")
            )
            Analytics.delegate.logAnalytics(error, "in_app_review_error")
        }
    }
}

/**
 * requireContext and requireActivity both throw if the Fragment is not attached when this is
 * called.
 */
fun Fragment.showInAppReviewDialog() = showInAppReview(requireContext(), requireActivity())

fun AppCompatActivity.showInAppReviewDialog() = showInAppReview(this, this)

/**
 * getErrorMessage supplies a pair, and its two parts are joined as "first, second" in a long
 * toast.
 */
infix fun Fragment.showToastErrorMessage(throwable: Throwable) {
    getErrorMessage(throwable) { errorMessage ->
        showCustomToast("${errorMessage.first}, ${errorMessage.second}", Toast.LENGTH_LONG)
    }
}

infix fun Activity.showToastErrorMessage(throwable: Throwable) {
    getErrorMessage(throwable) { errorMessage ->
        showCustomToast("${errorMessage.first}, ${errorMessage.second}", Toast.LENGTH_LONG)
    }
}

// Create function to start activities
fun Fragment.startActivityForResultAnotherModule(
    className: String,
    bundle: Bundle? = null,
    startForResult: ActivityResultLauncher<Intent>
) {
    // Any exception, whether from Class.forName or from launch, is caught and logged under the
    // "Start Activity" tag. The caller gets no return value or result callback for the failure.
    try {
        val intent = Intent(requireContext(), Class.forName(className))
        bundle?.let { intent.putExtras(bundle) }
        // The null argument means no launch options are passed with the intent.
        startForResult.launch(intent, null)
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

// Create function to start activities
fun Activity.startActivityForResultAnotherModule(
    className: String,
    bundle: Bundle? = null,
    startForResult: ActivityResultLauncher<Intent>
) {
    try {
        val intent = Intent(this, Class.forName(className))
        bundle?.let { intent.putExtras(bundle) }
        startForResult.launch(intent, null)
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

// Create function to start activities
fun Fragment.startActivityAnotherModule(
    className: String,
    bundle: Bundle? = null,
) {
    // Extras are copied from the bundle only when one is given, and a null bundle starts the
    // activity with no extras.
    try {
        val intent = Intent(requireContext(), Class.forName(className))
        bundle?.let { intent.putExtras(bundle) }
        startActivity(intent)
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

// Create function to start activities
fun AppCompatActivity.startActivityAnotherModule(
    className: String,
    bundle: Bundle? = null,
) {
    try {
        val intent = Intent(this, Class.forName(className))
        bundle?.let { intent.putExtras(bundle) }
        startActivity(intent)
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

// Create function to start activities
fun Fragment.startActivityAnotherModule(
    className: String,
    extra: (Intent.() -> Unit)? = null
) {
    // Unlike the bundle overload, the caller fills the Intent directly through the receiver
    // lambda, for example with putExtra calls. That lambda runs before startActivity.
    try {
        val intent = Intent(requireActivity(), Class.forName(className))
        extra?.invoke(intent)
        startActivity(intent)
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

// Create function to start activities
fun Fragment.startActivityAnotherModule(className: String) {
    // A call with only className resolves here, because Kotlin prefers the overload that needs no
    // default arguments.
    try {
        startActivity(Intent(requireContext(), Class.forName(className)))
    } catch (e: Exception) {
        Timber.apply {
            tag("Start Activity")
            e(e, "Class not found: $className")
        }
    }
}

/**
 * Density cancels out, so the result is widthPixels divided by that dimension in pixels,
 * truncated. For example, if dimen_170dp resolved to 170dp on a 360dp-wide screen, 360 / 170 =
 * 2.11 gives 2 columns. A screen narrower than one column gives 0.
 */
fun Context.calculateNumberOfGridColumn(): Int {
    val displayMetrics = resources.displayMetrics
    val dpWidth = displayMetrics.widthPixels / displayMetrics.density
    val columnWidth = dpWidth / (resources.getDimension(DimenRes.dimen_170dp) / displayMetrics.density)
    return columnWidth.toInt()
}

fun Context.startAppSystemSettings() {
    // Opens this app's own details page in system settings by building a "package:" URI from
    // packageName.
    val intents = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    // NEW_TASK is needed because the receiver may be a non-Activity Context.
    intents.flags = intents.flags + Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intents)
}

fun Context.startLocationSystemSettings() {
    val intents = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    intents.flags = intents.flags + Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intents)
}

/**
 * Uri.parse rarely returns null, but if it did, requireNonNull would throw a NullPointerException.
 * That exception, and one thrown when no app can handle ACTION_VIEW, both end in the
 * failed_open_browser toast.
 */
infix fun Fragment.startOpenUrlInBrowser(url: String) =
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(url))))
    } catch (e: Exception) {
        showCustomToast(getString(StringResources.failed_open_browser))
    }

infix fun Activity.startOpenUrlInBrowser(url: String) =
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(url))))
    } catch (e: Exception) {
        showCustomToast(getString(StringResources.failed_open_browser))
    }

/**
 * Creates a checkable pill chip with selector colours and adds it to the group. A non-null index
 * inserts it at that child position, and a null index appends it. The listener runs on every
 * click, and the checked state toggles through the chip's own checkable behaviour, not through
 * this code.
 */
fun ChipGroup.addChipChildren(
    id: Int,
    label: String,
    isChecked: Boolean = false,
    index: Int? = null,
    isEnabled: Boolean = true,
    onClickListener: (() -> Unit)? = null
) {
    val chip = Chip(context).apply {
        this.id = id
        text = label
        isClickable = true
        isCheckable = true
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        isCheckedIconVisible = false
        setEnsureMinTouchTargetSize(false)
        shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(40f)
        chipStrokeWidth = 1.5f
        setTextAppearance(AppStyles.Text_Medium_Small)
        setTextColor(ContextCompat.getColorStateList(context, ColorRes.neutral_700))
        chipBackgroundColor = ContextCompat.getColorStateList(context, ColorRes.chip_color_selector)
        chipStrokeColor = ContextCompat.getColorStateList(context, ColorRes.chip_stroke_color_selector)
        setOnClickListener { onClickListener?.invoke() }
    }
    if (index != null) {
        addView(chip, index)
    } else {
        addView(chip)
    }
}

/**
 * Creates a display-only chip that is checked, disabled and not clickable, with no stroke, and
 * always appends it.
 */
fun ChipGroup.addFavoriteCategoryChip(id: Int, label: String) {
    val chip = Chip(context).apply {
        this.id = id
        text = label
        isClickable = false
        isCheckable = false
        isChecked = true
        isEnabled = false
        isCheckedIconVisible = false
        setEnsureMinTouchTargetSize(false)
        shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(18f)
        chipStrokeWidth = 0f
        setTextAppearance(AppStyles.Text_Medium_Small)
        setTextColor(ContextCompat.getColorStateList(context, ColorRes.neutral_500))

        chipBackgroundColor = ContextCompat.getColorStateList(context, ColorRes.neutral_50)
    }
    addView(chip)
}

fun LinearLayout.addRadioButtonChildren(
    id: Int,
    label: String,
    isChecked: Boolean = false,
    index: Int? = null,
    onClick: () -> Unit
) {
    // RTL direction mirrors the layout, so the radio indicator sits on the opposite side from the
    // default.
    val button = RadioButton(context).apply {
        this.id = id
        text = label
        isClickable = true
        this.isChecked = isChecked
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(resources.getDimensionPixelSize(DimenRes.dimen_16dp))
        buttonTintList = ContextCompat.getColorStateList(context, ColorRes.neutral_700)
        setTextColor(ContextCompat.getColor(context, ColorRes.neutral_700))
        // The buttons live in a plain LinearLayout rather than a RadioGroup, so mutual exclusion
        // is done by hand. The caller's onClick runs first, before the other buttons are
        // unchecked, so it can still see the previous selection on sibling buttons. Children that
        // are not RadioButtons, and the clicked button itself, are left untouched.
        setOnClickListener { view ->
            onClick()
            // Keep only the clicked radio button checked
            val clickedId = view.id
            val group = this@addRadioButtonChildren
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is RadioButton && child.id != clickedId) {
                    child.isChecked = false
                }
            }
        }
    }
    if (index != null) addView(button, index) else addView(button)
}

// Extension function to get all selected checked IDs (both RadioButtons and CheckBoxes)
fun LinearLayout.getSelectedCheckedIds(): List<Int> {
    val selectedIds = mutableListOf<Int>()

    // Traverse through all child views in the LinearLayout
    for (i in 0 until this.childCount) {
        val child = getChildAt(i)

        // Check for RadioButton or CheckBox that is checked
        when (child) {
            is RadioButton -> if (child.isChecked) selectedIds.add(child.id)
            is CheckBox -> if (child.isChecked) selectedIds.add(child.id)
        }
    }
    return selectedIds
}

/**
 * Extension function to get all selected RadioButton IDs.
 */
fun LinearLayout.getSelectedRadioButtonIds(): List<Int> {
    val selectedIds = mutableListOf<Int>()

    // Traverse through all child views and find selected RadioButtons
    for (i in 0 until this.childCount) {
        val child = getChildAt(i)
        if (child is RadioButton && child.isChecked) {
            selectedIds.add(child.id)
        }
    }

    return selectedIds
}

/**
 * Same look and RTL layout as addRadioButtonChildren, but it has no index parameter and does not
 * uncheck siblings, so any number of boxes can be checked.
 */
fun LinearLayout.addCheckBoxChild(
    id: Int,
    label: String,
    isChecked: Boolean = false,
    onClick: () -> Unit
) {
    val box = CheckBox(context).apply {
        this.id = id
        text = label
        isClickable = true
        this.isChecked = isChecked
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setPadding(resources.getDimensionPixelSize(DimenRes.dimen_16dp))
        buttonTintList = ContextCompat.getColorStateList(context, ColorRes.neutral_700)
        setTextColor(ContextCompat.getColor(context, ColorRes.neutral_700))
        setOnClickListener { onClick() }
    }
    addView(box)
}

// Extension function to set all checkboxes to unchecked
fun LinearLayout.setAllCheckBoxesUnchecked() {
    // Iterate through all child views
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)

        // Check if the child is a CheckBox
        if (child is CheckBox) {
            child.isChecked = false // Set the checkbox to unchecked
        }
    }
}

// Extension function to set provided IDs as checked
fun LinearLayout.setCheckedItems(checkedIds: List<Int>) {
    // Traverse through all child views in the LinearLayout
    for (i in 0 until this.childCount) {
        // Cast the child as CheckBox
        val checkBox = this.getChildAt(i) as? CheckBox
        // Check if the checkbox's ID is in the checkedIds list
        if (checkBox != null && checkedIds.firstOrNull { it == checkBox.id } != null)
            checkBox.isChecked = true
    }
}

/**
 * Returns checked CheckBox ids in child order, so it is the checkbox counterpart of
 * getSelectedRadioButtonIds.
 */
fun LinearLayout.getSelectedCheckBoxIds(): List<Int> {
    val selectedIds = mutableListOf<Int>()

    // Traverse through all child views
    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)

        // Check if the child is a CheckBox and if it's checked
        if (child is CheckBox && child.isChecked) {
            selectedIds.add(child.id)
        }
    }

    return selectedIds
}

/**
 * The click is wrapped in SafeClickListener with its default settings; the overload below does its
 * own timing instead.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { view -> onSafeClick(view) })
}

/**
 * mLastClickTime is captured by the listener, so each call keeps its own timer. Starting at 0, the
 * first click always passes. With the 1000ms default, a click at t=5000 runs, a click at t=5600 is
 * dropped, and a click at t=6000 runs again.
 */
fun View.setSafeOnClickListener(interval: Long = 1000, onSafeClick: (View) -> Unit) {
    var mLastClickTime: Long = 0
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - mLastClickTime >= interval) {
            mLastClickTime = currentTime
            onSafeClick(view)
        }
    }
}

/**
 * Starts the shimmer when the condition is true and stops it otherwise.
 */
fun ShimmerView.startOrStopShimmer(metCondition: Boolean) {
    if (metCondition) startShimmer() else stopShimmer()
}

// MARK:- extension of simple view's operation
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.setGone() {
    this.visibility = View.GONE
}

fun View.setDisable() {
    this.isEnabled = false
}

fun View.setEnable() {
    this.isEnabled = true
}

/**
 * GONE removes the view from layout, whereas setVisibleOrInvisible keeps its space.
 */
fun View.setVisibleOrGone(metCondition: Boolean) {
    this.visibility = if (metCondition) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(metCondition: Boolean) {
    this.visibility = if (metCondition) View.VISIBLE else View.INVISIBLE
}

/**
 * Alpha is reset to 0 only when the view was hidden, so a view that is already visible fades up
 * from its current alpha. setListener(null) clears the GONE listener that setGoneWithFade leaves
 * on the shared animator; without it, that listener would hide the view again when this fade
 * ended.
 */
fun View.setVisibleWithFade(duration: Long = 200L) {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration).setListener(null)
}

/**
 * Alpha is left at 0 after hiding. Showing the view again with setVisibleWithFade restores it, but
 * setting VISIBLE directly would leave it transparent.
 */
fun View.setGoneWithFade(duration: Long = 200L) {
    if (visibility == View.GONE) return
    animate().alpha(0f).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            this@setGoneWithFade.visibility = View.GONE
        }
    })
}

/**
 * The view scales down to 0.9 for 100ms and back for 100ms, and onClick runs only after both steps
 * end, about 200ms after the tap. The listener is wrapped in SafeClickListener with the given
 * interval.
 */
fun View.setAnimatedSafeOnClickListener(interval: Int = 1000, onClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(interval) { view ->
        // Start animation (scale effect)
        view.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(100)
            .withEndAction {
                // Revert scale after animation
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .withEndAction {
                        onClick(view)
                    }
            }
    })
}

/**
 * Same two-step scale animation as the safe variant, with onClick delayed until it ends, but every
 * tap starts the animation because no SafeClickListener wraps it.
 */
infix fun View.setAnimatedOnClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        // Start animation (scale effect)
        view.animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .setDuration(100)
            .withEndAction {
                // Revert scale after animation
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .withEndAction {
                        onClick(view)
                    }
            }
    }
}
