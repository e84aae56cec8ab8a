/*
 * Data class holding a single fillCrossAxisFraction value, with generated equals and copy.
 */
package unnamed

data class FlowLayoutData(
    val fillCrossAxisFraction: Float,
)
