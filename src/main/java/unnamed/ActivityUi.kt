/*
 * Extension helpers that set window flags, system-bar styling and back handling on activities,
 * start activities, and show error or confirmation bottom sheets. Every bottom-sheet function
 * follows the same order: return early if the host is going away, build a BottomSheetDialog with
 * content from a view binding chosen by the flags, register a DialogLifecycleObserver for that
 * dialog on the host lifecycle, then show it. The button listeners call dismiss() themselves, so
 * callers only pass the actions to run.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torberio.scoop.databinding.BottomSheetErrorBinding
import com.torberio.scoop.databinding.BottomSheetErrorDeauthBinding
import com.torberio.scoop.databinding.BottomSheetErrorNoConnectionBinding
import com.torberio.scoop.databinding.BottomSheetErrorWithActionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torberio.scoop.presentation.uikit.extension.DialogDismissLifecycleObserver as DialogLifecycleObserver

/**
 * FLAG_SECURE keeps this window's content out of screenshots and non-secure displays. It covers
 * only the activity window, because dialogs create their own windows.
 */
fun Activity.applySecureScreen() {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Passing true makes the callbacks fire for fragments in child fragment managers too, so nested
 * dialog fragments are also reached.
 */
fun FragmentActivity.applySecureScreenToDialogs() {
    supportFragmentManager.registerFragmentLifecycleCallbacks(DialogWindowFlagCallbacks(), true)
}

fun Activity.hideSystemUI() {
    // NOTE: insetsController is available on API 30+, do not use this way on older versions
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // If the controller is null, the safe call skips the whole block, including the navigation
        // bar colour.
        window.insetsController?.apply {
            // As IMMERSIVE_STICKY below: a swipe shows the bars briefly.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.navigationBarColor = getColor(R.color.transparent_navy_blue)
            this.hide(WindowInsets.Type.systemBars())
        }
    } else {
        // The LAYOUT_* flags draw content behind the bars, so the content does not jump when the
        // bars hide or reappear.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN)
        // On this branch a translucent navigation bar replaces the navigationBarColor that the API
        // 30+ branch sets.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

fun AppCompatActivity.holdBackStack() {
    // The callback is tied to this activity's lifecycle and consumes every back press while it is
    // enabled. A callback added later still runs first, because the dispatcher tries the most
    // recently added callback first.
    onBackPressedDispatcher.addCallback(this) {
        // NOTE: Do not do anything
    }
}

/**
 * The safe cast turns this into a no-op for a null receiver or a non-ComponentActivity. Dark
 * styles give light bar icons over fully transparent bars.
 */
fun Activity?.setDarkEdgeToEdge() {
    (this as? ComponentActivity)?.enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.dark(
            Color.TRANSPARENT
        ),
        navigationBarStyle = SystemBarStyle.dark(
            Color.TRANSPARENT
        )
    )
}

/**
 * light() takes a scrim and a dark-theme scrim. Both are transparent, so the bars stay transparent
 * in either theme, with dark icons.
 */
fun Activity?.setLightEdgeToEdge() {
    (this as? ComponentActivity)?.enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.light(
            Color.TRANSPARENT, Color.TRANSPARENT
        ),
        navigationBarStyle = SystemBarStyle.light(
            Color.TRANSPARENT, Color.TRANSPARENT
        )
    )
}

fun <A : Activity> Activity.startNewActivityAndClear(c: Class<A>) {
    Intent(this, c).apply {
        // NEW_TASK plus CLEAR_TASK empties the current task first, so c becomes its only activity
        // and back cannot return here.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(this)
    }
}

/**
 * requireActivity() throws if the fragment is not attached. The returned intent has already been
 * launched, so changing it afterwards has no effect on the started activity.
 */
