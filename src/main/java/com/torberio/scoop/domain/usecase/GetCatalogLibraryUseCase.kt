/*
 * Builds a paged stream of the user's catalog library items for a section and filter. The Pager
 * calls the factory whenever it needs a paging source, handing it both repositories and the error
 * callback. Each emitted PagingData is then filtered by download status from the filter's params,
 * and the upstream work runs on the IO dispatcher.
 */
package com.torberio.scoop.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.filter

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.domain.paging.CatalogLibraryPagingSource
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class GetCatalogLibraryUseCase @Inject constructor(
    private val ownedRepository: OwnedRepository,
    private val itemLibraryRepository: ItemLibraryRepository
) {
    operator fun invoke(
        sectionType: CatalogSectionType? = null,
        collectionFilterType: CollectionFilterType,
        notifyUser: (Throwable) -> Unit
    ) : Flow<PagingData<ItemCollectionUiModel>>{
        // The first load and each later page both fetch PAGE_SIZE items. The next page is
        // requested once the list is within 5 items of its end. With placeholders off, the list
        // holds only loaded items.
        return Pager(
            config = PagingConfig(
                pageSize = CatalogLibraryPagingSource.PAGE_SIZE,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = CatalogLibraryPagingSource.PAGE_SIZE

            ),
            pagingSourceFactory = {
                CatalogLibraryPagingSource(
                    sectionType = sectionType,
                    filterType = collectionFilterType ,
                    ownedRepository = ownedRepository,
                    itemLibraryRepository = itemLibraryRepository,
                    notifyUser = notifyUser
                )
            }
        ).flow.mapLatest { pagingData ->
            pagingData.filter { item ->
                when (collectionFilterType.filterParams?.downloadType) {
                    // When filterParams is null, or its download type is neither of these values,
                    // every item is kept.
                    StatusDownloadType.ALREADY_DOWNLOADED -> item.isFileAlreadyDownload
                    StatusDownloadType.NOT_DOWNLOADED_YET -> !item.isFileAlreadyDownload
                    else -> true // No download filter set
                }
            }
        }.flowOn(Dispatchers.IO)

    }
}
