package unnamed

import kotlin.jvm.internal.markers.KMappedMarker

/**
 * Marker type that adds no members to KMappedMarker.
 */
interface ColorableTextMarker : KMappedMarker {
}
