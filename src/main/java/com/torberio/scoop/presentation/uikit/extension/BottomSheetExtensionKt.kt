/*
 * Extension helpers that show bottom-sheet dialogs from fragments and activities. The error sheet
 * is a plain BottomSheetDialog built from view bindings and shown at once. The information,
 * vertical information, network and retry sheets are DialogFragments, created inside a
 * main-dispatcher coroutine on the lifecycle scope. Each helper first calls hideDialog, which
 * dismisses and removes any fragment under the same tag in a new transaction, then shows the new
 * dialog through that transaction. If show throws, the dialog text appears as a toast instead.
 * setupState only stores a show listener, so its styling runs later, while the dialog is shown.
 */
@file:JvmName("BottomSheetExtensionKt")

package com.torberio.scoop.presentation.uikit.extension

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.BottomSheetErrorBinding
import com.torberio.scoop.databinding.BottomSheetErrorWithActionBinding
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationBottomSheetDialog
import com.torberio.scoop.presentation.uikit.bottomsheet.InformationVerticalBottomSheetDialog
import com.torberio.scoop.presentation.uikit.bottomsheet.NetworkConnectionBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.DrawableIds
import unnamed.StringResources
import unnamed.ViewIdResources

// Styles the bottom sheet and applies the requested behavior once the dialog is shown.
private fun applySetupState(sheetHeight: Boolean, behaviorState: Int, setSoftInputMode: Boolean, cancelAble: Boolean, dialog: BottomSheetDialog, it: DialogInterface) {
    // The listener receives a DialogInterface; through setupState it is the receiver dialog
    // itself, so this cast holds.
    it as BottomSheetDialog
    // If the container with this id is not found, all styling and behavior changes are skipped,
    // but soft input mode and cancelability below are still applied.
    val bottomSheet =
        it.findViewById<ViewGroup>(ViewIdResources.design_bottom_sheet)
    bottomSheet?.setBackgroundResource(DrawableIds.top_rounded_background)

    bottomSheet?.let { sheet ->
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.isDraggable = true

        // Full-screen mode sets the peek height to the whole display height in pixels and the
        // layout height to MATCH_PARENT, so even the collapsed state shows the entire sheet;
        // requestLayout makes the changed params take effect.
        if (sheetHeight) {
            behavior.peekHeight = sheet.resources.displayMetrics.heightPixels
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.requestLayout()
        }

        // Once the sheet reaches STATE_HIDDEN, the dialog is dismissed so its window and dim do
        // not stay on screen without a visible sheet.
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // behaviorState is expected to be a BottomSheetBehavior STATE_ constant, e.g.
        // STATE_EXPANDED to open the sheet fully.
        behavior.state = behaviorState
    }

    // ADJUST_RESIZE shrinks the window above the soft keyboard so input fields in the sheet stay
    // visible.
    if (setSoftInputMode)
        it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    it.setCancelable(cancelAble)
}

/**
 * Reads the system Resources rather than a Context, so it reports the default display's height.
 */
private val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Returns an uncommitted transaction from the child fragment manager; the caller passes it to
 * DialogFragment.show(transaction, tag), which commits the removal and the add together. The cast
 * throws if the tag belongs to a fragment that is not a DialogFragment.
 */
fun Fragment.hideDialog(strTag: String): FragmentTransaction {
    val ft = childFragmentManager.beginTransaction()
    val prev = childFragmentManager.findFragmentByTag(strTag)
    if (prev != null) {
        (prev as DialogFragment).dismissAllowingStateLoss()
        ft.remove(prev)
    }
    return ft
}

/**
 * Must be called before show, since it only registers an OnShowListener; this replaces any show
 * listener set earlier. isRequireFullScreen maps to the full-height branch. Returns the receiver
 * so calls can be chained.
 */
fun BottomSheetDialog.setupState(
    behaviorState: Int,
    cancelAble: Boolean,
    setSoftInputMode: Boolean = false,
    isRequireFullScreen: Boolean = false
): Dialog {
    setOnShowListener { applySetupState(isRequireFullScreen, behaviorState, setSoftInputMode, cancelAble, this, it) }
    return this
}

