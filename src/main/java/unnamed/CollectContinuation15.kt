/*
 * Calls collect with null on the given source flow, from a suspending context.
 */
package unnamed

internal suspend fun CollectContinuation15(collector: FlowSource.SourceFlow) {
    collector.collect(null);
}
