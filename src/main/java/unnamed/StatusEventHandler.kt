package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.R
import com.torberio.scoop.presentation.library.item.CollectionItemStatus
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.fileDirectoryInItemId

/**
 * Acts on the status of a tapped library item: an item that may be opened goes to the reader, one
 * that must be fetched first starts downloading, and an expired one is told to the user.
 */
class StatusEventHandler(
    private val fragment: Fragment,
    private val controller: CollectionItemController,
) : (Event<Any>) -> Unit {
    override fun invoke(event: Event<Any>) {
        when (val status = event.getContentIfNotHandled()) {
            is CollectionItemStatus.ItemAllowToOpen -> status.item.run {
                controller.openReader(
                    itemId, metaFileType.type, filePath, name, author, productUrl, image, isComicOrManga, metaKey,
                )
            }
            is CollectionItemStatus.LaunchDownloadItem -> controller.itemViewModel.downloadItem(
                status.item, status.item.run { "${fragment.requireContext().fileDirectoryInItemId(itemId)}/$itemId.${metaFileType.type}" },
            )
            is CollectionItemStatus.ItemIsExpired ->
                controller.onShowToast(fragment.getString(R.string.desc_item_expired))
            else -> Unit
        }
    }
}
