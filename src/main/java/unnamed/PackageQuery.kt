package unnamed

/**
 * The catalog request of one premium package screen: the package's full name and the search text.
 */
data class PackageQuery(
    val packageName: String,
    val query: String = ""
)
