/*
 * Binds each DiscoverItemState of the discover page to one ViewLinearLayoutViewHolder; all holders
 * share viewPool and one click listener. The listener turns taps into navigation from the hosting
 * fragment, which it reaches through callback when that is a DiscoverBookCallback. With no such
 * fragment every tap does nothing. Search and detail screens are started by class name through
 * startActivityAnotherModule with a bundle, while topic and offer lists use their activities'
 * start helpers.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.databinding.ItemDiscoverMainLinearBinding
import com.torberio.scoop.presentation.discovery.item.adapter.parent.DiscoverParentAdapter
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.presentation.discovery.item.adapter.parent.viewholder.ViewLinearLayoutViewHolder
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule

/** The discover page's sections, one row each, drawn by the discover row holder. */
class DiscoverBookAdapter(
    private val viewPool: RecyclerView.RecycledViewPool,
    var callback: DiscoverBookListener?,
) : ListAdapter<DiscoverItemState, ViewLinearLayoutViewHolder>(Comparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewLinearLayoutViewHolder {
        val binding = ItemDiscoverMainLinearBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener property is initialised when the adapter is built, even though it is
        // declared below. So it is set before RecyclerView first asks for a holder, and every
        // holder gets the same instance.
        return ViewLinearLayoutViewHolder(binding, viewPool, listener)
    }

    /**
     * A tapped item opens its detail page by slug (ProductDetailNavigator), a category, brand or
     * publisher item its search results; a category, brand or publisher section's Show all opens its topic list
     * for the page's item type, any other section's its offers.
     */
    private val listener = object : DiscoverParentAdapter.DiscoverListener {
        override fun onClickItem(slug: String) {
            // The detail screen is named by its class string and gets the slug under
            // key_intent_detail_slug. Without a fragment nothing opens.
            fragment?.startActivityAnotherModule(
                "com.torberio.scoop.presentation.detailProduct.DetailProductActivity",
                bundleOf("key_intent_detail_slug" to slug)
            )
        }
        override fun onClickItemCategory(slug: String) {
            // A missing fragment or a missing item type in its arguments means the tap is ignored.
            val type = itemType() ?: return
            // Books sort by relevance and every other item type by newest. The category name is
            // empty when the slug is in no loaded section.
            search(bundleOf("discoverCategory" to nameSlug(slug), "discoverCategoryItemType" to type.type,
                "defaultSortOption" to if (type == ItemType.BOOK) CatalogSortOption.RELEVANCE else CatalogSortOption.NEWEST))
        }
        override fun onClickItemBrand(slug: String) {
            // A slug in a TopVendorPublisher section searches by vendor. Any other slug, including
            // one in no loaded section, searches by brand; both sort newest first.
            val key = if (sectionOf(slug)?.sectionType == DiscoverSectionType.TopVendorPublisher) "discoverVendor" else "discoverBrand"
            search(bundleOf(key to nameSlug(slug), "defaultSortOption" to CatalogSortOption.NEWEST))
        }
        // Has no effect in this adapter.
        override fun onNextSection() {}
        override fun onShowAll(sectionType: DiscoverSectionType, titlePage: String) {
            // Publisher sections open the publisher topic list. Every other section type opens its
            // offers, and the item type is passed even when it is null.
            if (sectionType == DiscoverSectionType.TopVendorPublisher) showTopics(titlePage, MetadataType.Publisher)
            else fragment?.let {
                ShowAllOfferActivity.start(it.requireContext(), titlePage, sectionType, itemType())
            }
        }
        override fun onShowAllCategory(titlePage: String) = showTopics(titlePage, MetadataType.Category)
        override fun onShowAllBrand(titlePage: String) = showTopics(titlePage, MetadataType.Brand)
    }

    private fun showTopics(titlePage: String, type: MetadataType) {
        val page = fragment ?: return
        // A page without an item type falls back to books for the topic list.
        CategoryTopicActivity.start(page.requireContext(), titlePage, itemType() ?: ItemType.BOOK, type)
    }

    /** The discover page that shows these sections, when the adapter's callback is its fragment's. */
    private val fragment get() = (callback as? DiscoverBookCallback)?.fragment

    /** The page's item type, from its fragment's arguments. */
    private fun itemType(): ItemType? = fragment?.requireArguments()?.getParcelable(DiscoverBookFragment.KEY_ITEM_TYPE)

    /** The section whose items hold [slug]. */
    private fun sectionOf(slug: String) = currentList.filterIsInstance<DiscoverItemState.SuccessState>()
        .map { it.section }.firstOrNull { section -> section.items.any { it.slug == slug } }

    /** A category, brand or publisher item opens the search results for it, named as its card shows it. */
    private fun nameSlug(slug: String) = DiscoverNameSlug(sectionOf(slug)?.items?.first { it.slug == slug }?.name.orEmpty(), slug)

    private fun search(extras: Bundle) {
        // The search screen is started by its class string, so that string must name the real
        // activity. The extras carry the filter and the default sort.
        fragment?.startActivityAnotherModule(
            "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity", extras)
    }

    override fun onBindViewHolder(holder: ViewLinearLayoutViewHolder, position: Int) {
        // Placeholder entries are converted too, so loading and error rows use the same holder
        // type as loaded sections.
        holder.bind(toUiModel(getItem(position)))
    }

    /**
     * Only a loaded section brings its own fields. Loading and error entries become models with
     * title 0, no dynamic title, the Category type and no items, told apart only by their view
     * state.
     */
    private fun toUiModel(item: DiscoverItemState): DiscoverMainUiModel = when (item) {
        is DiscoverItemState.SuccessState -> item.section.let {
            DiscoverMainUiModel(it.title, it.dynamicTitle, it.sectionType, it.items, it.state)
        }
        is DiscoverItemState.LoadingState ->
            DiscoverMainUiModel(0, null, DiscoverSectionType.Category, emptyList(), DiscoverViewState.Loading)
        is DiscoverItemState.ErrorState ->
            DiscoverMainUiModel(0, null, DiscoverSectionType.Category, emptyList(), DiscoverViewState.Error)
    }

    companion object {
        val Comparator = object : DiffUtil.ItemCallback<DiscoverItemState>() {
            // Entries are matched by id, so a row keeps its place when an entry with the same id
            // changes state.
            override fun areItemsTheSame(oldItem: DiscoverItemState, newItem: DiscoverItemState) = oldItem.id == newItem.id
            // Contents use DiscoverItemState's equals, so any changed field rebinds the row.
            override fun areContentsTheSame(oldItem: DiscoverItemState, newItem: DiscoverItemState) = oldItem == newItem
        }
    }
}
