/*
 * Suspending extension that simply calls refresh.
 */
package unnamed

suspend fun IApp.refreshNow() = refresh()
