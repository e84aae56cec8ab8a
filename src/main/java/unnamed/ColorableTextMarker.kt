package unnamed

import kotlin.jvm.internal.markers.KMappedMarker as IterableMarker

/**
 * Marker type that adds no members to IterableMarker.
 */
interface ColorableTextMarker : IterableMarker {
}
