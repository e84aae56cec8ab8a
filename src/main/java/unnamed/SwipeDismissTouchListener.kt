/*
 * Lets a view be dragged vertically by touch; on release it either springs back to 0 or slides a
 * full height off screen and calls onDismiss. DOWN starts a drag only inside the view's hit rect.
 * MOVE sets translationY to the finger's offset and reports it with the threshold through onDrag.
 * UP or CANCEL picks the outcome, and canDismiss can veto a dismissal.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator

class SwipeDismissTouchListener(
    private val view: View,
    private val onDismiss: () -> Unit,
    private val onDrag: (Float, Int) -> Unit,
    private val canDismiss: () -> Boolean,

    ) : View.OnTouchListener {
    private var startY = 0f
    private var isDragging = false
    /**
     * A quarter of the view's height, read once at construction; if the view has not been laid out
     * yet its height is 0, so the threshold is 0.
     */
    private var translationLimit: Int = view.height / 4


    fun animateTranslation(translation: Float) {
        val animator = view.animate()
            .translationY(translation)
            .setDuration(200)
            .setInterpolator(AccelerateInterpolator())
            .setUpdateListener {
                onDrag(view.translationY, translationLimit)
            }
        animator.setAnimatorListener({
            // Reset if not dismissed
            if (translation == 0f) {
                onDrag(translation, translationLimit)
            }
        }).start()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (view.hitRect.contains(event.x.toInt(), event.y.toInt())) {
                    isDragging = true
                }
                startY = event.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val translation = event.y - startY
                    view.translationY = translation
                    onDrag(translation, translationLimit)
                    return true
                }
                return true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    isDragging = false
                    val height = v.height
                    val translationY = view.translationY
                    // With height 800 and limit 200, a drag to -250 slides to -800, while a drag
                    // to 150 returns to 0.
                    val translationTo = when {
                        translationY < -translationLimit -> -height.toFloat()
                        translationY > translationLimit -> height.toFloat()
                        else -> 0f
                    }
                    // A vetoed dismissal animates back to 0, and onDismiss is not called.
                    if (translationTo != 0f && !canDismiss()) {
                        animateTranslation(0f)
                    } else {
                        animateTranslation(translationTo)
                        // onDismiss fires at once, while the slide-out animation is still running.
                        if (translationTo != 0f) {
                            onDismiss()
                        }
                    }
                }
                return true
            }
        }
        return false
    }

    companion object
}

/** The view's hit rectangle in its parent's coordinates, as View.getHitRect fills it. */
private val View.hitRect: Rect
    get() = Rect().also { getHitRect(it) }
