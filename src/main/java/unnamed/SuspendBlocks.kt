/*
 * Top-level suspend helpers that each act on the screen, view model or fetcher passed in: they
 * push new values into LiveData, state and flow holders, log analytics, call repository methods,
 * or start child coroutines in a caller's scope. The functions keep no state of their own and do
 * not call one another. Two of them change a state flow through a compare-and-set retry loop, so
 * concurrent writers cannot overwrite each other's update. The functions that launch coroutines
 * return as soon as the children are started, without waiting for them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.compose.runtime.State
import androidx.compose.ui.adaptive.resolvePosture
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.palette.graphics.Palette
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel
import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.login.identity.UserIdentityActivity
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment
import com.torberio.scoop.presentation.profile.requestcontent.RequestContentViewModel
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel
import com.torberio.scoop.presentation.uikit.extension.saveBitmapToDownloads
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.telnetro.readingsystem.base.SelectionChangedEngineEventData
import com.pelteno.insider.Insider
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bodies of the suspend blocks launched by several screens: analytics tracking,
 * state updates, reader helpers and quote image handling.
 */

internal suspend fun sendBitmapToModel(bitmap: Bitmap, model: AudioSummaryViewModel) {
    // Generate a Palette from the bitmap and hand the result to the model
    Palette.from(bitmap).generate { palette ->
        syncPalette(palette, model)
    }
}

/**
 * Accepts either a string resource id, which is resolved through the activity, or a literal
 * string; any other type, including null, leads to no dialog at all.
 */
internal suspend fun showMessage(activity: CheckoutActivity, message: Any?) {
    val messageString = when (message) {
        is Int -> activity.getString(message)
        is String -> message
        else -> null
    }
    if (messageString != null) {
        activity.showInformationDialog(messageString, "")
    }
}

internal suspend fun postValueToItem(value: String, viewModel: CollectionItemViewModel) {
    viewModel.message.postValue(value)
}

/**
 * Short-circuit: when the first value is not ordered, the result is false and the second value is
 * never cast. When the first is ordered, the second must be ordered too, or the cast throws. With
 * orders 3 and 5, or 5 and 5, the result is true; with 6 and 5 it is false.
 */
internal suspend fun isLastProgressNewer(dataStoreValue: DataStoreValue, dataStoreValue1: DataStoreValue): Boolean {
    return dataStoreValue is OrderedDataStoreValue &&
        dataStoreValue.order <= (dataStoreValue1 as OrderedDataStoreValue).order
}

internal suspend fun logViewItemDetail(itemModel: DetailProductUiModel, viewModel: DetailProductViewModel) {
    val analytics = Analytics
    // Event parameters come from both sources: the item id is read from the view model, and the
    // remaining fields from the detail model.
    val bundle = bundleOf(
        "item_id" to viewModel.itemId,
        "item_name" to itemModel.name,
        "item_brand" to itemModel.brand,
        "price" to itemModel.priceIdr,
        "item_type" to itemModel.itemType,
        "author" to itemModel.author.name
    )
    analytics.delegate.logEvent(bundle, "view_item_detail")
    // Each call passes the value first and the attribute name second, so the "last visited"
    // attributes are overwritten on every detail view.
    analytics.setUserAttribute(itemModel.name, "last_visited_product_name")
    analytics.setUserAttribute(itemModel.imageNormal, "last_visited_product_img")
    analytics.setUserAttribute(itemModel.productUrl, "last_visited_product_url")
    analytics.setUserAttribute(itemModel.id, "last_visited_product_id")
}

internal suspend fun setDetailLocalItem(itemLocal: ProductState, viewModel: DetailProductViewModel) {
    viewModel.productState.value = itemLocal
}

internal suspend fun setBookmarkIfEmpty(reference: String, viewModel: DetailProductViewModel) {
    val mutableState = viewModel.reference
    // Fills the reference only when none is set: null or "" is replaced, while an existing value
    // such as "abc" is kept.
    if (mutableState.value.isNullOrEmpty()) {
        mutableState.value = reference
    }
}

internal suspend fun updateFavoriteCategories(
    list: List<*>,
    viewModel: FavoriteCategoryViewModel
) {
    // The plain field is updated synchronously, so code reading it right away sees the new list;
    // postValue delivers the same list to observers later, on the main thread.
    viewModel.categories = list
    viewModel.categoriesLiveData.postValue(list)
}

