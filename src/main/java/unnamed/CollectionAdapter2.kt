/*
 * Shows a user's collections in a RecyclerView with two row layouts: thumbnail rows that report
 * taps through callbacks, and checkbox rows that record selection directly on the item.
 * ListAdapter diffs each submitted list with the shared callback. getItemViewType picks a layout
 * resource from each item's viewType, and onCreateViewHolder inflates the matching binding.
 * onBindViewHolder recomputes the type to cast the holder. The two listener properties are read
 * only when a holder is created, so they must be set before rows are first inflated.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torberio.scoop.databinding.ItemAddCollectionBinding
import com.torberio.scoop.databinding.ItemMyCollectionBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.MyCollectionViewType
import com.torberio.scoop.domain.model.collection.user.UserCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.loadImageThumbnailCollection
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener

class CollectionAdapter2 : ListAdapter<UserCollectionUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Becomes the whole-row tap handler of thumbnail rows.
     */
    var myCollectionListener: CollectionActionListener? = null
    /**
     * Becomes the more-button handler of thumbnail rows; checkbox rows never receive it.
     */
    var addCollectionListener: CollectionActionListener? = null

    companion object {
        private val DIFF_CALLBACK = CollectionDiffCallback(5)
    }

    /**
     * Layout ids double as view types: LIST_THUMBNAIL maps to item_my_collection, and every other
     * viewType value falls to item_add_collection.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).viewType == MyCollectionViewType.LIST_THUMBNAIL) {
        R.layout.item_my_collection
    } else {
        R.layout.item_add_collection
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_my_collection -> {
                val binding = ItemMyCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyCollectionViewHolder(binding, myCollectionListener, addCollectionListener)
            }

            R.layout.item_add_collection -> {
                val binding = ItemAddCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Gets no checked-change callback, so toggling a box only writes item.isChecked.
                AddCollectionViewHolder(binding, null)
            }

            else -> {
                throw Exception("there's no item view type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_my_collection -> {
                (holder as MyCollectionViewHolder).bind(getItem(position))
            }

            R.layout.item_add_collection -> {
                (holder as AddCollectionViewHolder).bind(getItem(position))
            }
        }
    }

    class MyCollectionViewHolder(
        val binding: ItemMyCollectionBinding,
        val onCollectionClick: ((UserCollectionUiModel) -> Unit)?,
        val onMoreClick: ((UserCollectionUiModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserCollectionUiModel) {
            binding.tvTitleCollection.text = item.collectionName
            binding.tvCountCollection.text = binding.tvCountCollection.context.getString(R.string.count_collection, item.collectionCount)

            // Reads thumbnails at indexes 0 to 2, so each bound item must carry at least three
            // thumbnails.
            val imageViews = listOf(binding.thumbnail1, binding.thumbnail2, binding.thumbnail3)
            imageViews.forEachIndexed { index, imageView ->
                imageView.loadImageThumbnailCollection(item.thumbnails[index], index)
            }

            binding.root.setAnimatedOnClickListener {
                onCollectionClick?.invoke(item)
            }

            binding.ivMore.setAnimatedOnClickListener {
                onMoreClick?.invoke(item)
            }
        }
    }

    class AddCollectionViewHolder(
        val binding: ItemAddCollectionBinding,
        val onCheckedChange: ((UserCollectionUiModel, Boolean) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UserCollectionUiModel) {
            binding.tvTitle.text = item.collectionName
            // Detached first so that setting the recycled checkbox's state does not fire the
            // previous item's listener and overwrite that item's isChecked.
            binding.checkbox.setOnCheckedChangeListener(null)
            binding.checkbox.isChecked = item.isChecked

            binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
            }

            // Toggling the checkbox fires the listener above, so a tap anywhere on the row also
            // updates item.isChecked.
            binding.root.setOnClickListener {
                binding.checkbox.isChecked = !binding.checkbox.isChecked
            }
        }
    }
}
