/*
 * Shows an author's or vendor's page: a header filled from the detail the view model fetches, and
 * a paged catalog of their books below it. onCreate wires the list, its load-state listener and
 * the buttons, then subscribes to the view model. The detail LiveData fills the header, the layout
 * type sets the span count, and each paging snapshot is submitted to the adapter. Each search
 * state is counted into the filter badge, handed to applyFilter (which starts a new pager), and
 * followed by a scroll to the top once that refresh ends.
 */
package com.torberio.scoop.presentation.author

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityAuthorDetailBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.domain.model.detail.AuthorVendorDetail
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.uikit.extension.loadAuthorImage
import com.torberio.scoop.presentation.uikit.extension.loadVendorImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AuthorSpanSizeLookup
import unnamed.CatalogPriceAdapter
import unnamed.ColorRes
import androidx.core.content.ContextCompat
import unnamed.FooterLoadStateAdapter
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class AuthorDetailActivity : Hilt_AuthorDetailActivity() {
    private val binding by lazy {
        ActivityAuthorDetailBinding.inflate(layoutInflater)
    }
    private val viewModel: AuthorDetailViewModel by viewModels()

    /**
     * Both are set in onCreate and are null before it, so every use goes through a safe call.
     */
    @JvmField var adapter : CatalogPriceAdapter? = null
    @JvmField var layoutManager: GridLayoutManager? = null

    /**
     * Span count in grid mode, and the value restored when the user switches back from list mode.
     */
    private val columnCount by lazy {
        resources.getInteger(R.integer.catalog_column_count)
    }

    private var isListLoaded = false
    private var hasPendingScroll = false

    companion object {
        /**
         * The view model reads the slug and the page kind from its SavedStateHandle under these
         * same keys, so a rename must keep both sides in step.
         */
        const val KEY_SLUG = "slug"
        const val KEY_IS_AUTHOR_DETAIL = "isAuthorDetail"

        @JvmStatic
        fun start(context: Context, slug: String, isAuthorDetail: Boolean) {
            val intent = Intent(context, AuthorDetailActivity::class.java)
                .putExtra(KEY_SLUG, slug)
                .putExtra(KEY_IS_AUTHOR_DETAIL, isAuthorDetail)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setAnimatedOnClickListener {
            Toast.makeText(this@AuthorDetailActivity, "Feature on Developing", Toast.LENGTH_SHORT).show()
        }

        binding.tvReadMore.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // The icon is set to the mode a tap will switch to. Only the view model value changes
        // here; the observer further down applies the new span count.
        binding.ivListMode.setSafeOnClickListener {
            if (viewModel.layoutViewType.value == LayoutViewType.GRID) {
                binding.ivListMode.setImageResource(R.drawable.ic_grid_view)
                viewModel.layoutViewType.value = LayoutViewType.LIST
            } else {
                binding.ivListMode.setImageResource(R.drawable.ic_list_view)
                viewModel.layoutViewType.value = LayoutViewType.GRID
            }
        }

        // The RecyclerView gets the combined adapter from withLoadStateFooter, so the footer row
        // follows the catalog rows and its retry calls the catalog adapter's retry. The span
        // lookup also receives the footer adapter.
        layoutManager = GridLayoutManager(this, columnCount).also { it ->
            adapter = CatalogPriceAdapter(it)
            val footerAdapter = FooterLoadStateAdapter { adapter?.retry() }
            binding.rvCatalogItem.adapter = adapter?.withLoadStateFooter(footerAdapter)
            binding.rvCatalogItem.layoutManager = it
            it.spanSizeLookup = AuthorSpanSizeLookup(this@AuthorDetailActivity, footerAdapter)
        }

        adapter?.clickListener = { catalogItemPrice ->
            com.torberio.scoop.presentation.detailProduct.DetailProductActivity.start(this@AuthorDetailActivity, catalogItemPrice.slug)
        }

        binding.layoutContentRefresh.apply {
            setColorSchemeColors(ContextCompat.getColor(context, ColorRes.brand_700),
                ContextCompat.getColor(context, ColorRes.brand_500),
                ContextCompat.getColor(context, ColorRes.brand_700))
            // The spinner is cleared at once instead of waiting for the load; while the refresh
            // runs, the load-state listener shows the shimmer.
            setOnRefreshListener {
                isRefreshing = false
                adapter?.refresh()
            }
        }

        binding.tvFilter.setAnimatedOnClickListener {
            CatalogFilterAuthorDetailSheet.newInstance().show(supportFragmentManager, CatalogFilterAuthorDetailSheet.TAG)
        }
        // Resets the search to the newest-first sort with no other filters. On a vendor page, the
        // vendor chip built from the slug is put back so the reset search stays on this vendor.
        binding.btnDeleteFilter.setAnimatedOnClickListener {
            binding.tvFilter.performClick()

            if (viewModel.isAuthorDetail.value) {
                viewModel.applyFilter(SearchFilterParam(sortOrder = CatalogSortOption.NEWEST))
            } else {
                viewModel.applyFilter(SearchFilterParam(sortOrder = CatalogSortOption.NEWEST).let { param -> param.copy(filterBody = param.filterBody.copy(vendors = arrayListOf(ChipFilterItem(formattedName = viewModel.slug.value, name = viewModel.slug.value)))) })
            }
        }

        // While a refresh is loading, the shimmer replaces the list and the empty state is hidden.
        // Any other state shows the list and the refresh layout again, then lets showEmptyState
        // hide them if nothing can be shown.
        adapter?.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.rvCatalogItem.visibility = View.GONE
                binding.shimmerViewItems.visibility = View.VISIBLE
                binding.llEmptyState.visibility = View.GONE
            } else {
                binding.rvCatalogItem.visibility = View.VISIBLE
                binding.shimmerViewItems.visibility = View.GONE
                binding.layoutContentRefresh.visibility = View.VISIBLE
                showEmptyState(loadState)
            }
        }

        // The value is posted from a background coroutine in fetchAuthorDetail.
        viewModel.resultLiveData.observe(this) {
            bindsAuthorDetail(it)
        }

        // As on the search page: list mode is one column, and the rows are bound again in the new form.
        viewModel.layoutViewType.observe(this) { type ->
            layoutManager?.spanCount = if (type == LayoutViewType.LIST) 1 else columnCount
            adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }

        // collectLatest cancels the previous submitData when a new snapshot arrives, so only the
        // latest search feeds the adapter.
        launchRepeatOnStarted {
            viewModel.catalogItems.filterNotNull().collectLatest { pagingData ->
                adapter?.submitData(lifecycle, pagingData)
            }
        }

        // The order matters: the badge is updated first because showEmptyState reads its
        // visibility. applyFilter then replaces the pager, and the scroll waits for that new
        // refresh.
        launchRepeatOnStarted {
            viewModel.eagerSearchState.filterNotNull().collect { filterState ->
                updateFilterBadge(filterState)
                viewModel.applyFilter(filterState)
                scrollToTopWhenChanged()
            }
        }

        // Called on every onCreate, so a recreated activity fetches the header again.
        viewModel.fetchAuthorDetail()
    }

    /**
     * The image loader and the about label depend on whether this is an author page or a vendor
     * page. Sharing sends only the name as plain text.
     */
    private fun bindsAuthorDetail(detail: AuthorVendorDetail) {
        with(binding) {
            tvAuthor.text = detail.name
            tvAbout.text = detail.about

            val isAuthorDetail = viewModel.isAuthorDetail.value
            if (isAuthorDetail) {
                ivAuthor.loadAuthorImage(detail.image)
            } else {
                ivAuthor.loadVendorImage(detail.image)
            }

            ivShare.setAnimatedOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, detail.name)
                startActivity(Intent.createChooser(shareIntent, null))
            }

            val aboutLabel = getString(if (isAuthorDetail) R.string.about_author else R.string.about_publisher)
            tvLabelAbout.text = aboutLabel

            tvAbout.post {
                // only offer "read more" when the about text is cut off
                val lastLine = tvAbout.lineCount - 1
                tvReadMore.setVisibleOrGone(lastLine >= 0 && (tvAbout.layout?.getEllipsisCount(lastLine) ?: 0) > 0)
            }

            // The dialog shows the full about text under the same label as the section.
            tvReadMore.setAnimatedOnClickListener {
                AlertDialog.Builder(this@AuthorDetailActivity)
                    .setTitle(aboutLabel)
                    .setMessage(detail.about)
                    .show()
            }
        }
    }

    /**
     * A catalog with nothing to show (the server's 404, a failed load, or a last page that came
     * back empty) shows the empty state: with a filter set it offers to delete the filter,
     * otherwise it tells the page has no books. A failed load with books kept shows its message.
     */
    private fun showEmptyState(loadState: CombinedLoadStates) = with(binding) {
        // Takes the first error found, in this order: source refresh, source append, source
        // prepend, then combined append and prepend.
        val error = loadState.source.refresh as? LoadState.Error ?: loadState.source.append as? LoadState.Error
            ?: loadState.source.prepend as? LoadState.Error ?: loadState.append as? LoadState.Error
            ?: loadState.prepend as? LoadState.Error
        // Rows already shown are kept: an error only raises a toast and the empty state is not
        // touched.
        if ((adapter?.itemCount ?: 0) > 0) {
            error?.let { showToastErrorMessage(it.error) }
        } else if (error != null || loadState.append.endOfPaginationReached) {
            llEmptyState.visibility = View.VISIBLE
            layoutContentRefresh.visibility = View.GONE
            // The filter group's visibility, set by updateFilterBadge, is what tells a filtered
            // search from an unfiltered one here.
            val hasFilter = groupFilter.visibility == View.VISIBLE
            btnDeleteFilter.setVisibleOrGone(hasFilter)
            // With a filter set, the sticky bar stays visible along with the delete-filter button.
            if (!hasFilter) clSticky.visibility = View.GONE
            tvEmptyContentDesc.text = getString(if (hasFilter) R.string.empty_applied_filter_desc else R.string.empty_author_catalog_desc)
        }
    }

    /**
     * drop(1) skips the load state that is already current when collection starts, so the scroll
     * waits for a later finished refresh. If the adapter is null, the chain yields null and the
     * scroll happens at once.
     */
    private fun scrollToTopWhenChanged(): Job = lifecycleScope.launch {
        // wait for the next finished refresh before jumping back to the first item
        adapter?.loadStateFlow
            ?.drop(1)
            ?.filter { it.refresh is LoadState.NotLoading }
            ?.first()
        binding.rvCatalogItem.scrollToPosition(0)
    }

    private fun updateFilterBadge(params: SearchFilterParam) {
        // Counts one per chip in each of the five lists, and one each for a sort other than
        // newest, a minimum price, a maximum price and a format. For example, two categories plus
        // one vendor plus a different sort gives 4.
        var count = 0

        val filter = params.filterBody

        count += filter.categories.size
        count += filter.authors.size
        count += filter.vendors.size
        count += filter.packages.size
        count += filter.languages.size

        if (params.sortOrder != CatalogSortOption.NEWEST) count ++

        if (filter.formattedPriceIdrMin.isNotEmpty()) count++
        if (filter.formattedPriceIdrMax.isNotEmpty()) count++

        if (filter.format != null) count ++

        binding.groupFilter.setVisibleOrGone(count > 0)
        // A count of 0 hides the group, and showEmptyState then treats the search as unfiltered.
        binding.tvCountFilter.text = count.toString()
    }
}
