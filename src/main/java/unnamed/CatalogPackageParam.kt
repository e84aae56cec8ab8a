/*
 * Holds a query and a required package name; only query has a default.
 */
package unnamed

data class CatalogPackageParam(val query: String = "",
                        val packageName:String)
