/*
 * Loads category icons from the repository and publishes the loading state, the results and any
 * error through LiveData. getCategoryIcon shows the loader, then starts a coroutine that maps each
 * state the repository emits onto the result, error or network error field. Every branch hides the
 * loader again. Loading for the book type begins as soon as the view model is built.
 */
package com.torberio.scoop.presentation.category.icon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.data.remote.responses.category.icon.CategoryIconResponse
import com.torberio.scoop.data.repository.category.icon.CategoryIconRepository
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class CategoryIconViewModel @Inject constructor(private val categoryIconRepository: CategoryIconRepository) :
    ViewModel(), CategoryIconViewModelContract {
    private val _stateLoading = MutableLiveData<LoaderState>()
    private val _error = MutableLiveData<String?>()
    private val _networkError = MutableLiveData<Boolean>()
    private val _resultData = MutableLiveData<List<CategoryIconResponse>?>()

    /**
     * Although declared suspend, it returns right after starting the collection in viewModelScope.
     * The result arrives later through the LiveData fields, and the work stops when the view model
     * is cleared.
     */
    override suspend fun getCategoryIcon(itemType: String) {
        _stateLoading.value = LoaderState.ShowLoading
        viewModelScope.launch {
            categoryIconRepository.getCategoryIcon(itemType).collectLatest { state ->
                when (state) {
                    is ResultState.Success -> {
                        if (state.data?.body()?.results != null) {
                            _resultData.value = state.data.body()?.results
                            _stateLoading.value = LoaderState.HideLoading
                        } else {
                            // A success without results is reported as an error carrying the
                            // response's message instead.
                            _error.value = state.data?.message()
                            _stateLoading.value = LoaderState.HideLoading
                        }
                    }
                    is ResultState.Error -> {
                        _error.value = state.error
                        _stateLoading.value = LoaderState.HideLoading
                    }
                    is ResultState.NetworkError -> {
                        _networkError.value = true
                        _stateLoading.value = LoaderState.HideLoading
                    }
                }
            }
        }
    }

    // Load the book category icons as soon as the view model is created
    init {
        // This block runs after the backing fields above are set up, which getCategoryIcon needs.
        viewModelScope.launch {
            getCategoryIcon("book")
        }
    }

    val error: MutableLiveData<String?>
        get() = _error

    val networkError: MutableLiveData<Boolean>
        get() = _networkError
    val resultData: MutableLiveData<List<CategoryIconResponse>?>
        get() = _resultData

    val stateLoading: MutableLiveData<LoaderState>
        get() = _stateLoading
}
