/*
 * Wraps fetchPublicationNavigation of a captured PublicationEntry as a no-argument suspend
 * function object.
 */
package unnamed

/**
 * Bound reference to [PublicationEntry.fetchPublicationNavigation] of the given owner.
 */
class FetchPublicationNavigationFunction(owner: Any) : kotlin.jvm.internal.FunctionReferenceImpl(
    1,
    owner,
    PublicationEntry::class.java,
    "fetchPublicationNavigation",
    "fetchPublicationNavigation(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // owner must be a PublicationEntry, or this cast throws ClassCastException.
        return (receiver as PublicationEntry).fetchPublicationNavigation()
    }
}
