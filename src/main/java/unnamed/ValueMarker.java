package unnamed;

/**
 * Marker subtype that declares no members of its own.
 */
public interface ValueMarker extends Marker {
}
