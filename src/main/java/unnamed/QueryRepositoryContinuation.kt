/*
 * Calls fetchLocatorFromHref on the receiver with 0 and two null arguments.
 */
package unnamed

suspend fun ReaderPublicationBridge.resumeFetchLocatorFromHref() = fetchLocatorFromHref(0, null, null)
