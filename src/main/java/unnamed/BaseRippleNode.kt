/*
 * Draws a press ripple and a state layer over the node's content, driven by interactions collected
 * from interactionSource once the node is attached. Holder interactions that arrive before the
 * first onSizeChanged are queued, then replayed once a size and target radius exist. Queued and
 * later Holder interactions go to the subclass's startRipple or finishRipple. All other
 * interactions go to a lazily created state layer. onResult draws the content, then the state
 * layer, then the subclass's ripple.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal abstract class BaseRippleNode(
    private val interactionSource: CollectionItem,
    private val bounded: Boolean,
    private val radius: Float,
    private val color: TimeSource,
    private val rippleAlpha: Supplier2
) : ModifierNode(), DensityAwareNode, ScreenCallbacks, ky5 {
    private var size = lra.b
    private var targetSize: Float = 0f
    /**
     * Stays false until the first onSizeChanged, so any Holder arriving earlier is queued rather
     * than started with a zero size.
     */
    private var hasValidSize: Boolean = false
    private var ripple: AnimatedValueHolder? = null

    final override fun shouldAutoInvalidate(): Boolean = false

    private val pendingInteractions = MultiValue()

    final override fun onAttach() {
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                if (interaction is Holder) {
                    if (hasValidSize) {
                        handleInteraction(interaction)
                    } else {
                        pendingInteractions += interaction
                    }
                } else {
                    updateStateLayer(interaction, this)
                }
            }
        }
    }

    // Creates the state layer on first use and forwards the interaction to it.
    private fun updateStateLayer(interaction: InteractionEvent, scope: CoroutineScope) {
        var stateLayer = ripple
        if (stateLayer == null) {
            stateLayer = AnimatedValueHolder(bounded, rippleAlpha)
            // A new layer has not been drawn yet, so a redraw is requested for it to appear.
            invalidateDraw()
            ripple = stateLayer
        }
        stateLayer.handleInteraction(interaction, scope)
    }

    abstract fun startRipple(interaction: ReminderRequest, size: Long, targetRadius: Float)

    abstract fun finishRipple()

    abstract fun drawRipple(scope: rz5)

    final override fun onSizeChanged(size: Long) {
        hasValidSize = true
        val density = requireDensity()
        this.size = IntSize2.toSize(size)
        // A NaN radius means the end radius is derived from the measured size and boundedness;
        // otherwise the given radius is converted to pixels with the density.
        targetSize = if (radius.isNaN()) {
            getRippleEndRadius(density, bounded, this.size)
        } else {
            with(density) { radius.toPx() }
        }
        // Process any interactions that occurred prior to size change.
        for (i in 0 until pendingInteractions.size) {
            handleInteraction(pendingInteractions[i])
        }
        pendingInteractions.clear()
    }

    fun handleInteraction(interaction: Holder) {
        // A ReminderRequest starts a ripple, while ReminderHolder and DelegatingHolder end it; any
        // other Holder type is ignored.
        when (interaction) {
            is ReminderRequest -> startRipple(interaction, size, targetSize)
            is ReminderHolder, is DelegatingHolder -> {
                finishRipple()
            }
        }
    }

    final override fun onResult(x: Event3) {
        val scope = x as rz5
        // Content is drawn first so both the state layer and the ripple appear on top of it.
        scope.drawContent()
        ripple?.draw(scope, targetSize, color.currentTimeMillis())
        drawRipple(scope)
    }
}
