/*
 * Mode 0 fetches the initial location for the query; any other mode searches the onsite catalog
 * sorted by relevance.
 */
package unnamed

import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest

class SmartPinSearchLambda(
	private val owner: SmartPinRepository,
	private val query: String,
	private val mode: Int
) {

	suspend fun invoke() = when (mode) {
		0 -> owner.smartPinService.getInitialLocation(query)
		else -> owner.smartPinService.searchOnsiteCatalog(
			OnsiteCatalogSearchRequest(query, sortBy = "relevance")
		)
	}
}
