/*
 * Deletes one library item by id off the main thread and reports the result through callbacks.
 */
package com.torberio.scoop.presentation.library.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ItemChoiceViewModel @Inject constructor(private val itemLibraryRepository: ItemLibraryRepository): ViewModel() {

    /**
     * Both callbacks run on an IO dispatcher thread, not the main thread.
     */
    fun deleteItemLibrary(itemId: Int, onSuccess:() -> Unit, onFailed: () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        try {
            itemLibraryRepository.deleteSingleItemLibrary(itemId)
            // Runs only if the delete returns without throwing; otherwise the exception is logged
            // and onFailed runs.
            onSuccess()
        } catch (throwable: Exception) {
            Timber.tag("Room Exception").d(throwable)
            onFailed()
        }
    }

}
