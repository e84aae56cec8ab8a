package com.torberio.scoop.presentation.library.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.usecase.GetCatalogLibraryUseCase
import com.torberio.scoop.domain.usecase.GetFilterCategoriesUseCase
import com.torberio.scoop.domain.usecase.GetStatusItemCollectionUseCase

class CatalogLibraryViewModel @Inject constructor(
  private val getCatalogLibraryUseCase: GetCatalogLibraryUseCase,
  private val getFilterCategoriesUseCase: GetFilterCategoriesUseCase,
  private val collectionRepository: OwnedRepository,
  private val getStatusItemCollectionUseCase: GetStatusItemCollectionUseCase
) : ViewModel() {

  // ---- Filters: single source of truth StateFlow ----
  private val filterFlow = MutableStateFlow<CollectionFilterType>(CollectionFilterType(ItemType.BOOK))
  /**
   * Read-only view of the filter; only this class can write to filterFlow.
   */
  val filterState: StateFlow<CollectionFilterType> = filterFlow.asStateFlow()

  // ---- Paging output ----
  val pagingDataFlow = MutableStateFlow<PagingData<Any>>(PagingData.empty())

  val pagingLiveData = MutableLiveData<PagingData<Any>>()

  val layoutViewType = MutableLiveData(LayoutViewType.GRID)

  val searchQueryLiveData = MutableLiveData<String?>()
  val errorLiveData = MutableLiveData<Throwable?>()
  val loadingLiveData = MutableLiveData<Boolean>()
}
