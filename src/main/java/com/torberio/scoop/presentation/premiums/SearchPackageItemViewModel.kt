/*
 * Holds the text for a package item search: searchBook writes it into searchQuery, and
 * searchSubject exposes it without the initial null.
 */
package com.torberio.scoop.presentation.premiums

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class SearchPackageItemViewModel @Inject constructor(

) : ViewModel() {
    var isLoading = false
    val searchQuery = MutableStateFlow<String?>(null)

    val results = MutableLiveData<Event<Boolean>>()

    /**
     * The typed queries; the null start is skipped.
     */
    val searchSubject = searchQuery.filterNotNull()

    /**
     * Typing the same text twice emits only once, because StateFlow skips equal values.
     */
    fun searchBook(query: String) {
        searchQuery.value = query
    }

}