fun <A : Activity> Fragment.startNewFragment(c: Class<A>, clearTask: Boolean = false): Intent {
    val intent = Intent(requireActivity(), c)
    if (clearTask) {
        intent.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
    startActivity(intent)
    return intent
}

fun AppCompatActivity.showDeauthorizeBottomSheet(
    title: String,
    description: String,
    inflater: LayoutInflater,
    rightText: String = getString(R.string.text_continue),
    leftText: String = getString(R.string.text_cancel),
    rightAction: () -> Unit,
    leftAction: () -> Unit
) {
    // Showing a dialog on a finishing or destroyed activity's window can fail, so nothing is built
    // in that case.
    if (isDestroyed || isFinishing) return

    val dialog = BottomSheetDialog(this).apply {
        setCancelable(true)
        setContentView(BottomSheetErrorDeauthBinding.inflate(inflater).apply {
            tvErrorTitle.text = title
            tvErrorDescription.text = description
            btnRightAction.text = rightText
            btnLeftAction.text = leftText

            // Here the action runs before dismiss(); the general error sheet's action button does
            // the reverse.
            btnRightAction.setOnClickListener {
                rightAction.invoke()
                dismiss()
            }

            btnLeftAction.setOnClickListener {
                leftAction.invoke()
                dismiss()
            }
        }.root)
    }
    lifecycle.addObserver(DialogLifecycleObserver(dialog))

    dialog.show()
}

fun AppCompatActivity.showGeneralErrorBottomSheet(
    title: String,
    description: String = emptyString(),
    inflater: LayoutInflater,
    showNoConnection: Boolean = false,
    showWithAction: Boolean = false,
    action: (() -> Unit)? = null,
    actionText: String? = getString(R.string.text_retry),
    cancelable: Boolean = true,
    cancelAction: (() -> Unit)? = null,
    colorRes: Int = R.color.red,
    dismissAction: (() -> Unit)? = null
) {
    if (isDestroyed || isFinishing) return

    val dialog = BottomSheetDialog(this).apply {
        setCancelable(cancelable)
        // The cancel listener fires only on back or outside-tap cancel, and only when cancelable
        // is true. The dismiss listener fires on every close, so a cancel can run both
        // cancelAction and dismissAction.
        setOnCancelListener { cancelAction?.invoke() }
        setOnDismissListener { dismissAction?.invoke() }

        // showNoConnection takes priority over showWithAction, and that layout uses none of title,
        // description or action.
        if (showNoConnection) {
            setContentView(BottomSheetErrorNoConnectionBinding.inflate(inflater).root)
        } else {
            if (showWithAction) {
                setContentView(BottomSheetErrorWithActionBinding.inflate(inflater).apply {
                    tvErrorTitle.text = title
                    tvErrorDescription.text = description
                    btnAction.text = actionText
                    btnAction.setOnClickListener {
                        dismiss()
                        action?.invoke()
                    }
                }.root)
            } else {
                setContentView(BottomSheetErrorBinding.inflate(inflater).apply {
                    tvErrorTitle.text = title
                    // Only the plain layout gets the title colour. colorRes must be a colour
                    // resource id, or getColor throws.
                    tvErrorTitle.setTextColor(getColor(colorRes))
                    tvErrorDescription.text = description
                }.root)
            }
        }
    }
    lifecycle.addObserver(DialogLifecycleObserver(dialog))

    dialog.show()
}

fun Fragment.showGeneralErrorBottomSheet(
    title: String,
    description: String = emptyString(),
    inflater: LayoutInflater,
    showNoConnection: Boolean = false,
    showWithAction: Boolean = false,
    action: (() -> Unit)? = null,
    cancelable: Boolean = true,
    cancelAction: (() -> Unit)? = null
) {
    // This Fragment variant offers no dismissAction, action text or title colour. It checks
    // fragment state instead, and requireContext() still throws if the fragment is not attached.
    if (isDetached || isRemoving) return

    val dialog = BottomSheetDialog(requireContext()).apply {
        setCancelable(cancelable)
        setOnCancelListener { cancelAction?.invoke() }

        if (showNoConnection) {
            setContentView(BottomSheetErrorNoConnectionBinding.inflate(inflater).root)
        } else {
            if (showWithAction) {
                setContentView(BottomSheetErrorWithActionBinding.inflate(inflater).apply {
                    tvErrorTitle.text = title
                    tvErrorDescription.text = description
                    btnAction.setOnClickListener {
                        dismiss()
                        action?.invoke()
                    }
                }.root)
            } else {
                setContentView(BottomSheetErrorBinding.inflate(inflater).apply {
                    tvErrorTitle.text = title
                    tvErrorDescription.text = description
                }.root)
            }
        }
    }
    lifecycle.addObserver(DialogLifecycleObserver(dialog))

    dialog.show()
}
