/*
 * Answers three questions against the cached layout held in a LegacyTextFieldState: whether new
 * layout inputs can reuse it, how tall the line at a text offset is, and whether a pointer
 * position lands on selected text. Each reads layoutInput and multiParagraph from the state
 * without changing them, and the last two map between global text offsets and per-paragraph lines
 * and offsets.
 */
package unnamed

import android.text.Layout

internal fun canReuse(
    textLayoutState: LegacyTextFieldState,
    text: AnnotatedString,
    style: TextStyle,
    list: List<AnnotatedString.SpanEntry<*>>,
    maxLines: kotlin.Int,
    softWrap: kotlin.Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamilyResolver,
    constraints: Constraints,
    ): Boolean {
    val textLayoutInput = textLayoutState.layoutInput
    // Stale resolved fonts in the cached layout rule out reuse before any input is compared.
    if (textLayoutState.multiParagraph.intrinsics.hasStaleResolvedFonts()) {
        return false
    }

    val cachedConstraints = textLayoutInput.constraints

    if (textLayoutInput.text != text) {
        return false
    }
    if (!textLayoutInput.style.hasSameLayoutAttributes(style)) {
        return false
    }
    if (textLayoutInput.placeholders != list) {
        return false
    }
    if (textLayoutInput.maxLines != maxLines) {
        return false
    }
    if (textLayoutInput.softWrap != softWrap) {
        return false
    }
    if (textLayoutInput.overflow != overflow) {
        return false
    }
    if (textLayoutInput.density != density) {
        return false
    }
    if (textLayoutInput.layoutDirection != layoutDirection) {
        return false
    }
    if (textLayoutInput.fontFamilyResolver != fontFamilyResolver) {
        return false
    }

    // Min width is compared in every case; with softWrap false and overflow Visible, a change in
    // maxWidth alone still returns true.
    if (constraints.minWidth != cachedConstraints.minWidth) {
        return false
    }

    if (softWrap || overflow == TextOverflow.Clip || overflow == TextOverflow.Ellipsis) {
        // Max width and max height only matter if soft wrap is on or overflow is clip or ellipsis.
        if (constraints.maxWidth != cachedConstraints.maxWidth) return false
        if (constraints.maxHeight != cachedConstraints.maxHeight) return false
    }

    return true
}

internal fun getLineHeight(textLayoutState: LegacyTextFieldState, offset: kotlin.Int): Float {
    // Negative offsets and empty text both give a height of 0.
    if (offset < 0) {
        return 0f
    }
    val layoutResult = textLayoutState.multiParagraph
    if (textLayoutState.layoutInput.text.text.isEmpty()) {
        return 0f
    }
    // The index is clamped to the last laid-out line and to maxLineCount - 1, so an offset past
    // them maps to the final line; an offset beyond that line's end then gives 0.
    val lineIndex =
        layoutResult.getLineForOffset(offset).coerceAtMost(layoutResult.lineCount - 1)
            .coerceAtMost(layoutResult.maxLineCount - 1)
    return if (offset > layoutResult.getLineEnd(lineIndex)) {
        0f
    } else {
        layoutResult.checkLineIndex(lineIndex)
        val paragraphIndex =
            layoutResult.paragraphInfoList.findParagraphByLineIndex(lineIndex)
        val paragraph = layoutResult.paragraphInfoList[paragraphIndex]
        (paragraph.paragraph as PlatformParagraph).getLineHeight(
            lineIndex - paragraph.startLineIndex
        )
    }
}

fun isPositionInsideSelection(textLayoutState: LegacyTextFieldState, pos: Offset, selectableId: InlineIntBox?): Boolean {
    // A missing or collapsed selection never contains a position.
    if (selectableId == null) {
        return false
    }
    val selection = selectableId
    if (selection.collapsed) {
        return false
    }
    val layoutResult = textLayoutState.multiParagraph
    val paragraphIndex =
        layoutResult.paragraphInfoList.findParagraphByY(pos.y)
    val paragraph = layoutResult.paragraphInfoList[paragraphIndex]
    val externalIndex = when {
        // An empty paragraph has no glyphs to hit, so its start index stands for the position.
        paragraph.endIndex - paragraph.startIndex == 0 -> {
            paragraph.startIndex
        }

        else -> {
            // Position relative to the paragraph's top.
            val localPosition = Offset(
                (pos.x.toRawBits().toLong() shl 32) or
                        ((pos.y - paragraph.top).toRawBits().toLong() and 0xffffffffL)
            )
            val platformParagraph = paragraph.paragraph as PlatformParagraph
            val textLayout = platformParagraph.textLayout
            val layout: Layout = textLayout.layout
            // The y is taken relative to the paragraph's vertical offset and the layout's top
            // padding; a line at or past lineCount maps to the end of the layout's text.
            val lineForVertical = layout.getLineForVertical(
                (localPosition.y - platformParagraph.verticalOffset).toInt() - textLayout.topPadding
            )
            val localOffset = if (lineForVertical >= textLayout.lineCount) {
                layout.text.length
            } else {
                // The line's horizontal shift is removed from x before asking for the nearest
                // offset, and adding startIndex turns the local result into a global index.
                layout.getOffsetForHorizontal(
                    lineForVertical,
                    textLayout.getLineHorizontalShift(lineForVertical) * -1.0f + localPosition.x
                )
            }
            paragraph.startIndex + localOffset
        }
    }
    // check the character at the offset and the one before it
    return when {
        selection.contains(externalIndex) &&
                textLayoutState.getBoundingBox(externalIndex).contains(pos) -> {
            true
        }

        // The offset found is a caret position, so a point over the right part of a glyph can land
        // after that glyph.
        selection.contains(externalIndex - 1) &&
                textLayoutState.getBoundingBox(externalIndex - 1).contains(pos) -> {
            true
        }

        else -> false
    }
}
