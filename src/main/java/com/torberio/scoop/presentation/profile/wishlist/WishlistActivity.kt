package com.torberio.scoop.presentation.profile.wishlist

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.databinding.ActivityWishlistBinding
import com.torberio.scoop.presentation.profile.wishlist.viewModel.WishlistViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.CatalogPriceGridAdapter
import unnamed.ColorRes
import unnamed.ContextColorResolver
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutResourceIds
import unnamed.PreferenceStore

@AndroidEntryPoint
class WishlistActivity : Hilt_WishlistActivity() {
    @Inject
    lateinit var trackingService: PreferenceStore

    private val binding: Lazy<ActivityWishlistBinding> = lazy {
        ActivityWishlistBinding.inflate(layoutInflater)
    }

    private val viewModel: WishlistViewModel by viewModels()

    private val adapter: Lazy<CatalogPriceGridAdapter> = lazy {
        CatalogPriceGridAdapter()
    }

    /**
     * This is evaluated once per activity instance. Tablets get 5 columns in any orientation, and
     * phones get 3 in portrait and 4 in landscape.
     */
    private val spanCount: Lazy<Int> = lazy {
        when {
            resources.isTablet -> 5
            resources.isPortrait() -> 3
            else -> 4
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        setSupportActionBar(binding.value.toolbar)
        supportActionBar?.apply {
            n()
            m(true)
            r()
            t("")
        }
        // Adapter prices follow the ViewModel's current currency. The collector below feeds that
        // currency from preferences.
        lifecycleScope.launch {
            viewModel.currentCurrency.collectLatest {
                adapter.value.setCurrency(it)
            }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.currentPreference.collectLatest {
                // A null or empty preference currency is ignored, so the last known currency stays
                // in effect.
                it?.currency().orEmpty().takeIf { it.isNotEmpty() }?.let {
                    viewModel.setCurrentCurrency(it)
                }
            }
        }

        // The same span count drives the grid and the spacing decoration, so the gaps line up with
        // the columns.
        val layoutManager = GridLayoutManager(baseContext, spanCount.value)
        binding.value.rvWishlist.apply {
            adapter = this@WishlistActivity.adapter.value
            setLayoutManager(layoutManager)
            o(
                GridSpacingItemDecoration(
                    spanCount.value,
                    resources.getInteger(LayoutResourceIds.spacing_4),
                    false,
                    Objects.requireNonNull(context)
                )
            )
        }
        // The tapped position is recorded before navigation. The type match ignores case, and
        // types other than book or magazine only record the position.
        adapter.value.onContentClickListener = { id, type, position, posInList ->
            trackingService.setProductPosition(position)
            when (type.toLowerCase()) {
                type_book -> {
                    lifecycleScope.launch {
                        Intent(this@WishlistActivity, BookDetailActivity::class.java).apply {
                            putExtra(
                                ScoopIntentExtras.KEY_BOOK_ID,
                                id
                            )
                            startActivity(this)
                        }
                    }
                }

                type_magazine -> {
                    lifecycleScope.launch {
                        Intent(
                            this@WishlistActivity,
                            MagazineDetailActivity::class.java
                        ).apply {
                            // Magazines reuse the book-id extra key for their id.
                            putExtra(ScoopIntentExtras.KEY_BOOK_ID, id)
                            startActivity(this)
                        }
                    }
                }
            }
        }
        // Loading shows the shimmer. A failed refresh hides it and triggers an immediate retry,
        // with no delay or attempt limit.
        adapter.value.addLoadStateListener { loadState ->
            loadState.apply {
                when {
                    (refresh == LoadState.Loading) -> {
                        binding.value.shimmerLoading.showIf { true }

                    }

                    (refresh is LoadState.Error) -> {
                        adapter.value.retry()
                        binding.value.shimmerLoading.showIf { false }
                    }

                    else -> {
                        binding.value.shimmerLoading.showIf { false }
                    }

                }
            }
        }
        lifecycleScope.launch {
            // collectLatest drops a PagingData submission as soon as a newer one arrives.
            viewModel.pagingFlow.collectLatest {
                adapter.value.submitData(it)
            }
        }

        // The three refresh-spinner colours start and end on blue_primary.
        val colorsTo = IntArray(3)
        with(binding.value.swipeRefresh) {
            colorsTo[0] = ContextColorResolver.getColor(context, ColorRes.blue_primary)
            colorsTo[1] = ContextColorResolver.getColor(context, ColorRes.blue_trans25)
            colorsTo[2] = ContextColorResolver.getColor(context, ColorRes.blue_primary)
            setColorSchemeColors(*colorsTo)
            setOnRefreshListener {
                adapter.value.refresh()
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressedDispatcher.d()
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        // The list reloads every time the screen comes to the foreground, including right after
        // onCreate.
        adapter.value.refresh()
    }

}
