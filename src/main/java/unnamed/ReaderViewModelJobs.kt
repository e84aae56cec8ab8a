/*
 * Suspend blocks for a reader view model. One posts the stored user id to its LiveData. The other
 * loads a stored integer into intValueFlow and then starts a remote config fetch.
 */
package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal fun postUserId(model: ReaderCoreViewModel): suspend CoroutineScope.() -> Unit = {
    model.userIdLiveData.postValue(model.userPreferences.getUserIdSync())
}

internal fun refreshReaderConfig(model: ReaderCoreViewModel): suspend CoroutineScope.() -> Unit = {
    model.intValueFlow.value = when (model.isPdf()) {
        // runBlocking waits on the current thread for the first stored value. The two branches
        // differ only in the second argument to storeValueFlow, and toInt truncates the result.
        true -> runBlocking {
            model.userPreferences.storeValueFlow(Constants.zoom, Constants.lastPageNo)
                .first().toInt()
        }

        else -> runBlocking {
            model.userPreferences.storeValueFlow(Constants.zoom, Constants.zoom)
                .first().toInt()
        }
    }

    model.firebaseRemoteConfig.fetchAndActivate().b(ViewModelTaskListener(model, 2))
}
