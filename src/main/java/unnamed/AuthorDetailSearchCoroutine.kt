/*
 * Loads data for the view model's slug through the repository, calling fetchCollection when
 * isAuthorDetail is true and fetchCollectionItems otherwise, then posts the result to
 * resultLiveData.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.author.AuthorDetailViewModel

suspend fun searchAuthorDetails(viewModel: AuthorDetailViewModel) {
    val use = viewModel.useCase.repository as CategoryDataSourceImpl
    val slug = viewModel.slug.value as String
    val isAuthorDetail = (viewModel.isAuthorDetail.value as Boolean)
    val v = if (isAuthorDetail) {
        use.fetchCollection(slug)
    } else {
        use.fetchCollectionItems(slug)
    }
    viewModel.resultLiveData.postValue(v)
    // Only a Success result goes on to applyFilter with a NEWEST sort; any other result is posted
    // and the filter is left as it was.
    if (v is DomainResource.Success) {
        val newFilter = SearchFilterParam(
            sort = CatalogSortOption.NEWEST
        )
        viewModel.applyFilter(newFilter)
    }
}
