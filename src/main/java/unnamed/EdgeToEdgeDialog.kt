/*
 * Builds a full-screen, untitled, transparent dialog window, themed from composeView's context,
 * whose PhoneDialogLayout draws behind the system bars. The init block configures the window and
 * builds and tags the layout. It gives the layout an 8 dp elevation with a square outline, makes
 * it the content view and copies composeView's lifecycle, view model store and saved state owners
 * onto it. It then applies updateParameters and registers a back-press callback. updateParameters
 * can be called again to swap the dismiss callback, properties and layout direction, and it
 * reapplies the secure flag, window size and soft input mode.
 */
package unnamed

import android.graphics.Outline
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class EdgeToEdgeDialog(
    var onDismissRequest: () -> Unit,
    var dialogProperties: SheetWindowProperties,
    val composeView: View,
    layoutDirection: ContentDirection,
    density: ScreenDensity,
    dialogId: UUID,
    parentComposition: Animatable3,
    scope: CoroutineScope
) : CallbackDispatcher(
    ContextThemeWrapper(composeView.getContext(), R.style.GramediaEdgeToEdgeFloatingDialogWindowTheme)
) {
    val dialogLayout: PhoneDialogLayout
    private fun setLayoutDirection(layoutDirection: ContentDirection) {
        dialogLayout.setLayoutDirection(
            when (layoutDirection) {
                ContentDirection.Ltr -> android.util.LayoutDirection.LTR
                ContentDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    fun updateParameters(
        onDismissRequest: () -> Unit,
        properties: SheetWindowProperties,
        layoutDirection: ContentDirection
    ) {
        this.onDismissRequest = onDismissRequest
        this.dialogProperties = properties
        val isFlagSecureEnabled: Boolean =
            ModalBottomSheetUtils.isFlagSecureEnabled(composeView)
        val secureFlagNeeded: Boolean =
            ModalBottomSheetUtils.shouldApplySecureFlag(dialogProperties.securePolicy, isFlagSecureEnabled)
        // FLAG_SECURE is the mask, so only that bit changes. It is set when the secure policy and
        // composeView's current state call for it, and every other window flag stays as it is.
        window!!.setFlags(
            if (secureFlagNeeded) WindowManager.LayoutParams.FLAG_SECURE
                         else -8193, WindowManager.LayoutParams.FLAG_SECURE
        )
        setLayoutDirection(layoutDirection)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // From API 30 the window is not adjusted for the keyboard. Earlier versions use the
        // deprecated resize mode.
        if (Build.VERSION.SDK_INT >= 30) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        } else {
            @Suppress("DEPRECATION") window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

    }


    /**
     * Does nothing, so calls to cancel() leave this dialog open.
     */
    override fun cancel() {}

    /**
     * onDismissRequest runs only when the base class reports the touch as handled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result: Boolean = super.onTouchEvent(event)
        if (result) {
            onDismissRequest()
        }
        return result
    }

    init {
        val maxSupportedElevation = DpValue(8.0f)
        val dialogWindow = window ?: error("Dialog has no window")
        // Window features must be requested before setContentView, which the init block calls
        // later.
        dialogWindow.requestFeature(
            Window.FEATURE_NO_TITLE
        )
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        WindowDecorCompat.setDecorFitsSystemWindows(dialogWindow, false)
        dialogLayout = PhoneDialogLayout(
            Objects.requireNonNull(context),
            dialogWindow,
            dialogProperties.layoutOption,
            this.onDismissRequest,
            parentComposition,
            scope
        )
        dialogLayout.setTag(
            R.id.compose_view_saveable_id_tag, "Dialog:$dialogId"
        )
        dialogLayout.setClipChildren(false)
        dialogLayout.setElevation(density.toPx(maxSupportedElevation))
        dialogLayout.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, result: Outline) {
                result.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 0.0f)
            }
        })
        setContentView(dialogLayout)
        // Copying these owners lets lookups from views inside the dialog find the same lifecycle,
        // view model store and saved state as composeView.
        ViewTreeLifecycleOwner.set(dialogLayout, ViewTreeLifecycleOwner.get(composeView))
        ViewTreeViewModelStoreOwner.set(
            dialogLayout,
            ViewTreeViewModelStoreOwner.get(composeView)
        )
        SavedStateViewTree.set(
            dialogLayout,
            SavedStateViewTree.get(composeView)
        )
        updateParameters(this.onDismissRequest, dialogProperties, layoutDirection)
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressedHandler(this, 1)
        )
    }

}
