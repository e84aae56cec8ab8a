/*
 * Looks up a path key, and if it is missing, retries with the leading slash removed or added.
 */
package unnamed

object PathMapLookup {
  fun findByPath(map: LinkedHashMap<String, Any?>, path: String): Any? {
    var entry = map[path]
    if (entry == null) {
      if (path.startsWith("/")) {
        entry = map[path.drop(1)]
      } else {
        entry = map["/$path"]
      }
    }
    return entry
  }
}
