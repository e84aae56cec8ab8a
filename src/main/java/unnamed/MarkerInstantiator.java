package unnamed;

public final class MarkerInstantiator {
    public MarkerInstantiator(ConstructorMarker marker) {}
}
