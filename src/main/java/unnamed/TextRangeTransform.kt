package unnamed

import java.util.ArrayList

/**
 * Builds a new [TextValue] whose text is produced by [block] for every piece between two
 * annotation boundaries, with the annotation ranges moved onto the new text.
 */
fun transform(
    value: TextValue,
    block: (String, Int, Int) -> String,
): TextValue {
    val marks = value.annotations

    // Boundary indices: 0 + end of data + every mark.start + every mark.end.
    // Sorted so the pieces are scanned left-to-right.
    val indices = sortedSetOf(0, value.text.length)
    if (marks != null) {
        for (i in marks.indices) {
            val mark = marks[i]
            indices.add(mark.start)
            indices.add(mark.end)
        }
    }

    var newText = ""
    // Maps an index of the original text to the matching index of the new text.
    val startToEnd = mutableIntIntMapOf().also { it[0] = 0 }

    // With empty text and no marks, the set holds only 0, so nothing runs and the new text is
    // empty. For "abcdef" with mark [2,4) and a block that doubles each piece, boundaries
    // {0,2,4,6} map to 0,4,8,12, so the mark becomes [4,8).
    indices.windowed(2) { (startIndex, endIndex) ->
        newText += block(value.text, startIndex, endIndex)
        startToEnd[endIndex] = newText.length
    }

    val marksOut = if (marks != null) {
        val list = ArrayList<TextValue.SpanEntry>(marks.size)
        for (i in marks.indices) {
            val mark = marks[i]
            // Every mark start and end is a boundary, so both keys are present.
            list.add(TextValue.SpanEntry(mark.item, startToEnd[mark.start], startToEnd[mark.end]))
        }
        list
    } else {
        null
    }

    return TextValue(
        marksOut,
        newText,
    )
}
