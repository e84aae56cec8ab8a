/*
 * Holds the request screen's state. load pages content into contents. submitRequest sends a title
 * and an author, maps the outcome to a ValidationResult and posts it to submitResult, which the
 * dialog observes.
 */
package com.torberio.scoop.presentation.profile.requestcontent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseResult
import unnamed.GetAllContentsUseCase
import unnamed.SubmitUserRequestUseCase
import unnamed.UserContentRequestModel
import unnamed.ValidationResult

class RequestContentViewModel @Inject constructor(
    private val getAllContentsUseCase: GetAllContentsUseCase,
    val submitUserRequestUseCase: SubmitUserRequestUseCase
) : ViewModel() {
    /**
     * Replaced with each new PagingData as collectLatest receives it, while cachedIn keeps loaded
     * pages for the life of viewModelScope.
     */
    val contents = MutableLiveData<PagingData<Any>>()
    val submitResult = MutableLiveData<ValidationResult>()

    /** Starts paging the user's content requests into [contents]. */
    fun load() {
        viewModelScope.launch {
            getAllContentsUseCase.execute().cachedIn(viewModelScope).collectLatest { contents.value = it }
        }
    }

    fun submitRequest(contentName: String, contentAuth: String) {
        // Runs on the IO dispatcher, so the result is published with postValue rather than by
        // setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val result = submitUserRequestUseCase.execute(
                userContentRequestModel = UserContentRequestModel(
                    title = contentName,
                    auth = contentAuth
                )
            )
            // Success becomes ValidationSuccess with its data. An Error with errorCode 422 becomes
            // ValidationFailure with its message, and any other Error, such as code 500, becomes
            // ErrorResult. The cast assumes every non-Success result is an Error.
            val validationResult = when {
                result is BaseResult.Success -> {
                    ValidationResult.ValidationSuccess(result.data)
                }
                (result as BaseResult.Error).error.errorCode == 422 -> {
                    ValidationResult.ValidationFailure(
                        result.error.message
                    )
                }
                else -> {
                    ValidationResult.ErrorResult(result.error)
                }
            }
            submitResult.postValue(validationResult)
        }
    }
}
