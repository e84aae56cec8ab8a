/*
 * Supplies pages of owned premiums to the Paging library, choosing the NetworkService endpoint by
 * matching status against localized strings and falling back to the all-premiums call. Each load
 * returns the response's data list as a page with no previous key and a next key derived from
 * meta.totalPages, and any exception becomes LoadResult.Error.
 */
package unnamed

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.remote.services.NetworkService
import java.io.IOException
import retrofit2.HttpException

/**
 * Multi-page retrival capabiity
 * Use of the paging library to load paginated data from the API.
 */
class PremiumsPagingSource(
    private val networkService: NetworkService,
    private val context: Context,
    private val status: String
) : PagingSource<Int, Any>() {

    /**
     * A null key makes every refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // The initial load has no key, so paging starts at page 1.
            val nextPage = params.key ?: 1

            // Branches match by string value, so status must equal the resource text in the
            // current locale.
            val response = when (status) {
                context.getString(R.string.text_all) -> {
                    networkService.getOwnedPremiumsAll(nextPage)
                }
                context.getString(R.string.text_active) -> {
                    networkService.getOwnedPremiumsActive(page = nextPage)
                }
                context.getString(R.string.text_expired) -> {
                    networkService.getOwnedPremiumsExpired(page = nextPage)
                }
                else -> {
                    networkService.getOwnedPremiumsAll(nextPage)
                }
            }

            val results = mutableListOf<Any>()
            // A null body yields an empty page and a null totalPages.
            val wrapperResponse = response.body() as WrapperOuterWithMetaResponse?

            val responses = wrapperResponse?.data ?: emptyList()
            val totalPages = wrapperResponse?.meta?.totalPages

            results.addAll(responses)

            // With totalPages 3, page 2 gives next key 3 and page 3 gives null, which ends
            // loading; a missing totalPages throws and is caught below as an Error.
            LoadResult.Page(results, null, if (nextPage >= totalPages!!) null else nextPage + 1)
        } catch (exception: IOException) {
            PagingSource.LoadResult.Error(exception)
        } catch (exception: HttpException) {
            PagingSource.LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
