/*
 * Runs the given suspending block and returns its result unchanged.
 */
package unnamed

internal suspend fun ItemLibraryState.runBlock(block: suspend () -> Any?): Any? {
  return block()
}
