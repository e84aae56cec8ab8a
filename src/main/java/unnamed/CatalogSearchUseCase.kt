package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import com.torberio.scoop.data.utils.paging.searchResult.ProductSearchResultPagingSource
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Catalogue search of one page. searchState is the filter the user chose (the filter sheet writes
 * it, starting from NEWEST); catalogState is the last page the search loaded.
 */
class CatalogSearchUseCase @Inject constructor(
    val repository: SearchResultRepository
) {
    val searchState = MutableStateFlow<SearchFilterParam?>(SearchFilterParam(sortOrder = CatalogSortOption.NEWEST))

    val catalogState = MutableStateFlow<List<DetailProductResponse>?>(null)
}

/** The search request of this filter; list filters send their checked names joined by commas. */
fun SearchFilterParam.toSearchBody(): CatalogSearchBody {
    val body = filterBody
    fun List<ChipFilterItem>.joined() = filter { it.isChecked }.joinToString(",") { it.name }
    val price = if (body.longPriceIdrMin != null || body.longPriceIdrMax != null) {
        "${body.longPriceIdrMin ?: ""},${body.longPriceIdrMax ?: ""}"
    } else ""
    val filter = SearchFilter(
        category = body.categories.joined(),
        categorySlug = body.categorySlug,
        vendor = body.vendors.joined(),
        vendorSlug = body.vendorSlug,
        brandSlug = body.brandSlug,
        author = body.authors.joined(),
        authorSlug = body.authorSlug,
        priceIdr = price,
        buffetPackage = body.packages.joined()
    )
    return CatalogSearchBody(filters = listOf(filter), limit = 24, orderBy = sortOrder.orderBy, page = 1, query = query, sortBy = sortOrder.sortBy)
}

/** Pages this filter's search; every loaded page is also kept in the use case's catalogState. */
fun SearchFilterParam.toPagingSource(useCase: CatalogSearchUseCase): PagingSource<Int, DetailProductResponse> {
    val source = ProductSearchResultPagingSource(useCase.repository, toSearchBody())
    return object : PagingSource<Int, DetailProductResponse>() {
        override fun getRefreshKey(state: PagingState<Int, DetailProductResponse>): Int? = source.getRefreshKey(state)

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetailProductResponse> {
            val result = source.load(params)
            if (result is LoadResult.Page) useCase.catalogState.value = result.data
            return result
        }
    }
}
