/*
 * Binds a list of catalog items to vertical card views in a RecyclerView. Each holder wraps an
 * inflated card binding. Each bind sizes the cover by whether an audio summary is available, fills
 * the text, hosts Compose product labels and shows or hides the discount views. The owner sets the
 * public items list and the click callback, and a click reports the item bound at that moment.
 */
package unnamed

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.databinding.ItemCatalogVerticalCardBinding
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType.Companion.toPublicationType
import com.torberio.scoop.presentation.uikit.extension.dpToPx
import com.torberio.scoop.presentation.uikit.extension.loadImageProduct2
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible

class CatalogAdapter : RecyclerView.Adapter<CatalogAdapter.CatalogViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter by itself; the caller dispatches the diff.
     */
    var items: List<CatalogItemUiModel> = listOf()
    /**
     * Stays null until the owner sets it, and while it is null a tap on a card does nothing.
     */
    var onContentClickListener: ((CatalogItemUiModel) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CatalogViewHolder {
        val binding: ItemCatalogVerticalCardBinding =
            ItemCatalogVerticalCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CatalogViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CatalogViewHolder,
        position: Int,
    ) {
        val data = items[position]

        holder.binding.apply {
            // This is true only when audioSummary is non-null and its available flag is true, so a
            // missing summary counts as a non-audio item.
            val isAudioItem = data.audioSummary?.available == true

            // 🔥 sesuaikan ukuran cover
            ivCatalog.layoutParams = ivCatalog.layoutParams.apply {
                // Audio covers are 140 dp wide and other covers are 104 dp. Assigning layoutParams
                // back makes the view apply the new width.
                width = if (isAudioItem) {
                    140.dpToPx(holder.itemView.context)
                } else {
                    104.dpToPx(holder.itemView.context)
                }
            }

            ivCatalog.loadImageProduct2(data.image, isAudioItem)
            tvAuthor.text = data.author
            tvCatalogName.text = data.name

            tvPrice.text = data.priceIdr
            // The composition is disposed when the view leaves the window, so detached recycled
            // cards do not keep it alive.
            composeProductLabels.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow,
            )
            // setContent runs on every bind and replaces the previous content, so a recycled
            // holder shows the labels of its current item.
            composeProductLabels.setContent {
                ProductLabels(data.fileType.toPublicationType(), isAudioItem, data.isAdultContent)
            }
            // Both branches set the visibility because holders are reused. Without the else
            // branch, a card without a discount could show the discount of an earlier item.
            if (data.hasDiscount) {
                tvPriceDiscount.text = data.discountPriceIdr
                tvPercentageDiscount.text = data.discountPercentage
                tvPriceDiscount.paintFlags = tvPriceDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvPriceDiscount.setVisible()
                tvPercentageDiscount.setVisible()
            } else {
                tvPriceDiscount.setInvisible()
                tvPercentageDiscount.setInvisible()
            }
            // The lambda captures this bind's data, so a rebind replaces it with the new item.
            root.setOnClickListener {
                onContentClickListener?.invoke(data)
            }
        }
    }

    inner class CatalogViewHolder(
        val binding: ItemCatalogVerticalCardBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
