package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel

/** Matches continue-reading rows by item id; a row whose fields changed is rebound in place. */
object ContinueReadingDiffCallback : DiffUtil.ItemCallback<ItemCollectionUiModel>() {
    override fun areItemsTheSame(oldItem: ItemCollectionUiModel, newItem: ItemCollectionUiModel): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: ItemCollectionUiModel, newItem: ItemCollectionUiModel): Boolean =
        oldItem == newItem
}
