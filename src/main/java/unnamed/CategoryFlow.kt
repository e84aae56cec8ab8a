/*
 * Builds a cold flow that, on each collection, emits one category list from the data source, or an
 * empty list when the lookup does not succeed.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource

import kotlinx.coroutines.flow.flow

fun CategoryRepository.categoryFlow(categoryId: Int) = flow {
    val response=(dataSource as CategoryDataSourceImpl).getVendorPublishers(categoryId)
    if (response is DomainResource.Success){
        emit(response.data.toCategory())
    }else{
        emit(listOf())
    }
}
