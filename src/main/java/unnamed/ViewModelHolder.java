/*
 * Abstract base holding one mutable NodeCoordinator in a field named viewModel.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

public abstract class ViewModelHolder {
    public static final int $stable = 8;
    public NodeCoordinator viewModel;
}
