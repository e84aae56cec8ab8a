package unnamed;

public final class ProviderHelper {
    /**
     * The marker argument is unused and the constructor does nothing.
     */
    public ProviderHelper(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
