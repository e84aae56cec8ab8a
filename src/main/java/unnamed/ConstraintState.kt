package unnamed

/**
 * Sealed, so its subclasses must be in this package and module.
 */
sealed class ConstraintState {
    /** Indicates that the constraint is not currently met, for the given [reason]. */
    data class ConstraintsNotMet(val reason: Int) : ConstraintState()
}
