/*
 * Suspends while the owner's task executes, then returns.
 */
package unnamed

class ContinuationLabelJob(val owner: TaskHolder) {

	suspend fun run() {
		owner.task.execute()
	}
}
