/*
 * Restarts the current target's request when the view is attached and disposes the target when it
 * is detached. On attach, the view is marked attached, and getDisposable receives the request with
 * a Deferred that runs execute(request, 0) on the loader's scope, in the loader's lazily built
 * coroutine context.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class AttachStateListener(
    val view: View
) : View.OnAttachStateChangeListener {
    var target: Disposable? = null
    var controller: RequestDisposable? = null
    var job: Job? = null
    var attached = false

    override fun onViewAttachedToWindow(v: View) {
        // Without a target, attaching does nothing, and attached stays unchanged.
        val target = target ?: return
        attached = true

        val imageLoader = target.imageLoader as DisposableOwner
        val request = target.request
        // restart the request on the loader's scope
        getDisposable(
            request,
            imageLoader.scope.async(imageLoader.options.coroutineContextLazy.value) {
                imageLoader.execute(request, 0)
            }
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
        target?.dispose()
    }
}
