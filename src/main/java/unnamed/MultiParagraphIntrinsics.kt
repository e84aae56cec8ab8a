package unnamed

/**
 * The mechanism to measure multi paragraph.
 *
 * This class holds a list of [ParagraphIntrinsics] with accumulated intrinsics information.
 *
 * @param text the string to be measured
 * @param style a text styling for text
 * @param spanStyles the placeholders of the [text]
 * @param density [Density] of the text
 * @param fontFamilyResolver the [Resolver]
 * @param shouldRound whether to round all the values
 */
internal class MultiParagraphIntrinsics(
    val text: TextValue,
    style: TextStyle,
    val spanStyles: List<TextValue.SpanEntry>,
    density: Density,
    fontFamilyResolver: Resolver,
    shouldRound: Boolean,
) : ScoreProvider {

    /**
     * lazy defers the read of paragraphs, which is only assigned in init. Without paragraphs the
     * result is 0f. NONE means there is no lock, so this is for single-thread use.
     */
    override val minIntrinsicWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxOfOrNull { it.intrinsics.minIntrinsicWidth } ?: 0f
    }

    override val maxIntrinsicWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        paragraphs.maxOfOrNull { it.intrinsics.maxIntrinsicWidth } ?: 0f
    }

    /**
     * The list of [ParagraphIntrinsics]
     */
    val paragraphs: ArrayList<ScoredItem>

    /**
     * True if any paragraph still has an unresolved font family.
     */
    override fun hasUnresolvedFontFamily(): Boolean {
        val paragraphs = paragraphs
        for (i in paragraphs.indices) {
            if (paragraphs[i].intrinsics.hasUnresolvedFontFamily()) return true
        }
        return false
    }

    init {
        // Splits text into ranges, each carrying its own paragraph style.
        val annotations = RangeUtil.normalizedParagraphStyles(text, style.paragraphStyle)
        val paragraphStyleOverridden = style.paragraphStyle

        paragraphs = ArrayList(annotations.size)

        for (i in annotations.indices) {
            val current = annotations[i]
            val start = current.start
            val end = current.end

            // Throws ClassCastException if an item is not a StateSnapshot.
            val paragraphStyle = current.item as StateSnapshot

            val paragraphText = RangeUtil.substringWithoutParagraphStyles(text, start, end)

            // A paragraph with Unspecified direction takes the direction of the overall style.
            val realParagraphStyle = if (paragraphStyle.textDirection == TextDirection.Unspecified) {
                paragraphStyle.copy(
                    textDirection = paragraphStyleOverridden.textDirection
                )
            } else {
                paragraphStyle
            }

            // The paragraph's own style is merged over the overall paragraph style, so its set
            // fields win. The span style is shared by every paragraph.
            val intrinsics = ParagraphIntrinsics(
                text = paragraphText.text,
                style = TextStyle(
                    spanStyle = style.spanStyle,
                    paragraphStyle = paragraphStyleOverridden.merge(realParagraphStyle)
                ),
                annotations = paragraphText.spanStylesOrNull ?: emptyList(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                placeholders = getLocalPlaceholders(placeholders = spanStyles, start, end),
                shouldRound = shouldRound
            )

            // start and end are kept so offsets in text can be mapped to this paragraph.
            paragraphs.add(ScoredItem(intrinsics, start, end))
        }
    }

    /**
     * The mechanism to measure multi paragraph.
     *
     * This class holds a list of [ParagraphIntrinsics] with accumulated intrinsics information.
     *
     * @param text the string to be measured
     * @param style a text styling for text
     * @param spanStyles the placeholders of the [text]
     * @param density [Density] of the text
     * @param fontFamilyResolver the [Resolver]
     */
    @Experimental
    constructor(
        text: TextValue,
        style: TextStyle,
        spanStyles: List<TextValue.SpanEntry>,
        density: Density,
        fontFamilyResolver: Resolver,
    ) : this(
        text = text,
        style = style,
        spanStyles = spanStyles,
        density = density,
        fontFamilyResolver = fontFamilyResolver,
        shouldRound = true
    )

    /**
     * The mechanism to measure multi paragraph.
     *
     * This class holds a list of [ParagraphIntrinsics] with accumulated intrinsics information.
     *
     * @param text the string to be measured
     * @param style a text styling for text
     * @param spanStyles the placeholders of the [text]
     * @param density [Density] of the text
     * @param fontFamilyResolver the [TypefaceResolver]
     */
    @Experimental
    constructor(
        text: TextValue,
        style: TextStyle,
        spanStyles: List<TextValue.SpanEntry>,
        density: Density,
        fontFamilyResolver: TypefaceResolver,
    ) : this(
        text = text,
        style = style,
        spanStyles = spanStyles,
        density = density,
        fontFamilyResolver = fontFamilyResolver.createFontFamilyResolver()
    )
}
