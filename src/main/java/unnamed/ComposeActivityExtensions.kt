/*
 * Sets a composable as the activity's content. If a ComposeView is already at the root of the
 * content frame, it is reused; otherwise a new one is created. A new view gets the activity as
 * lifecycle, view-model-store and izc owner on the decor view, but only for owners that are still
 * unset, and is then added with wrap-content layout params.
 */
package unnamed

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

private val wrapContentParams =
    ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

fun ComponentActivity.setContent(
    parent: f02? = null,
    content: @Composable () -> Unit,
) {
    // Only the first child of android.R.id.content is checked; an empty frame or any other view
    // type there leads to a new ComposeView.
    val existingComposeView =
        window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView

    if (existingComposeView != null)
        with(existingComposeView) {
            setParentCompositionContext(parent)
            setContent(content)
        }
    else
        ComposeView(this).apply {
            setParentCompositionContext(parent)
            setContent(content)
            // Set the view tree owners before setting the content view
            with(window.decorView) {
                // An owner that is already present is kept, so this call never replaces owners set
                // elsewhere.
                if (ViewTreeLifecycleOwner.get(this) == null) {
                    ViewTreeLifecycleOwner.set(this, this@setContent)
                }
                if (ViewTreeViewModelStoreOwner.get(this) == null) {
                    ViewTreeViewModelStoreOwner.set(this, this@setContent)
                }
                if (izc.get(this) == null) {
                    izc.set(this, this@setContent)
                }
            }
            // The owners are attached before the view is added to the window.
            setContentView(this, wrapContentParams)
        }
}
