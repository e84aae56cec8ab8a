/*
 * Declares a single suspending action that returns an untyped result.
 */
package unnamed

interface SuspendTask {
    suspend fun execute(): Any?
}
