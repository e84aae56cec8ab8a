package unnamed;

public final class DefaultMarker implements Marker {
}
