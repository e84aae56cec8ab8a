/*
 * Carries per-child row or column layout settings, with weight defaulting to zero and fill to
 * true.
 */
package unnamed

internal data class RowColumnParentData(
  var weight: Float = 0f,
  var fill: Boolean = true,
  var crossAxisAlignment: CrossAxisAlignment? = null,
  val flowLayoutData: FlowLayoutData? = null,
)
