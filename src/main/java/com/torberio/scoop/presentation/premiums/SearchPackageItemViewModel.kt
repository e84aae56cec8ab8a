package com.torberio.scoop.presentation.premiums

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class SearchPackageItemViewModel @Inject constructor(

) : ViewModel() {
    var isLoading = false
    /**
     * Starts as null, which is distinct from an empty query string.
     */
    val searchQuery = MutableStateFlow<String?>(null)

    val results = MutableLiveData<Event<Data<List<PackageCatalog>>>>()

}
