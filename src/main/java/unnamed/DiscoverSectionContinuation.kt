/*
 * Invoking this suspends while the repository loads a section with all three arguments null.
 */
package unnamed

class DiscoverSectionContinuation
    constructor(
        val repository: DiscoverRepository,
    ) {
        suspend operator fun invoke(): Any =
            repository.loadSection(
                null,
                null,
                null,
            )
    }
