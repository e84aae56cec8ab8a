/*
 * Shows a paged list of content requests. Each holder inflates ItemRequestContentBinding, and
 * binding copies an item's title, author, created date and created time into four text views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemRequestContentBinding
import com.torberio.scoop.domain.model.content.RequestContentUiModel

/** Lists the user's content requests, one row each with title, author, date and time. */
class RequestContentAdapter :
    PagingDataAdapter<Any, RequestContentAdapter.ViewHolder>(RequestContentDiffCallback.INSTANCE) {

    class ViewHolder(val binding: ItemRequestContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRequestContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder that has not loaded yet, and an item that is not a
         * RequestContentUiModel fails the cast. In both cases the holder is left as it was, so it
         * can still show the texts of the row it last bound.
         */
        val item = getItem(position) as? RequestContentUiModel ?: return
        holder.binding.tvTitle.text = item.title
        holder.binding.tvAuthor.text = item.author
        holder.binding.tvDate.text = item.createdDate
        holder.binding.tvTime.text = item.createdTime
    }
}
