/*
 * Exposes the user's content requests as a Paging flow. The Pager creates a new
 * RequestContentPagingSource on each invalidation, and each load asks UserService for one page of
 * PAGE_SIZE items by 1-based page number. Rows become RequestContentUiModel. HTTP failures become
 * server or client exceptions by status code, and I/O failures become a connection error.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.models.ClientErrorException
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.models.ServerErrorException
import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.domain.model.content.RequestContentUiModel
import com.torberio.scoop.presentation.profile.requestcontent.ConnectionError
import com.torberio.scoop.presentation.profile.requestcontent.RepositoryConversionError
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Pages through the content requests the user has sent, newest first as the server orders them.
 */
class GetAllContentsUseCase @Inject constructor(private val userService: UserService) {

    fun execute(): Flow<PagingData<Any>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { RequestContentPagingSource(userService) }.flow

    private class RequestContentPagingSource(
        private val userService: UserService
    ) : PagingSource<Int, Any>() {

        /**
         * Returns the page before the closest page's next key, which is that page's own number: an
         * anchor on page 3 has nextKey 4, giving 3. On the last page nextKey is null, so a refresh
         * starts from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
            state.anchorPosition?.let { state.closestPageToPosition(it)?.nextKey?.minus(1) }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            // The first load carries no key and starts at page 1.
            val page = params.key ?: 1
            return try {
                val response = userService.getAllRequestContent(page, PAGE_SIZE)
                if (!response.isSuccessful) {
                    val code = response.code()
                    // Status 500 and above becomes ServerErrorException; any other unsuccessful
                    // code, such as 404, becomes ClientErrorException.
                    return LoadResult.Error(
                        if (code >= 500) ServerErrorException(code, response.message())
                        else ClientErrorException(code, response.message())
                    )
                }
                val body = response.body()
                val items = body?.data.orEmpty().map { dto ->
                    // "created" holds date and time separated by a space or a 'T'.
                    val created = dto.created.orEmpty().split(' ', 'T', limit = 2)
                    // A missing id becomes 0, and a blank author shows as a dash. With limit 2
                    // only the first separator splits, and the time keeps its first five
                    // characters, so 13:45:10 shows as 13:45; with no separator the time is empty.
                    RequestContentUiModel(
                        id = dto.id ?: 0,
                        title = dto.title.orEmpty(),
                        author = dto.author?.takeIf { it.isNotBlank() } ?: "-",
                        createdDate = created.getOrElse(0) { "" },
                        createdTime = created.getOrElse(1) { "" }.take(5)
                    )
                }
                val totalPages = body?.meta?.totalPages
                // Paging stops on an empty page, or when page reaches totalPages: with totalPages
                // 3, page 3 gets no next key. Without meta, only an empty page ends it.
                val isLast = items.isEmpty() || (totalPages != null && page >= totalPages)
                // prevKey is always null, so pages load only forward from the first key.
                LoadResult.Page(items, prevKey = null, nextKey = if (isLast) null else page + 1)
            } catch (e: IOException) {
                // No answer from the server: reported as a connection failure.
                LoadResult.Error(RepositoryConversionError(ConnectionError(NoInternetConnection(e.message))))
            } catch (e: Exception) {
                // Any other failure is passed to Paging unchanged.
                LoadResult.Error(e)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
