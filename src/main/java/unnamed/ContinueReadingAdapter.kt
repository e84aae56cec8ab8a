/*
 * Binds each ItemCollectionUiModel to a continue-reading row inflated from
 * ItemStoreContinueReadingBinding. ContinueReadingDiffCallback decides which rows change when a
 * new list is submitted. onCreateViewHolder hands each new holder whatever listener holds at that
 * moment. onBindViewHolder passes the item at the position to bindData, which sets the cover size,
 * opacity, download icon, labels, progress and image.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.databinding.ItemStoreContinueReadingBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrInvisible

class ContinueReadingAdapter : ListAdapter<ItemCollectionUiModel, ContinueReadingAdapter.ViewHolder>(ContinueReadingDiffCallback) {

    /**
     * The click handler is captured when the holder is created. Assigning listener afterwards
     * does not reach holders that already exist.
     */
    class ViewHolder(
        private val binding: ItemStoreContinueReadingBinding,
        private val clickHandler: ((ItemCollectionUiModel) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root)
    {

        fun bindData(data: ItemCollectionUiModel) {
            val isAudioSummary = data.audioSummary?.available.orFalse()

            binding.run {
                // Set on every bind so a recycled row reports the item it now shows, not the one
                // it was first bound to; with no handler, taps do nothing.
                root.setOnClickListener { clickHandler?.invoke(data) }
                // Audio summary covers are shown wider than regular covers.
                ivCatalog.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = (if (isAudioSummary) 184 else 139).dpToPx(itemView.context)
                }

                // Items not yet downloaded are dimmed to 20% opacity and, through the next line,
                // show the download icon instead.
                ivCatalog.alpha = if (data.isFileAlreadyDownload)
                    1.0f else 0.2f

                ivDownload.setVisibleOrGone(!data.isFileAlreadyDownload)

                // The composition is disposed with the view tree's lifecycle rather than on
                // detach, so it is not torn down each time a row scrolls off and is recycled;
                // setContent replaces the labels on every bind.
                composeProductLabels.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                composeProductLabels.setContent {
                    val isPremium = data.isPremium
                    val isAudioBook = isAudioSummary
                    val labels = buildList {
                        if (isPremium) add(LabelType.PREMIUM)
                        if (isAudioBook) add(LabelType.AUDIO_BOOK)
                    }
                    ProductLabelContainer(labels = labels)
                }

                // The bar's maximum is fixed at 100, so percentageProgress is read as a
                // percentage; invisible rather than gone keeps the row's layout unchanged whether
                // progress shows or not.
                progressItem.max = 100
                progressItem.progress = data.percentageProgress
                progressItem.setVisibleOrInvisible(data.isShowProgressReading)

                tvProgress.text = "${data.percentageProgress}%"
                tvProgress.setVisibleOrInvisible(data.isShowProgressReading)

                ivCatalog.loadImageProduct2(data.image, isAudioSummary)
            }

        }

    }

    var listener: ((ItemCollectionUiModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemStoreContinueReadingBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }
}
