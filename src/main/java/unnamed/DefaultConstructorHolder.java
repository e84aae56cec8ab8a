package unnamed;

public final class DefaultConstructorHolder {
    /**
     * The marker argument is ignored and the constructor does nothing.
     */
    public DefaultConstructorHolder(ConstructorMarker constructorMarker) {
    }
}
