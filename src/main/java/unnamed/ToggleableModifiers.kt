/*
 * Builds toggleable and tri-state toggleable Compose modifiers. The overloads that take an
 * Indication choose how to attach it. An IndicationNodeFactory goes into the element itself, and
 * null means no indication. Any other indication becomes a separate indication modifier chained
 * before the element and given the same interaction source. The overloads without an indication
 * read LocalIndication and route through those. The overloads that take only an interaction source
 * build the element directly with useMinimumTouchTarget true, while every other path passes false.
 */
package unnamed

/**
 * The branches are tried in order, so an IndicationNodeFactory wins even when interactionSource is
 * null; the element then gets the caller's source as it is.
 */
fun Modifier.toggleable(
    value: Boolean,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit
): Modifier = this.then(
    if (indication is IndicationNodeFactory) {
        ToggleableElement(
            value = value,
            interactionSource = interactionSource,
            indicationNodeFactory = indication,
            useMinimumTouchTarget = false,
            enabled = enabled,
            role = role,
            onValueChange = onValueChange
        )
    } else if (indication == null) {
        // No indication is attached here, but the element still receives interactionSource.
        ToggleableElement(
            value = value,
            interactionSource = interactionSource,
            indicationNodeFactory = null,
            useMinimumTouchTarget = false,
            enabled = enabled,
            role = role,
            onValueChange = onValueChange
        )
    } else if (interactionSource != null) {
        // The indication modifier and the element receive the same source instance, so the
        // indication reacts to that source.
        Modifier
            .indication(interactionSource, indication)
            .then(
                ToggleableElement(
                    value = value,
                    interactionSource = interactionSource,
                    indicationNodeFactory = null,
                    useMinimumTouchTarget = false,
                    enabled = enabled,
                    role = role,
                    onValueChange = onValueChange
                )
            )
    } else {
        // the indication needs an interaction source, so one is remembered
        // when the caller passes none
        val toggleableModifier = Modifier.composed {
            // remember keeps one source per call site across recompositions, and each use of this
            // modifier gets its own.
            val realInteractionSource = remember { MutableInteractionSource() }
            Modifier
                .indication(realInteractionSource, indication)
                .then(
                    ToggleableElement(
                        value = value,
                        interactionSource = realInteractionSource,
                        indicationNodeFactory = null,
                        useMinimumTouchTarget = false,
                        enabled = enabled,
                        role = role,
                        onValueChange = onValueChange
                    )
                )
        }
        toggleableModifier
    }
)

/**
 * Reads LocalIndication at composition and calls triStateToggleable with a null interactionSource.
 * Because of that, the third branch is never reached from here: a non-factory indication always
 * takes the remembered-source branch. ToggleableState(value) maps true to On and false to Off, and
 * a click reports !value, so a click while value is true sends false.
 */
@mu2
fun Modifier.toggleable(
    value: Boolean,
    enabled: Boolean = true,
    role: Role? = null,
    onValueChange: (Boolean) -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        // These properties are recorded only for debug inspector info and do not change behavior.
        properties["value"] = value
        properties["enabled"] = enabled
        properties["role"] = role
        properties["onValueChange"] = onValueChange
    },
    factory = {
        val localIndication = LocalIndication.current
        Modifier
            .triStateToggleable(
                state = ToggleableState(value),
                onClick = { onValueChange(!value) },
                enabled = enabled,
                role = role,
                interactionSource = null,
                indication = localIndication
            )
    }
)

/**
 * Unlike the overloads above, this one passes useMinimumTouchTarget true and no indication
 * factory.
 */
fun Modifier.toggleable(
    value: Boolean,
    enabled: Boolean = true,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onValueChange: (Boolean) -> Unit
) = this then ToggleableElement(
    value = value,
    interactionSource = interactionSource,
    indicationNodeFactory = null,
    enabled = enabled,
    role = role,
    onValueChange = onValueChange,
    useMinimumTouchTarget = true
)

/**
 * Uses the same branch order as the toggleable overload with an indication, with onClick in place
 * of onValueChange and state passed through unchanged.
 */
fun Modifier.triStateToggleable(
    state: ToggleableState,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit
): Modifier = this.then(
    if (indication is IndicationNodeFactory) {
        TriStateToggleableElement(
            triState = state,
            interactionSource = interactionSource,
            indicationNodeFactory = indication,
            useMinimumTouchTarget = false,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
    } else if (indication == null) {
        TriStateToggleableElement(
            triState = state,
            interactionSource = interactionSource,
            indicationNodeFactory = null,
            useMinimumTouchTarget = false,
            enabled = enabled,
            role = role,
            onClick = onClick
        )
    } else if (interactionSource != null) {
        Modifier
            .indication(interactionSource, indication)
            .then(
                TriStateToggleableElement(
                    triState = state,
                    interactionSource = interactionSource,
                    indicationNodeFactory = null,
                    useMinimumTouchTarget = false,
                    enabled = enabled,
                    role = role,
                    onClick = onClick
                )
            )
    } else {
        // the indication needs an interaction source, so one is remembered
        // when the caller passes none
        val triStateToggleableModifier = Modifier.composed {
            // Keeps one remembered source per call site, as in toggleable.
            val realInteractionSource = remember { MutableInteractionSource() }
            Modifier
                .indication(realInteractionSource, indication)
                .then(
                    TriStateToggleableElement(
                        triState = state,
                        interactionSource = realInteractionSource,
                        indicationNodeFactory = null,
                        useMinimumTouchTarget = false,
                        enabled = enabled,
                        role = role,
                        onClick = onClick
                    )
                )
        }
        triStateToggleableModifier
    }
)

/**
 * Works like the Boolean composed overload, except that state and onClick pass through unchanged,
 * so the caller decides the next state.
 */
@mu2
fun Modifier.triStateToggleable(
    state: ToggleableState,
    enabled: Boolean = true,
    role: Role? = null,
    onClick: () -> Unit
) = composed(
    inspectorInfo = debugInspectorInfo {
        properties["state"] = state
        properties["enabled"] = enabled
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        val localIndication = LocalIndication.current
        Modifier
            .triStateToggleable(
                state = state,
                onClick = onClick,
                enabled = enabled,
                role = role,
                interactionSource = null,
                indication = localIndication
            )
    }
)

/**
 * Builds the element directly with useMinimumTouchTarget true, matching the last toggleable
 * overload.
 */
fun Modifier.triStateToggleable(
    state: ToggleableState,
    enabled: Boolean = true,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
) = this then TriStateToggleableElement(
    triState = state,
    interactionSource = interactionSource,
    indicationNodeFactory = null,
    enabled = enabled,
    role = role,
    onClick = onClick,
    useMinimumTouchTarget = true
)
