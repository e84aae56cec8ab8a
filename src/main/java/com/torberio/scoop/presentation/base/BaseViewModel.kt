package com.torberio.scoop.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

open class BaseViewModel : ViewModel() {

 val errorMessage = MutableLiveData<String>()
 val errorMessageRes = MutableLiveData<Int>()

 /**
  * A SupervisorJob lets one failed child coroutine end without cancelling its siblings or the
  * scope.
  */
 private val job: CompletableJob = SupervisorJob()

 val scope by lazy {
  CoroutineScope(Dispatchers.Main + job)
 }

 override fun onCleared() {
  super.onCleared()
  // Only the children are cancelled, so the job itself is never completed.
  job.cancelChildren()
 }

 /**
  * Enumeration for providing the different request states.
  * @property LOADING The data is currently being loaded.
  * @property COMPLETE The data is complete.
  * @property ERROR An error occurs when loading the data.
  */
 enum class RequestState {
  LOADING,
  COMPLETE,
  ERROR
 }

}