/**
 * The query is scoped to the fetcher's user id and uses the item type's type value, not the
 * enum-like object itself.
 */
internal suspend fun fetchCollectionByType(
    itemType: ItemType,
    collectionFetcher: CollectionFetcher
) = collectionFetcher.repository.getCollectionLibraryByItemType(collectionFetcher.userId, itemType.type)

internal suspend fun insertItemLibrary(localItem: ItemLibrary, fetcher: CollectionFetcher) {
    fetcher.repository.insertDownloadItem(localItem)
}

internal suspend fun updatePackageQuery(query: String, fragment: ItemPremiumPackageFragment) {
    val viewModel = fragment.viewModel
    val mutableStateFlow = viewModel.packageQueryState
    // Rereads the current state and retries until no other writer has changed it between the read
    // and the set. Because copy(query) is positional, only the first constructor property changes
    // and the rest are kept.
    while (true) {
        val value = mutableStateFlow.value
        if (mutableStateFlow.compareAndSet(value, value.copy(query))) break
    }
}

internal suspend fun updatePosture(value: PostureInfo, viewModel: MediaQueryState) {
    viewModel.posture.value = PostureValue(resolvePosture(value))
}

internal suspend fun loadDiscoverItems(coroutineScope: CoroutineScope, model: NewDiscoverBookViewModel) {
    // Starts one coroutine per section on the model's dispatcher, so sections load concurrently.
    // Each receives its list index, and completion order is not tied to that index.
    model.sections.forEachIndexed { index, element ->
        coroutineScope.launch(model.dispatcher) {
            model.loadSection(index, element)
        }
    }
}

internal suspend fun handleReaderMode(readerMode: State<ReaderMode>, activity: ReaderActivity) {
    when (readerMode.value) {
        ReaderMode.Reading -> activity.hideAudioSummary()
        ReaderMode.Listening -> activity.showAudioSummary()
    }
}

internal suspend fun updateHighlightState(
    eventData: SelectionChangedEngineEventData,
    viewModel: ReaderCoreViewModel
) {
    // Computed once, before the retry loop: the highlight counts as new when no existing
    // annotation has the same locator. A null locator is compared with null locators in the list.
    val isNew = !viewModel.viewAnnotationList.any { it.locator == eventData.locator }
    val hasLocator = eventData.locator != null
    // A null selection gives null here, which is not false, so null and blank text both count as
    // having no selection.
    val hasSelectionText = eventData.selectionText?.isBlank() == false

    val inner = viewModel.highlightAndNoteState
    while (true) {
        val value = inner.value
        // Visibility needs all three conditions; e.g. highlighting enabled with a locator but
        // blank text gives isVisible false. The enabled check is read again on each retry.
        val isVisible = viewModel.isHighlightEnabled() && hasLocator && hasSelectionText
        val highlightAndNoteState = HighlightAndNoteState(isNew, isVisible)
        if (inner.compareAndSet(value, highlightAndNoteState)) break
    }
}

internal suspend fun setViewAnnotations(value: List<*>, viewModel: ReaderCoreViewModel) {
    // Each of these setters replaces the previous value outright instead of merging it.
    viewModel.viewAnnotations.value = value
}

internal suspend fun setPagingContents(value: PagingData<*>, viewModel: RequestContentViewModel) {
    viewModel.contents.value = value
}

internal suspend fun setShowAllOfferPaging(value: PagingData<*>, viewModel: ShowAllOfferViewModel) {
    viewModel.offers.value = value
}

internal suspend fun setupReminder(pendingTransaction: ReminderTransaction, fragment: StoreFragment) {
    fragment.setupReminderPendingTransaction(pendingTransaction)
}

internal suspend fun postListScrollEvent(value: ListScrollEvent, liveData: MutableLiveData<ListScrollEvent>) {
    // Uses a synchronous set instead of postValue, so observers are notified immediately, which
    // LiveData permits only on the main thread.
    liveData.value = value
}

internal suspend fun launchUserIdentityBlocks(coroutineScope: CoroutineScope, activity: UserIdentityActivity) {
    // Each collector of the activity runs in its own coroutine
    coroutineScope.launch {
        // The launches are not awaited, so this function returns at once while the three
        // collectors keep running until the scope is cancelled.
        activity.collectUiState()
    }
    coroutineScope.launch {
        activity.collectEvents()
    }
    coroutineScope.launch {
        activity.collectLoading()
    }
}
