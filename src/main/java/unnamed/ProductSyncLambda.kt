/*
 * A suspend task that syncs the given target through the source's repository.
 */
package unnamed

class ProductSyncLambda(
	private val source: SyncManager.SyncSource,
	private val target: SyncTarget
 ) {

	suspend fun run() {
		source.repository.sync(target)
	}
}
