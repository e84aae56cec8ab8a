package unnamed

import com.torberio.scoop.data.utils.enums.reader.highlight.HighlightColor
import kotlinx.parcelize.Parcelize

/** A selection that gets a highlight colour chosen; it carries no note yet. */
@Parcelize
data class HighlightChoice(
    val locatorUrl: String,
    val locatorSelectors: List<String>,
    val selectionText: String,
    val highlightColor: HighlightColor? = null,
    val theme: EditTheme = EditTheme.LIGHT
) : EditModel
