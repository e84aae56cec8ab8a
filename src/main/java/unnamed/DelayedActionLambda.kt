/*
 * Runs the given task's execute from a suspending context and returns nothing.
 */
package unnamed

internal suspend fun DelayedActionLambda(action: SuspendableTask) {
    action.execute()
}
