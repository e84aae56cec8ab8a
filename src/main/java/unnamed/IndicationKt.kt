/*
 * Provides the composition local for the default indication and a modifier that attaches an
 * indication to an interaction source.
 */
package unnamed

/* A [CompositionLocal] that defines the default [Indication] for composables in the hierarchy. */
val LocalIndication: ProvidableCompositionLocal<Indication> = compositionLocalOf(defaultFactory = LocalDefaultLambda(25))

/**
 * Null adds nothing, a node factory becomes a modifier element, and any other indication falls
 * back to composed, with inspector data only when debug inspector info is enabled.
 */
fun Modifier.indication(
    interactionSource: InteractionSource,
    indication: Indication?
): Modifier = when (indication) {
    null -> this
    is IndicationNodeFactory ->
        this then IndicationModifierElement(interactionSource, indication)
    else -> {
        composed(
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                {
                    properties["interactionSource"] = interactionSource
                    properties["indication"] = indication
                }
            } else {
                NoInspectorInfo
            },
            factory = ComposeLambda2(1, indication, interactionSource)
        )
    }
}
