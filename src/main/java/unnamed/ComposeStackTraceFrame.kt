package unnamed

/**
 * Only groupKey is always present. sourceInfo and groupOffset may be null.
 */
internal data class ComposeStackTraceFrame(
    val groupKey: Int,
    val sourceInfo: SourceInfo?,
    val groupOffset: Int?,
)
