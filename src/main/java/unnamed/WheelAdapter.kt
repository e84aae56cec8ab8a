package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemWheelTextBinding

/**
 * Labels of one wheel of the date picker. An infinite wheel repeats its items without end, so a
 * position maps to the item at position modulo the item count; onItemSelected receives that item
 * index and its label.
 */
class WheelAdapter(
    var items: List<String>,
    val isInfinite: Boolean,
    private val onItemSelected: (Int, String) -> Unit,
) : RecyclerView.Adapter<WheelAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemWheelTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemWheelTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLabel.text = items[itemIndex(position)]
    }

    override fun getItemCount(): Int =
        if (isInfinite && items.isNotEmpty()) Int.MAX_VALUE else items.size

    fun itemIndex(position: Int): Int = position % items.size

    /** Reports the item at an adapter position as the wheel's selection. */
    fun select(position: Int) {
        if (items.isEmpty() || position < 0 || position >= itemCount) return
        val index = itemIndex(position)
        onItemSelected(index, items[index])
    }
}
