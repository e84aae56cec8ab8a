/*
 * Suspending extension helpers that reach into screens, view models, repositories and helper
 * objects to run one action each, mostly keyed by an item id. Topic loading waits 200 ms, then
 * launches a brand or publisher load in the view model's scope. Download logging checks
 * connectivity first: when online it reads stored downloads and sends them with a new success
 * record, otherwise it stores only that record. Several helpers cast a repository to a concrete
 * type and throw ClassCastException if it is anything else.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.presentation.discovery.category.CategoryTopicViewModel
import com.torberio.scoop.presentation.library.mycollection.viewmodel.UserCollectionViewModel
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

suspend fun CategoryTopicActivity.loadTopicsByType(itemId: Int) {
    // Cancelling the calling coroutine during this 200 ms wait means no load starts.
    delay(200)
    // Category selects no loader, so nothing loads for it.
    when (topicType) {
        MetadataType.Category -> {

        }
        // The launched job lives in viewModelScope, so this function returns without waiting for
        // the load to finish.
        MetadataType.Brand -> viewModel.viewModelScope.launch {
            viewModel.loadBrandTopics(itemType, itemId)
        }
        MetadataType.Publisher -> viewModel.viewModelScope.launch {
            viewModel.loadPublisherTopics(itemId)
        }
    }
}

suspend fun CategoryTopicViewModel.loadPublisherTopics(itemId: Int) {
    loading.value = Event(true)
    // Only the upstream flow runs on IO; categoryUpdater runs on the caller's context, and
    // collectLatest cancels its work on one value when a newer one arrives.
    vendorPublisherUseCase.getPackages(itemId).flowOn(Dispatchers.IO)
        .collectLatest(categoryUpdater)
}

suspend fun AnalyticsTracker.sendDownloadLogs(itemId: Int) {
    val application = context.applicationContext as Application
    // The user repository must be a ReadingDataSource here.
    val analyticsDownloadDao = (userRepository as ReadingDataSource).internalAnalyticsDao
    if (AppStateChecker.isOnline(application)){
        val userId = userSession.getUserId()
        // first() takes one emission and then cancels the flow, so later changes to stored
        // downloads are not seen.
        val downloads = analyticsDownloadDao.getDownloadsByUserId(userId).flowOn(
            Dispatchers.IO
        ).first()
        // Stored downloads are sent together with a new "success" record for this item.
        sendLogsDownloadToServer(downloads + generateDownload(itemId,"success"))
    }else{
        // Offline, only the new record is saved for a later send.
        analyticsDownloadDao.saveDownloads(generateDownload(itemId,"success"))
    }
}

suspend fun ReadingDataSource.generateTrackingReading(userId:Int) =
    internalAnalyticsDao.getReadingsByUserId(userId = userId)


suspend fun LibraryRepository.getSingleItemForUserById(itemId: Int) = itemLibraryDao.getSingleItemWithWithUserId(userId(), itemId)

suspend fun ScrollStopper.forceUpdate(index: Int, offset: Int) = update(
    index,
    offset,
    true
)

suspend fun SyncOwner.refreshById(itemId: Int) = this@refreshById.refresher.forceRefreshById(itemId)

suspend fun FunctionOwner.forceUpdateAt(index: Int, offset: Int) = update(
    index,
    offset,
    true
)

suspend fun LoginViewModel.saveAccount(itemId: Int) =
    (loginRepository as DeauthorizeRepository)
        .accountDao.insertAccount(AccountEntity(itemId))

suspend fun UserCollectionViewModel.deleteCollection(itemId: Int) {
    // Any result other than Success, including errors, takes the failure branch.
    val result = (repository as CollectionRepositoryImpl).deleteCollectionById(itemId)
    when (result) {
        is DomainResource.Success -> {
            successLiveData.postValue(
                Event(StringResources.delete_collection_success)
            )
            // Runs only after a successful delete, so the list is refreshed to reflect the
            // removal.
            loadCollection()
            // Xử lý khi xóa thành công
        }
        else -> {
            successLiveData.postValue(
                Event(StringResources.delete_collection_not_success)
            )
        }
    }
}
