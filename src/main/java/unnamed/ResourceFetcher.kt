/*
 * Converts the repository result for an id into a LoadResult. Success carries the data, an error
 * carries its exception, and success without data becomes an error holding an ApiErrorException
 * with code 404 and the result's message.
 */
package unnamed

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import javax.inject.Inject

class ResourceFetcher @Inject constructor(
    private val repository: CatalogRepository
) {
    suspend fun fetchResource(id: Int): LoadResult<Int, StatusCollection> {
        return when (val result = repository.fetchStatusItem(id)) {
            is DomainResource.Success -> LoadResult.Success(result.data)
            is DomainResource.Error -> LoadResult.Error(result.exception)
            is DomainResource.SuccessNoData -> LoadResult.Error(ApiErrorException(404, result.message))
        }
    }
}
