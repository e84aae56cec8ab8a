package unnamed;

public abstract class ViewModelHolder {
    public static final int $stable = 8;
    /**
     * Starts null; nothing here assigns it.
     */
    public NodeCoordinator viewModel;
}