fun Fragment.showGeneralErrorBottomSheet(
    title: String,
    description: String = "",
    layoutInflater: LayoutInflater,
    isErrorWithAction: Boolean = false,
    errorAction: (() -> Unit)? = null,
    isCancelable: Boolean = true,
    onCancelAction: (() -> Unit)? = null,
) {
    // Skips showing for a fragment that is detached or being removed; past this check,
    // requireContext is expected to succeed.
    if (!isDetached && !isRemoving) {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setCancelable(isCancelable)
        // Runs only on a cancel, such as back press or an outside tap while cancelable, not when
        // the action button dismisses the dialog.
        dialog.setOnCancelListener {
            onCancelAction?.invoke()
        }
        // Only the with-action layout has a button. Its click dismisses the sheet first, then runs
        // errorAction.
        when (isErrorWithAction) {
            true -> {
                val binding = BottomSheetErrorWithActionBinding.inflate(layoutInflater)
                dialog.setContentView(binding.root)

                binding.tvErrorTitle.text = title
                binding.tvErrorDescription.text = description

                binding.btnAction.setOnClickListener {
                    dialog.dismiss()
                    errorAction?.invoke()
                }
            }
            false -> {
                val binding = BottomSheetErrorBinding.inflate(layoutInflater)
                dialog.setContentView(binding.root)

                binding.tvErrorTitle.text = title
                binding.tvErrorDescription.text = description
            }
        }
        // The observer is added before show so it is registered for the whole time the dialog is
        // visible.
        lifecycle.addObserver(DialogDismissLifecycleObserver(dialog))
        dialog.show()
    }
}

fun AppCompatActivity.showInformationDialog(
    title: String,
    description: CharSequence,
    leftButtonText: String? = null,
    rightButtonText: String? = null,
    leftButtonClicked: (() -> Unit)? = null,
    rightButtonClicked: (() -> Unit)? = null,
    onDismissDialog: (() -> Unit)? = null,
    isJustifiedMode: Boolean = false,
    illustration: Int? = null
): Job {
    // The returned Job lets callers cancel before the dialog appears; lifecycleScope also cancels
    // it when the activity is destroyed. On the toast fallback, empty parts are dropped: title
    // "Oops" with an empty description gives the toast "Oops".
    return lifecycleScope.launch(Dispatchers.Main) {
        val dialog = InformationBottomSheetDialog.newInstance(title, description, leftButtonText, rightButtonText, isJustifiedMode, illustration)
        dialog.setOnLeftActionClick { leftButtonClicked?.invoke() }
        dialog.setOnRightActionClick { rightButtonClicked?.invoke() }
        dialog.setOnDismissDialog { onDismissDialog?.invoke() }

        try {
            // The same tag is used for removal and for show, so a new information dialog replaces
            // the previous one instead of stacking. The vertical dialogs share this tag and
            // replace it as well.
            dialog.show(hideDialog("information-dialog-tag"), "information-dialog-tag")
        } catch (e: Exception) {
            showCustomToast(
                listOf(title, description)
                    .filter { it.isNotEmpty() }
                    .joinToString(", ")
            )
        }
    }
}

/**
 * Goes through Fragment.hideDialog, so the dialog is managed by this fragment's
 * childFragmentManager, not the activity's.
 */
fun Fragment.showInformationDialog(
    title: String,
    description: String,
    leftButtonText: String? = null,
    rightButtonText: String? = null,
    leftButtonClicked: (() -> Unit)? = null,
    rightButtonClicked: (() -> Unit)? = null,
    onDismissDialog: (() -> Unit)? = null,
    isJustifiedMode: Boolean = false,
    illustration: Int? = null
): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        val dialog = InformationBottomSheetDialog.newInstance(title, description, leftButtonText, rightButtonText, isJustifiedMode, illustration)
        dialog.setOnLeftActionClick { leftButtonClicked?.invoke() }
        dialog.setOnRightActionClick { rightButtonClicked?.invoke() }
        dialog.setOnDismissDialog { onDismissDialog?.invoke() }

        try {
            dialog.show(hideDialog("information-dialog-tag"), "information-dialog-tag")
        } catch (e: Exception) {
            showCustomToast(
                listOf(title, description)
                    .filter { (it.isNotEmpty()) }
                    .joinToString(", ")
            )
        }
    }
}

fun Fragment.showInformationVerticalDialog(
    title: String,
    description: String,
    @DrawableRes imageResource: Int? = null,
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    thirdButtonText: String? = null,
    firstButtonClicked: (() -> Unit)? = null,
    secondButtonClicked: (() -> Unit)? = null,
    thirdButtonClicked: (() -> Unit)? = null,
    onDismissDialog: (() -> Unit)? = null,
    isCancelable: Boolean = true
): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        // Cancelability is passed to newInstance here, not set on the dialog after creation.
        val dialog = InformationVerticalBottomSheetDialog.newInstance(
            title, description, imageResource, firstButtonText, secondButtonText, thirdButtonText, isCancelable
        )
        dialog.setOnDismissDialog { onDismissDialog?.invoke() }
        dialog.setOnFirstActionClicked { firstButtonClicked?.invoke() }
        dialog.setOnSecondActionClicked { secondButtonClicked?.invoke() }
        dialog.setOnThirdActionClicked { thirdButtonClicked?.invoke() }
        try {
            dialog.show(hideDialog("information-dialog-tag"), "information-dialog-tag")
        }catch (e : Exception){
            showCustomToast(
                listOf(title, description)
                    .filter { (it.isNotEmpty()) }
                    .joinToString(", ")
            )
        }

    }
}

