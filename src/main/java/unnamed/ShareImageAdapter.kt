/*
 * Holds the share images of a pager and binds each page by its type. submit replaces the whole
 * list and redraws every page. The view holder picks one of three flipper children and sets the
 * bitmap of the image view in that child.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemShareQuoteBinding

/**
 * Pages of ShareQuoteDialog's pager: one generated share image each, shown in the view of the
 * flipper that matches its type.
 */
class ShareImageAdapter : RecyclerView.Adapter<ShareImageAdapter.ViewHolder>() {

    private var items: List<ShareableImage> = emptyList()

    /**
     * No diff is computed, so every page rebinds on each submit, even if only one image changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<ShareableImage>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemShareQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is bounded by getItemCount, so it indexes the list held at the time of binding.
        holder.bind(items[position])
    }

    private companion object {
        // The types of ShareQuoteDialog (TYPE_FULL_IMAGE, TYPE_BACKGROUND_STICKER).
        const val TYPE_FULL_IMAGE = 2
        const val TYPE_BACKGROUND_STICKER = 3
    }

    class ViewHolder(private val binding: ItemShareQuoteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShareableImage) {
            // Any type other than 2 or 3 falls to the sticker view, child 2. The
            // background-sticker case shows bgBitmap when it is present and falls back to the main
            // bitmap when it is null.
            when (item.type) {
                TYPE_BACKGROUND_STICKER -> {
                    binding.ivBlurred.setImageBitmap(item.bgBitmap ?: item.bitmap)
                    binding.viewFlipper.displayedChild = 0
                }
                TYPE_FULL_IMAGE -> {
                    binding.ivCard.setImageBitmap(item.bitmap)
                    binding.viewFlipper.displayedChild = 1
                }
                else -> {
                    binding.ivSticker.setImageBitmap(item.bitmap)
                    binding.viewFlipper.displayedChild = 2
                }
            }
        }
    }
}
