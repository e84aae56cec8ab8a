package unnamed;

public final class MarkerFactory {
    public MarkerFactory(ConstructorMarker marker) {}
}
