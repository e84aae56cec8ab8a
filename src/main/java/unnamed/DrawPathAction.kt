package unnamed

/**
 * Function object shared by two lambdas. Kind 0 strokes an outline's path and then draws a second
 * path scaled up by one pixel around the center, both shifted by the negated bounds origin.
 * Kind 1 runs one animation frame for the frame time it receives.
 */
class DrawPathAction : (Any?) -> Unit {
    /**
     * Selects which constructor's captures are in use. invoke casts by kind, so a capture of the
     * wrong type throws.
     */
    val kind: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val floatCapture: Float
    val fourthCapture: Any?

    constructor(bounds: Rect2, outline: ShapeOutline.PathOutline, brush: Brush, strokeWidth: Float, innerPath: GraphicsPath) {
        kind = 0
        firstCapture = bounds
        secondCapture = outline
        thirdCapture = brush
        floatCapture = strokeWidth
        fourthCapture = innerPath
    }

    constructor(stateRef: ValueHolder3<*, *>, durationScale: Float, animation: FrameAnimation, stateHolder: FrameStateHolder, onFrame: (Any?) -> Unit) {
        kind = 1
        firstCapture = stateRef
        floatCapture = durationScale
        secondCapture = animation
        thirdCapture = stateHolder
        fourthCapture = onFrame
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val bounds = firstCapture as Rect2
                val outline = secondCapture as ShapeOutline.PathOutline
                val brush = thirdCapture as Brush
                val strokeWidth = floatCapture
                val innerPath = fourthCapture as GraphicsPath
                val drawScope = arg as DrawScope
                // Moves the bounds origin to zero. The finally block undoes this even if drawing
                // throws, so the caller's transform is kept.
                val left = -bounds.minX
                val top = -bounds.minY
                (drawScope.drawContext.transform as CanvasTransform).translate(left, top)
                try {
                    // First stroke the outline's path at twice the stroke width.
                    drawScope.drawPath(outline.path, brush, style = Stroke(strokeWidth * 2.0f))
                    // Grows the drawing by one pixel in total, half on each side of the center.
                    // For example, a width of 100 gives 1.01.
                    val scaleX = (drawScope.size.width + 1.0f) / drawScope.size.width
                    val scaleY = (drawScope.size.height + 1.0f) / drawScope.size.height
                    val center = drawScope.center
                    val drawContext = drawScope.drawContext
                    val previousSize = drawContext.size
                    // The canvas and size restore in the finally block keep the scale local to the
                    // second path.
                    drawContext.canvas.save()
                    try {
                        // Then draw the second path, scaled up by one pixel around the center.
                        (drawContext.transform as CanvasTransform).scale(scaleX, scaleY, center)
                        drawScope.drawPath(innerPath, brush, blendMode = BlendMode.Cutout)
                    } finally {
                        drawContext.canvas.restore()
                        drawContext.size = previousSize
                    }
                } finally {
                    (drawScope.drawContext.transform as CanvasTransform).translate(-left, -top)
                }
            }
            else -> {
                val stateRef = firstCapture as ValueHolder3<*, *>
                val animation = secondCapture as FrameAnimation
                val stateHolder = thirdCapture as FrameStateHolder
                @Suppress("UNCHECKED_CAST")
                val onFrame = fourthCapture as (Any?) -> Unit
                // For kind 1, arg is the frame time in nanoseconds. The state must already be set,
                // or !! throws.
                val frameTimeNanos = arg as Long
                runAnimationFrame(
                    stateRef.value!! as AnimationFrameState,
                    frameTimeNanos,
                    floatCapture,
                    animation,
                    stateHolder,
                    onFrame
                )
            }
        }
    }
}
