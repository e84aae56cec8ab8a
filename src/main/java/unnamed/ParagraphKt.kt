package unnamed

/**
 * Lays out a paragraph from the given text and style.
 *
 * @param text      The text content of the paragraph.
 * @param style     The style of the paragraph.
 * @param spanStyles A list of [AnnotatedText.SpanEntry] items with the span styles of the paragraph.
 * @param annotations A list of [AnnotatedText.SpanEntry] items with the annotations of the paragraph.
 * @param resourceLoader Font resource loader, turned into a font family resolver.
 * @param density Density passed to the layout.
 * @param maxLines          The maximum number of lines of the paragraph.
 * @param ellipsis          Whether overflowing text is ellipsized; otherwise it is clipped.
 * @param width             A maximum width for the paragraph.
 *
 * @return [TextParagraph] for the computed layout.
 */
@Experimental
fun Paragraph(
    text: String,
    style: TextStyle,
    spanStyles: List<AnnotatedText.SpanEntry> = emptyList(),
    annotations: List<AnnotatedText.SpanEntry> = emptyList(),
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false,
    width: Float,
    density: Density,
    resourceLoader: TypefaceResolver,
): TextParagraph {
    // The TypefaceResolver is wrapped into a font family resolver here. The other text-based
    // overloads take a resolver and pass it on as is.
    val layout = StaticTextLayout(
        text = text,
        style = style,
        spanStyles = spanStyles,
        annotations = annotations,
        resourceLoader = createFontFamilyResolver(resourceLoader),
        density = density,
        newTypefaceApi = true
    )

    // When ellipsis is false, overflowing lines are clipped.
    val overflow = if (ellipsis) TextOverflow.ELLIPSIS else TextOverflow.CLIP

    // Constraints hold whole pixels. Rounding up keeps the paragraph at least as wide as
    // requested, e.g. 100.2 becomes 101.
    return ParagraphHandle(
        layout,
        maxLines,
        overflow,
        Constraints(maxWidth = width.ceilToInt()),
    )
}

/**
 * Same as the overload above, but the resolver is used without wrapping.
 */
@Experimental
fun Paragraph(
    text: String,
    style: TextStyle,
    width: Float,
    density: Density,
    resourceLoader: Resolver,
    spanStyles: List<AnnotatedText.SpanEntry> = emptyList(),
    annotations: List<AnnotatedText.SpanEntry> = emptyList(),
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false
): TextParagraph {
    val layout = StaticTextLayout(
        text = text,
        style = style,
        spanStyles = spanStyles,
        annotations = annotations,
        resourceLoader = resourceLoader,
        density = density,
        newTypefaceApi = true
    )

    val overflow = if (ellipsis) TextOverflow.ELLIPSIS else TextOverflow.CLIP

    return ParagraphHandle(
        layout,
        maxLines,
        overflow,
        Constraints(maxWidth = width.ceilToInt()),
    )
}

/**
 * Reuses an already built layout instead of measuring the text again.
 */
@Experimental
fun Paragraph(
    scoreProvider: ScoreProvider,
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false,
    width: Float,
): TextParagraph {

    // Throws ClassCastException for any ScoreProvider that is not a StaticTextLayout.
    val textLayout = scoreProvider as StaticTextLayout

    val overflow = if (ellipsis) TextOverflow.ELLIPSIS else TextOverflow.CLIP

    return ParagraphHandle(
        textLayout,
        maxLines,
        overflow,
        Constraints(maxWidth = width.ceilToInt()),
    )
}

/**
 * Constraints are passed through unchanged rather than built from a single width.
 */
@Experimental
fun Paragraph(
    scoreProvider: ScoreProvider,
    constraints: Constraints,
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false,
): TextParagraph {

    // Throws ClassCastException for any ScoreProvider that is not a StaticTextLayout.
    val textLayout = scoreProvider as StaticTextLayout

    val overflow = if (ellipsis) TextOverflow.ELLIPSIS else TextOverflow.CLIP

    return ParagraphHandle(
        textLayout,
        maxLines,
        overflow,
        constraints,
    )
}

/**
 * Lays out a paragraph from the given text and style.
 *
 * @param text      The text content of the paragraph.
 * @param style     The style of the paragraph.
 * @param spanStyles A list of [AnnotatedText.SpanEntry] items with the span styles of the paragraph.
 * @param annotations A list of [AnnotatedText.SpanEntry] items with the annotations of the paragraph.
 * @param resourceLoader Font family resolver.
 * @param density Density passed to the layout.
 * @param maxLines          The maximum number of lines of the paragraph.
 * @param ellipsis          Whether overflowing text is ellipsized; otherwise it is clipped.
 * @param constraints       The constraints for the paragraph.
 *
 * @return [TextParagraph] for the computed layout.
 */
@Experimental
fun Paragraph(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    resourceLoader: Resolver,
    spanStyles: List<AnnotatedText.SpanEntry> = emptyList(),
    annotations: List<AnnotatedText.SpanEntry> = emptyList(),
    maxLines: Int = Int.MAX_VALUE,
    ellipsis: Boolean = false,
): TextParagraph {
    val layout = StaticTextLayout(
        text = text,
        style = style,
        spanStyles = spanStyles,
        annotations = annotations,
        resourceLoader = resourceLoader,
        density = density,
        newTypefaceApi = true
    )

    val overflow = if (ellipsis) TextOverflow.ELLIPSIS else TextOverflow.CLIP

    return ParagraphHandle(
        layout,
        maxLines,
        overflow,
        constraints,
    )
}

/**
 * Takes the overflow mode directly instead of an ellipsis flag, and defaults to clipping.
 */
fun Paragraph(
    text: String,
    style: TextStyle,
    constraints: Constraints,
    density: Density,
    resourceLoader: Resolver,
    spanStyles: List<AnnotatedText.SpanEntry> = emptyList(),
    annotations: List<AnnotatedText.SpanEntry> = emptyList(),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.CLIP,
): TextParagraph {

    val layout = StaticTextLayout(
        text = text,
        style = style,
        spanStyles = spanStyles,
        annotations = annotations,
        resourceLoader = resourceLoader,
        density = density,
        newTypefaceApi = true
    )

    return ParagraphHandle(
        layout,
        maxLines,
        overflow,
        constraints,
    )
}

/**
 * Layout-based variant taking the overflow mode directly, and defaults to clipping.
 */
fun Paragraph(
    scoreProvider: ScoreProvider,
    constraints: Constraints,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.CLIP,
): TextParagraph {

    // Throws ClassCastException for any ScoreProvider that is not a StaticTextLayout.
    val textLayout = scoreProvider as StaticTextLayout

    return ParagraphHandle(
        textLayout,
        maxLines,
        overflow,
        constraints,
    )
}
