package unnamed

/**
 * Marker type that adds no members to IterableMarker.
 */
interface ColorableTextMarker : IterableMarker {
}
