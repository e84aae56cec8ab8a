/*
 * Displays the wishlist as a paged product grid and opens a product's detail screen when one is
 * tapped. The view model's paging stream is collected into the adapter. The adapter's load states
 * then drive the shimmer, the error sheet, the pull-to-refresh indicator and the empty view.
 * Pull-to-refresh and every onResume call refresh on the adapter, which reloads paging from its
 * start. The new load states come back through the same listener.
 */
package com.torberio.scoop.presentation.profile.wishlist

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.databinding.ActivityWishlistBinding
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.profile.wishlist.adapter.WishlistPagerAdapter
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ColorRes
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator

@AndroidEntryPoint
class WishlistActivity : Hilt_WishlistActivity() {
    @Inject
    lateinit var trackingService: TrackingServiceOld

    private val binding: Lazy<ActivityWishlistBinding> = lazy {
        ActivityWishlistBinding.inflate(layoutInflater)
    }

    private val viewModel: WishlistViewModel by viewModels()

    private val adapter: Lazy<WishlistPagerAdapter> = lazy {
        WishlistPagerAdapter()
    }

    /**
     * Column count is computed once per activity instance: tablets get 5 columns, and phones get 3
     * in portrait and 4 in landscape.
     */
    private val spanCount: Lazy<Int> = lazy {
        when {
            resources.getBoolean(R.bool.is_tablet) -> 5
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> 3
            else -> 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        setSupportActionBar(binding.value.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = ""
        }

        // The same spanCount feeds both the grid and the decorator, so the spacing follows the
        // number of columns.
        val layoutManager = GridLayoutManager(baseContext, spanCount.value)
        binding.value.rvWishlist.apply {
            adapter = this@WishlistActivity.adapter.value
            setLayoutManager(layoutManager)
            addItemDecoration(
                RecyclerViewDecorator(
                    spanCount.value,
                    resources.getInteger(R.integer.spacing_4),
                    false,
                    Objects.requireNonNull(context)
                )
            )
        }
        // A tapped product opens its detail page by slug.
        adapter.value.setOnContentClickListener { slug ->
            startActivity(
                Intent(this@WishlistActivity, DetailProductActivity::class.java)
                    .putExtra("key_intent_detail_slug", slug)
            )
        }
        // Loading shows the shimmer. A failed load hides it and shows the error; a finished
        // refresh with no items shows the empty wishlist.
        adapter.value.addLoadStateListener { loadState ->
            loadState.apply {
                // Order matters here: a refresh in progress wins over any error. For example,
                // refresh Loading with append Error shows only the shimmer. In the error branch
                // the refresh error is preferred. The cast on append cannot fail, because this
                // branch is reached only when refresh is not an error, so append must be one.
                when {
                    (refresh == LoadState.Loading) -> {
                        binding.value.viewLoading.root.isVisible = true
                    }

                    (refresh is LoadState.Error || append is LoadState.Error) -> {
                        binding.value.viewLoading.root.isVisible = false
                        showGeneralErrorBottomSheet(
                            title = getString(R.string.error_general),
                            message = ((refresh as? LoadState.Error) ?: (append as LoadState.Error)).error.message.toString(),
                            inflater = layoutInflater
                        )
                    }

                    else -> {
                        binding.value.viewLoading.root.isVisible = false
                    }

                }
                // Any refresh state other than Loading stops the swipe spinner, whether the load
                // succeeded or failed.
                if (refresh !is LoadState.Loading) binding.value.swipeRefresh.isRefreshing = false
                // The empty check runs only after a finished refresh, so the empty view does not
                // appear while the first page loads. With 0 items the list hides and the empty
                // view shows; with 1 or more items it is the reverse.
                if (refresh is LoadState.NotLoading) with(binding.value) {
                    rvWishlist.isVisible = adapter.value.itemCount > 0
                    viewEmptyTransaction.root.isVisible = adapter.value.itemCount < 1
                    viewEmptyTransaction.tvTitleNotFound.text = getString(R.string.text_empty_wishlist)
                }
            }
        }
        // collectLatest cancels a pending submitData when a newer PagingData arrives. Collection
        // lasts until the activity's lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.wishlist.collectLatest {
                adapter.value.submitData(it)
            }
        }

        // The spinner cycles through primary, translucent and then primary again.
        val colorsTo = IntArray(3)
        with(binding.value.swipeRefresh) {
            colorsTo[0] = ContextCompat.getColor(context, ColorRes.blue_primary)
            colorsTo[1] = ContextCompat.getColor(context, ColorRes.blue_trans25)
            colorsTo[2] = ContextCompat.getColor(context, ColorRes.blue_primary)
            setColorSchemeColors(*colorsTo)
            setOnRefreshListener {
                adapter.value.refresh()
            }
        }
    }
    /**
     * Home triggers back navigation, then the call still returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }


    /**
     * Every return to the foreground reloads the wishlist from the first page, so the grid
     * reflects changes made while this screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        adapter.value.refresh()
    }

}
