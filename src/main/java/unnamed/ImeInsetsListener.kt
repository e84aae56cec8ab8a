package unnamed

import android.os.Build
import android.view.View

/**
 * Keeps the given insets controller in sync with window insets, both through insets animation
 * callbacks and through applied window insets.
 *
 * @property insetsController Controller that receives the inset updates
 */
class ImeInsetsListener(
  val insetsController: InsetsController
) : b5d.b(
  if (!insetsController.consumesInsets) 1 else 0,
), Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
  // Set when an insets animation is prepared and cleared once it starts
  var animationRunning: Boolean = false
  // Set when an insets animation is prepared and cleared once it ends
  var deferredApplyPending: Boolean = false
  // Most recently applied window insets
  var pendingInsets: k5d? = null

  /**
   * Called when an insets animation ends; applies the last received insets if the animation had a duration.
   *
   * @param animation Finished insets animation
   */
  override fun a(animation: b5d) {
    // Both flags are cleared so later applied insets take the direct path again.
    this.animationRunning = false
    this.deferredApplyPending = false
    val insets = this.pendingInsets ?: return
    // Only an animation with a positive duration reapplies the stored insets.
    if (animation.a.b() > 0L) {
      this.insetsController.updateImeSource(insets)
      val t = this.insetsController.imeTarget
      val ime = InsetsIndex.ime()
      val i = insets.a.i(ime)
      t.setValue(InsetsConverters.toInsetsValues(i))
      this.insetsController.update(insets)
    }
    // Cleared in both branches so run() cannot reapply insets this end already handled.
    this.pendingInsets = null
  }

  /**
   * Called when an insets animation is prepared.
   *
   * @param animation Prepared animation
   */
  override fun b(animation: b5d) {
    // Both flags are set so insets arriving before start or end are stored, not applied.
    this.animationRunning = true
    this.deferredApplyPending = true
  }

  /**
   * Called while an insets animation runs; updates the controller with the current insets.
   *
   * @param insets Current insets
   * @param runningAnimations Animations currently running
   * @return Consumed insets if the controller consumes them, else the given insets
   */
  override fun c(
    insets: k5d,
    runningAnimations: MutableList<b5d>
  ): k5d {
    this.insetsController.update(insets)
    val suppressIme = this.insetsController.consumesInsets
    return if (suppressIme) k5d.CONSUMED else insets
  }

  /**
   * Called when an insets animation starts.
   *
   * @param animation The animation that started
   * @param bounds Bounds of the animation
   * @return The given bounds
   */
  override fun d(
    animation: b5d,
    bounds: b5d.a
  ): b5d.a {
    // Only the start flag clears; deferredApplyPending stays set until a() runs.
    this.animationRunning = false
    return bounds
  }

  /**
   * Requests insets to be applied once the view is attached.
   *
   * @param v View the listener is attached to
   */
  override fun onViewAttachedToWindow(v: View) {
    // Without this request, insets would not be dispatched until something else asks.
    v.requestApplyInsets()
  }

  /**
   * Called when the view is detached.
   *
   * @param v View the listener is attached to
   */
  override fun onViewDetachedFromWindow(v: View) {
    // No-op
  }

  /**
   * Applies the pending insets when a prepared animation did not start.
   */
  override fun run() {
    // Acts only when an animation was prepared but never started; otherwise a() applies the
    // insets.
    if (!this.animationRunning) return
    this.animationRunning = false
    this.deferredApplyPending = false
    val insets = this.pendingInsets ?: return
    this.insetsController.updateImeSource(insets)
    this.insetsController.update(insets)
    this.pendingInsets = null
  }

  /**
   * Callback for applying the received insets.
   *
   * @param v View receiving the insets
   * @param insets Insets to apply
   * @return Consumed insets if the controller consumes them, else the given insets
   */
  override fun onApplyWindowInsets(
    v: View,
    insets: k5d
  ): k5d {
    // Stored first so a() or run() can apply the most recent insets.
    this.pendingInsets = insets
    val t = this.insetsController.imeTarget
    val ime = InsetsIndex.ime()
    val i = insets.a.i(ime)
    // The IME target updates on every dispatch, even when the full update waits.
    t.setValue(InsetsConverters.toInsetsValues(i))
    if (this.animationRunning) {
      // Only API 30 posts the fallback run(); elsewhere insets wait for the animation callbacks.
      if (Build.VERSION.SDK_INT == 30) {
        v.post(this)
      }
    } else if (!this.deferredApplyPending) {
      this.insetsController.updateImeSource(insets)
      this.insetsController.update(insets)
    }
    val suppressIme = this.insetsController.consumesInsets
    return if (suppressIme) k5d.CONSUMED else insets
  }
}
