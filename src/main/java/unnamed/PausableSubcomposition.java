package unnamed;

import androidx.compose.runtime.ReusableComposition;

/**
 * Adds no members to ReusableComposition.
 */
public interface PausableSubcomposition extends ReusableComposition {
}
