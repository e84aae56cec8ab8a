/*
 * Invoking this suspends while the held collector collects with a null argument.
 */
package unnamed

class FlowCollectContinuation2
    constructor(
        val flow: FlowCollector2,
    ) {
        suspend operator fun invoke() = flow.collect(null)
    }
