/*
 * Dispatches on selector to one of four Compose bodies, using p0, p1 and p2 as captured values and
 * arg0 and arg1 as call arguments whose types depend on the case. Selector 0 and any selector
 * other than 0, 1 or 2 are composable bodies that take a composer and a changed-flags int.
 * Selector 1 is a subcompose measure step that takes a measure scope and constraints, and 2 is a
 * scroll step that takes a float delta. Each case casts its captures and arguments to the types it
 * needs, so an instance built with values that do not match its selector throws ClassCastException
 * on invoke.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class LambdaBlock(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val selector: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns Unit for the composable and scroll cases, and for selector 1 returns whatever
     * layout$default produces, which serves as the measure result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (selector) {
            0 -> {
                // Button content: provides the content alpha and composes the padded row
                val contentColor = p0 as ObservedState
                val contentPadding = p1 as ContentPadding
                val content = p2 as Function3<Any?, Any?, Any?, Any?>
                val composer = arg0 as ComposerState
                val changed = arg1 as Int
                // The body runs only if shouldExecute agrees, given whether the low two bits of
                // changed differ from 2; otherwise the group is skipped and its previous output is
                // kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(-20345758, changed, -1,
                            "androidx.compose.material.Button.<anonymous> (Button.kt:120)")
                    }
                    // The alpha is read from the current PackedColor in the observed state, so the
                    // row content sees the button colour's alpha as LocalContentAlpha.
                    LocalProviders.CompositionLocalProvider(
                        ContentAlphaLocals.getLocalContentAlpha()
                            .provides(PackedColor.getAlpha_impl((contentColor.value as PackedColor).value)),
                        ComposableLambdas.rememberComposableLambda(-869936862, true,
                            ButtonRowLambda(contentPadding, content, 0), composer, 54),
                        composer,
                        ProvidedEntry.`$stable` or 0x30
                    )
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                // Sheet layout: measures the drag handle and content slots and takes the larger size of each
                val dragHandle = p0 as Function2<Any?, Any?, Any?>
                val sheetState = p1 as SheetLayoutState
                val content = p2 as Function3<Any?, Any?, Any?, Any?>
                val scope = arg0 as SlotMeasureScope
                val constraints = arg1 as ConstraintsBox
                val dragHandlePlaceables =
                    (scope.subcompose(SheetSlot.DragHandle, dragHandle) as Iterable<MeasurableItem>)
                        .map { it.measure(constraints.value) }
                // An empty slot yields no placeables, so maxOfOrNull returns null and the size
                // falls back to 0.
                val dragHandleWidth = dragHandlePlaceables.maxOfOrNull { it.width } ?: 0
                val dragHandleHeight = dragHandlePlaceables.maxOfOrNull { it.height } ?: 0
                // The drag handle height is converted to dp and written to sheetState before the
                // content slot is subcomposed, so it is already current when SheetContentLambda,
                // which receives sheetState, is composed.
                sheetState.dragHandleHeight.setValue(DpValue.box_impl(scope.toDp(dragHandleHeight)))

                val contentPlaceables = (scope.subcompose(
                    SheetSlot.Content,
                    ComposableLambdas.composableLambdaInstance(-574369859, true,
                        SheetContentLambda(content, sheetState, 0))
                ) as Iterable<MeasurableItem>).map { it.measure(constraints.value) }
                val contentWidth = contentPlaceables.maxOfOrNull { it.width } ?: 0
                val contentHeight = contentPlaceables.maxOfOrNull { it.height } ?: 0

                // Each dimension is the larger of the two slots, e.g. a handle of 360x48 and
                // content of 360x600 give a 360x600 layout; PlacementLambda then places both
                // lists.
                MeasureLayouts.`layout$default`(
                    scope,
                    maxOf(dragHandleWidth, contentWidth),
                    maxOf(dragHandleHeight, contentHeight),
                    null,
                    PlacementLambda(5, contentPlaceables, dragHandlePlaceables),
                    4,
                    null
                )
            }
            2 -> {
                // Scroll step: scrolls by the delta not yet consumed and adds what was consumed
                val consumed = p0 as FloatHolder
                val logic = p1 as ScrollLogic
                val target = p2 as ScrollTarget
                val delta = arg0 as Float
                arg1 as Float
                // Only the part of delta not yet consumed is scrolled: with delta 10 and consumed
                // 4, the step asks for 6, mapped through reverseIfNeeded and turned into an
                // offset.
                val offset = logic.toOffset(logic.reverseIfNeeded(delta - consumed.value))
                val source = ScrollSource.userInput
                val adapterLogic = (target as ScrollScopeAdapter).logic
                // The result of performScroll is turned back into a float and passed through
                // reverseIfNeeded again, so the amount added to consumed is mapped the same way
                // delta was.
                val consumedDelta = logic.reverseIfNeeded(
                    logic.toFloatValue(
                        ScrollLogic.`_access$performScroll_3eAAhYA`(
                            adapterLogic, adapterLogic.nestedScrollScope, offset, source
                        )
                    )
                )
                // consumed is shared across calls, so repeated steps with a growing delta only
                // request what is still outstanding; with 6 consumed above, consumed becomes 10.
                consumed.value += consumedDelta
                Unit
            }
            else -> {
                // Wrapped composition content: starts the owner's effects and provides the composition locals
                val composition = p0 as CompositionWrapper
                val localsProvider = p1 as LocalsProvider
                val content = p2 as Function2<Any?, Any?, Any?>
                val composer = arg0 as ComposerState
                val changed = arg1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventStart(-1723985096, changed, -1,
                            "androidx.compose.ui.platform.WrappedComposition.setContent.<anonymous>.<anonymous> (Wrapper.android.kt:123)")
                    }
                    val owner: AndroidComposeView = composition.owner
                    val firstChanged = composer.changed(composition)
                    var firstEffect = composer.rememberedValue()
                    val empty = ComposerSentinels.empty
                    // The effect lambda is rebuilt only when the composition argument changed or
                    // nothing has been remembered yet; otherwise the remembered instance is
                    // reused.
                    if (firstChanged || firstEffect === empty) {
                        firstEffect = CompositionEffectLambda(composition, null, 0)
                        composer.updateRememberedValue(firstEffect)
                    }
                    // Both LaunchedEffects are keyed on owner, so they restart when the owner view
                    // changes, not when the lambda instance alone changes.
                    EffectLaunchers.LaunchedEffect(owner, firstEffect as Function2<Any?, Any?, Any?>, composer, 0)
                    val secondChanged = composer.changed(composition)
                    var secondEffect = composer.rememberedValue()
                    if (secondChanged || secondEffect === empty) {
                        secondEffect = CompositionEffectLambda(composition, null, 1)
                        composer.updateRememberedValue(secondEffect)
                    }
                    EffectLaunchers.LaunchedEffect(owner, secondEffect as Function2<Any?, Any?, Any?>, composer, 0)
                    // The content is composed inside the locals provider for owner after both
                    // effects are registered.
                    localsProvider.provide(owner, content, composer, 0)
                    if (ComposeTrace.isTraceInProgress()) {
                        ComposeTrace.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
