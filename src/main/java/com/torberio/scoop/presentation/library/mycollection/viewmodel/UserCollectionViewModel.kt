/*
 * Loads, creates, renames and deletes the user's collections, and sets which collections hold an
 * item, reporting each outcome through its own LiveData. loadCollection, loadItemCollections and
 * deleteCollection launch in viewModelScope on the injected dispatcher. createCollection,
 * updateCollection and updateItemCollections are suspend functions, so the caller must run them in
 * its own coroutine. Every value is published with postValue, so these methods can run off the
 * main thread. A successful delete calls loadCollection again, so resultLiveData is refreshed
 * without the deleted collection.
 */
package com.torberio.scoop.presentation.library.mycollection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.state.ViewState
import com.torberio.scoop.domain.usecase.GetAllUserCollectionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.StringResources

class UserCollectionViewModel @Inject constructor(
    private val useCase: GetAllUserCollectionUseCase,
    private val repository: OwnedRepository,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _resultLiveData = MutableLiveData<Result<List<UserCollectionUiModel>>>()
    val resultLiveData: LiveData<Result<List<UserCollectionUiModel>>> = _resultLiveData

    /** Result of createCollection. */
    private val _errorLiveData = MutableLiveData<DomainResource<String>?>()
    val errorLiveData: LiveData<DomainResource<String>?> = _errorLiveData

    /** Result of updateCollection. */
    private val _loadingLiveData = MutableLiveData<DomainResource<String>?>()
    val loadingLiveData: LiveData<DomainResource<String>?> = _loadingLiveData

    /** true after a rename, false after a creation. */
    private val _successLiveData = MutableLiveData<Boolean>()
    val successLiveData: LiveData<Boolean> = _successLiveData
    /** The message of deleteCollection's result. */
    private val _deleteLiveData = MutableLiveData<Int>()
    val deleteLiveData: LiveData<Int> = _deleteLiveData
    private val _collectionLiveData = MutableLiveData<Any>()
    /** The collections as checkbox rows for one item, as the ViewState of the load. */
    val collectionLiveData: LiveData<Any> = _collectionLiveData

    /** Result of updateItemCollections. */
    private val _itemCollectionsResult = MutableLiveData<DomainResource<String>?>()
    val itemCollectionsResult: LiveData<DomainResource<String>?> = _itemCollectionsResult

    fun loadCollection() {
        viewModelScope.launch(ioDispatcher) {
            // Success and SuccessEmpty both become a successful Result, SuccessEmpty as an empty
            // list. Error becomes a failure carrying its error. Loading posts nothing, so
            // observers keep the previous value.
            when (val state = useCase.invoke(MyCollectionViewType.LIST_THUMBNAIL)) {
                is ViewState.Success -> _resultLiveData.postValue(Result.success(state.data))
                is ViewState.SuccessEmpty -> _resultLiveData.postValue(Result.success(emptyList()))
                is ViewState.Error -> _resultLiveData.postValue(Result.failure(state.error))
                is ViewState.Loading -> Unit
            }
        }
    }

    /**
     * Loads every collection of the user as a checkbox row, checked where it holds itemId.
     */
    fun loadItemCollections(itemId: Int) {
        viewModelScope.launch(ioDispatcher) {
            _collectionLiveData.postValue(useCase.invoke(MyCollectionViewType.LIST_CHECKBOX, itemId))
        }
    }

    /**
     * Puts itemId in exactly the collections whose ids are given, taking it out of the others.
     */
    suspend fun updateItemCollections(itemId: Int, collectionIds: List<Int>) {
        // toMutableList hands the repository a new list, so the caller's list is not shared with
        // it; the repository's result is posted whether it succeeded or not.
        _itemCollectionsResult.postValue(repository.updateItemUserCollections(itemId, collectionIds.toMutableList()))
    }

    suspend fun createCollection(name: String) {
        val result = repository.createUserCollection(name)
        // On failure successLiveData is left untouched, while the failed resource is still posted
        // on the next line.
        if (result is DomainResource.Success) _successLiveData.postValue(false)
        _errorLiveData.postValue(result)
    }

    suspend fun updateCollection(collectionId: Int, name: String) {
        val result = repository.updateUserCollectionName(collectionId, name)
        if (result is DomainResource.Success) _successLiveData.postValue(true)
        _loadingLiveData.postValue(result)
    }

    fun deleteCollection(collectionId: Int) {
        viewModelScope.launch(ioDispatcher) {
            // Only a successful delete reloads the list; either way its message is posted.
            val deleted = repository.deleteUserCollectionById(collectionId) is DomainResource.Success
            _deleteLiveData.postValue(if (deleted) StringResources.delete_collection_success else StringResources.delete_collection_not_success)
            // loadCollection launches a separate coroutine, so the delete message can reach
            // observers before the refreshed list does.
            if (deleted) loadCollection()
        }
    }

}