fun AppCompatActivity.showInformationVerticalDialog(
    title: String,
    description: String,
    @DrawableRes imageResource: Int? = null,
    firstButtonText: String? = null,
    secondButtonText: String? = null,
    thirdButtonText: String? = null,
    firstButtonClicked: (() -> Unit)? = null,
    secondButtonClicked: (() -> Unit)? = null,
    thirdButtonClicked: (() -> Unit)? = null,
    onDismissDialog: (() -> Unit)? = null,
    isCancelable: Boolean = true
): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        val dialog = InformationVerticalBottomSheetDialog.newInstance(
            title, description,
            imageResource, firstButtonText, secondButtonText, thirdButtonText, isCancelable
        )
        dialog.setOnDismissDialog { onDismissDialog?.invoke() }
        dialog.setOnFirstActionClicked { firstButtonClicked?.invoke() }
        dialog.setOnSecondActionClicked { secondButtonClicked?.invoke() }
        dialog.setOnThirdActionClicked { thirdButtonClicked?.invoke() }
        try {
            dialog.show(hideDialog("information-dialog-tag"), "information-dialog-tag")
        }catch (e : Exception){
            showCustomToast(
                listOf(title, description)
                    .filter { (it.isNotEmpty()) }
                    .joinToString(", ")
            )
        }
    }
}

fun Fragment.showNetworkConnectionDialog(actionReload: () -> Unit): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        val dialog = NetworkConnectionBottomSheetDialog()
        // The reload action runs before the dismiss. dismissAllowingStateLoss still works after
        // the host has saved its state.
        dialog.setOnButtonReloadClicked {
            actionReload.invoke()
            dialog.dismissAllowingStateLoss()
        }

        try {
            // Repeat calls share the "networkDialog" tag, so at most one network dialog from this
            // manager is kept.
            dialog.show(hideDialog("networkDialog"), "networkDialog")
        } catch (e: Exception) {
            // The fallback toast uses a fixed string resource, since this dialog takes no text
            // parameters.
            showCustomToast(
                getString(StringResources.desc_lost_connection)
            )
        }
    }
}

fun AppCompatActivity.showNetworkConnectionDialog(actionReload: () -> Unit): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        val dialog = NetworkConnectionBottomSheetDialog()
        dialog.setOnButtonReloadClicked {
            actionReload.invoke()
            dialog.dismissAllowingStateLoss()
        }
        try {
            dialog.show(hideDialog("networkDialog"), "networkDialog")
        } catch (e: Exception) {
            showCustomToast(
                getString(StringResources.desc_lost_connection)
            )
        }
    }
}

/**
 * Default texts come from getString at call time. Only the right button is configured. The result
 * is the Job from showInformationDialog.
 */
fun AppCompatActivity.showRetryPageDialog(
    title: String = getString(StringResources.http_conflict_title),
    description: String = getString(StringResources.http_conflict_desc),
    buttonText: String = getString(StringResources.text_retry),
    rightButtonClicked: (() -> Unit)? = null
): Job {
    return showInformationDialog(
        title = title,
        description = description,
        rightButtonText = buttonText,
        rightButtonClicked = rightButtonClicked
    )
}

/**
 * The getString defaults need the fragment to be attached; Fragment.getString throws
 * IllegalStateException otherwise.
 */
fun Fragment.showRetryPageDialog(
    title: String = getString(StringResources.http_conflict_title),
    description: String = getString(StringResources.http_conflict_desc),
    buttonText: String = getString(StringResources.text_retry),
    rightButtonClicked: (() -> Unit)? = null
): Job {
    return showInformationDialog(
        title = title,
        description = description,
        rightButtonText = buttonText,
        rightButtonClicked = rightButtonClicked
    )
}


/**
 * Unlike setupState, this acts immediately, so it only has an effect once the dialog's sheet
 * container can be found. Otherwise it does nothing.
 */
fun BottomSheetDialog.updateFullHeight() {

    // If the sheet has no layout params yet, new MATCH_PARENT params are created.
    val bottomSheet = findViewById<View>(ViewIdResources.design_bottom_sheet)
    bottomSheet?.let { sheet ->
        val layoutParams = sheet.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT


        sheet.layoutParams = layoutParams


        sheet.requestLayout()


        // BottomSheetBehavior.from throws IllegalArgumentException if the sheet's params carry no
        // BottomSheetBehavior. The peek height is the full display height, matching the
        // full-screen branch of applySetupState.
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.peekHeight = sheet.resources.displayMetrics.heightPixels
    }
}

/**
 * Same contract as Fragment.hideDialog, but on supportFragmentManager, so the dialog belongs to
 * the activity. The returned transaction is not committed.
 */
fun AppCompatActivity.hideDialog(strTag: String): FragmentTransaction {
    val ft = supportFragmentManager.beginTransaction()
    val prev = supportFragmentManager.findFragmentByTag(strTag)
    if (prev != null) {
        (prev as DialogFragment).dismissAllowingStateLoss()
        ft.remove(prev)
    }
    return ft
}
