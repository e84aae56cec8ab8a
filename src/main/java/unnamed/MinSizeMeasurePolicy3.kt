package unnamed

/**
 * Ignores its children and takes the smallest size the constraints allow.
 */
object MinSizeMeasurePolicy3 : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult = layout(constraints.minWidth, constraints.minHeight) {}
    }
