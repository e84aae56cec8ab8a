package unnamed

/** The callers' name for androidx's ContextCompat (colours, drawables, permission checks). */
typealias ColorResolver = androidx.core.content.ContextCompat
