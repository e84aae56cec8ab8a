package unnamed

/** Tags the annotation layers this reading system creates; it declares no members. */
interface ViewAnnotationLayerMarker
