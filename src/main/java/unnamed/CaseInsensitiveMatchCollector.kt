/*
 * Keeps only those targets that match an element of each emitted set, ignoring case, and forwards
 * them downstream. Sets with no matches are not forwarded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CaseInsensitiveMatchCollector(
    private val downstream: FlowCollector<Collection<String>>,
    private val targets: Array<String>,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val matches = buildSet {
            for (target in targets) {
                value.forEach { candidate ->
                    if (target.equals(candidate, ignoreCase = true)) {
                        // Adds the target's own spelling, so candidate "ABC" against target "abc"
                        // emits "abc".
                        add(target)
                    }
                }
            }
        }
        if (matches.isNotEmpty()) {
            downstream.emit(matches)
        }
    }
}
