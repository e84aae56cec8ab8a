package unnamed

public interface WeightedPainter {
    /**
     * Callers that leave out reverse get true.
     */
    public fun weight(element: Modifier3, weight: Float, reverse: Boolean = true): Modifier3
}
