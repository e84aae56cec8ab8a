/*
 * Fetches one page of a catalog library folder from the owned service and maps the reply to a
 * catalog library entity, tagged with the optional section type.
 */
package unnamed

import com.torberio.scoop.data.service.OwnedService
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType

import javax.inject.Inject

class CatalogLibraryRepository @Inject constructor(
    private val ownedService: OwnedService
) {
    suspend fun getCatalogLibraryCollection(
        request: CatalogLibraryRequestParam,
        collectionType: CatalogSectionType? = null
    ): Resource<CatalogLibraryResponse> {
        // Both the service call and the mapping run inside safeApiCallResponse, which produces the
        // Resource that is returned.
        return ApiCallHandler.safeApiCallResponse {
            ownedService.getCatalogLibraryCollection(
                id = request.idFolder,
                sort = request.sort,
                page = request.page,
                size = request.size,
                name = request.name
            ).asCatalogLibraryEntity(collectionType)
        }
    }
}
