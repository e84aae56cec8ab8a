/*
 * Suspending extension that emits a single null through the receiver.
 */
package unnamed

suspend fun OnsiteBookmarkFilter.resumeEmit() = emit(null)
