package com.torberio.scoop.presentation.library.mycollection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import unnamed.CatalogRepository
import unnamed.SuspendTaskLambda
import unnamed.UserCollectionMapper

class UserCollectionViewModel @Inject constructor(
    private val useCase: UserCollectionMapper,
    private val repository: CatalogRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _resultLiveData = MutableLiveData<Any>()
    private val _errorLiveData = MutableLiveData<Any>()
    private val _loadingLiveData = MutableLiveData<Any>()
    private val _successLiveData = MutableLiveData<Any>()
    private val _collectionLiveData = MutableLiveData<Any>()

    fun loadUserCollection() {
        // Runs on the injected dispatcher inside viewModelScope, so the work is cancelled when the
        // ViewModel is cleared. Each call starts a new coroutine; earlier loads are not cancelled.
        viewModelScope.launch(ioDispatcher, block = SuspendTaskLambda(12, this, null))
    }

}
