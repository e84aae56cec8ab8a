/*
 * Lists catalog sections in a RecyclerView, one row per ParentCollectionUiModel, and each row
 * holds its own horizontal list of that section's active collection items. Clicks on "show all",
 * the info icon, a child item or its save action are forwarded to the CollectionListener that was
 * stored in the row's ViewHolder. ListAdapter diffs each submitted list with the comparator, so
 * only rows that changed are rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.ItemAllContentBinding
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

class CollectionAdapter(var listener: CollectionListener) :
    ListAdapter<ParentCollectionUiModel, CollectionAdapter.ViewHolder>(comparator) {


    /**
     * Every bind sets the header and click handlers again and builds a new child adapter, so a
     * recycled row never keeps the previous section's callbacks or items.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).apply {
            with(holder.binding) {
                // sections without a title resource show their plain title and are bound in full
                catalogType.titleInt.let { titleRes ->
                    if (titleRes != null) tvTitleSection.setText(titleRes) else tvTitleSection.text = catalogType.title
                    // The lambdas capture this@apply, the model bound here, so a click reports
                    // that row's section and not whatever the position holds later.
                    tvShowAll.setAnimatedSafeOnClickListener { holder.listener.onShowAllItemsClicked(this@apply) }
                    ivInfo.setVisibleOrGone(catalogType.description != null)
                    ivInfo.setOnClickListener { holder.listener.onInfoIconClick(this@apply) }
                    // Tapping the title goes through the info icon's click listener, so both lead
                    // to onInfoIconClick.
                    tvTitleSection.setOnClickListener { ivInfo.performClick() }
                    with(childRecyclerView) {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        // The primary and secondary handlers map a child's tap to
                        // onCollectionClickedSection2 and its save action to
                        // onSaveClickedSection2.
                        val childAdapter = ChildCollectionAdapter().apply {
                            primaryHandler = { item -> holder.listener.onCollectionClickedSection2(item) }
                            secondaryHandler = { item ->
                                holder.listener.onSaveClickedSection2(item)
                            }
                        }
                        adapter = childAdapter
                        childAdapter.submitItems(activeCollectionItems)
                    }
                }
            }
        }
    }

    /**
     * The listener is copied into each holder when it is created; assigning a new value to the
     * adapter's listener later only affects holders created after that.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemAllContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ViewHolder(this, listener)
        }
    }

    class ViewHolder(val binding: ItemAllContentBinding, val listener: CollectionListener) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val comparator = object : DiffUtil.ItemCallback<ParentCollectionUiModel>() {

            // Two rows count as the same section when their catalogType is equal, so a section
            // whose items change is updated in place and is not removed and inserted again.
            override fun areItemsTheSame(oldItem: ParentCollectionUiModel, newItem: ParentCollectionUiModel): Boolean {
                return oldItem.catalogType == newItem.catalogType
            }

            // Any difference under equals, such as a changed item list, makes DiffUtil rebind the
            // row.
            override fun areContentsTheSame(oldItem: ParentCollectionUiModel, newItem: ParentCollectionUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
