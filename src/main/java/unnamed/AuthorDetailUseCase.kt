package unnamed

import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import com.torberio.scoop.domain.model.detail.AuthorVendorDetail
import javax.inject.Inject

/**
 * The header of an author or vendor page, read from the newest catalogue item of that slug. The
 * catalogue carries no portrait or biography, so image and about stay empty.
 */
class AuthorDetailUseCase @Inject constructor(
    private val repository: SearchResultRepository
) {
    suspend operator fun invoke(slug: String, isAuthor: Boolean): AuthorVendorDetail {
        val filter = if (isAuthor) SearchFilter(authorSlug = slug) else SearchFilter(vendorSlug = slug)
        val item = repository.fetchSearchResult(
            CatalogSearchBody(filters = listOf(filter), limit = 1, orderBy = "desc", page = 1, query = "", sortBy = "publish_date")
        ).firstOrNull()
        val name = if (isAuthor) item?.authors?.firstOrNull { it.slug == slug }?.name ?: item?.author else item?.vendor
        return AuthorVendorDetail(name = name ?: slug, image = "", about = "", shareUrl = "")
    }
}
