/*
 * Pairs a PathOperation with a Float progress value, and equality compares both.
 */
package unnamed

data class ProgressableFeature(
    val progress: Float,
    val feature: PathOperation
)
