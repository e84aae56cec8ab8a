/*
 * A single function object whose behaviour is picked by the mode fixed at construction. Mode 0
 * restyles the owner's cached layout result and appends it to a supplied list. Mode 1 installs or
 * updates a text substitution. Any other mode sets whether that substitution is shown. Modes 1 and
 * the toggle share the owner's textSubstitution, so the toggle only succeeds after mode 1 has
 * installed one. Both end by invalidating semantics, measurement and drawing of the owner, in that
 * order.
 */
package unnamed

/**
 * Mode 0 expects a MutableList of ColorSpec, mode 1 a TextValue, and any other mode a Boolean;
 * another type fails at the cast with ClassCastException.
 */
class StateUpdateCallback(private val owner: MenuPresenterCallback, private val mode: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val spans = obj as MutableList<ColorSpec>
                // Without a cached layout result nothing is added and the call returns false.
                val tags = owner.layoutCache().layoutResult
                val spanSpan: ColorSpec? = tags?.let {
                    val spanBase = it.layoutInput
                    val spanMark = spanBase.text
                    // Restyle the current layout with the node's color, or the unspecified color without one.
                    val spanUpdated = owner.style.merge(
                        owner.color?.let { style -> style.produce() } ?: ColorValue.Unspecified
                    )
                    val spanBaseUpdated = PublicationEntry(
                        spanMark,
                        spanUpdated,
                        spanBase.placeholders,
                        spanBase.maxLines,
                        spanBase.softWrap,
                        spanBase.overflow,
                        spanBase.density,
                        spanBase.layoutDirection,
                        spanBase.fontFamilyResolver,
                        spanBase.constraints
                    )
                    // The copy keeps the rest of the result and swaps in the restyled input; only
                    // a non-null copy is appended, and its nullness decides the return value.
                    val tagsUpdated = it.copy(spanBaseUpdated)
                    if (tagsUpdated != null) {
                        spans.add(tagsUpdated)
                    }
                    tagsUpdated
                }
                return spanSpan != null
            }
            1 -> {
                val text = obj as TextValue
                val v = owner.textSubstitution
                // For the first substitution, a fresh layout state is built from the owner's
                // current text settings with no placeholders and given the owner's current
                // density.
                if (v == null) {
                    val scene = owner.text
                    val creator = owner.style
                    val context = MenuPresenterCallback.TextSubstitution(scene, text)
                    val state = EventCollector(
                        text,
                        creator,
                        owner.fontFamilyResolver,
                        owner.overflow,
                        owner.softWrap,
                        owner.maxLines,
                        owner.minLines,
                        emptyList(),
                        owner.autoSize
                    )
                    state.setDensity(owner.layoutCache().density)
                    context.layoutCache = state
                    owner.textSubstitution = context
                } else if (text != v.substitution) {
                    v.substitution = text
                    val controller = v.layoutCache
                    if (controller != null) {
                        val style = owner.style
                        val fontFamilyResolver = owner.fontFamilyResolver
                        val overflow = owner.overflow
                        val softWrap = owner.softWrap
                        val maxLines = owner.maxLines
                        val minLines = owner.minLines
                        val placeholders = emptyList<Any?>()
                        val autoSize = owner.autoSize
                        controller.update(
                            text,
                            style,
                            fontFamilyResolver,
                            overflow,
                            softWrap,
                            maxLines,
                            minLines,
                            placeholders,
                            autoSize
                        )
                    }
                }
                ScrollNode.invalidateSemantics(owner)
                PlacementInvalidator.invalidateMeasurement(owner)
                DrawContext.invalidateDraw(owner)
                return java.lang.Boolean.TRUE
            }
            else -> {
                val match = obj as Boolean
                val f = owner.textSubstitution
                // With no substitution installed there is nothing to show, so this returns false
                // without invalidating anything.
                if (f == null) {
                    return false
                }
                // The callback receives the substitution before its showing flag is updated.
                owner.onShowSubstitution?.invoke(f)
                owner.textSubstitution?.let { matchState ->
                    matchState.isShowingSubstitution = match
                }
                ScrollNode.invalidateSemantics(owner)
                PlacementInvalidator.invalidateMeasurement(owner)
                DrawContext.invalidateDraw(owner)
                return true
            }
        }
    }
}
