package unnamed;

/**
 * Adds no members to ReusableSubcomposition.
 */
public interface PausableSubcomposition extends ReusableSubcomposition {
}
