package com.torberio.scoop.presentation.uikit

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.OnScrollListener to implement endless scrolling.
 */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    // The total number of items in the dataset after the last load
    private var previousTotal = 0

    // True if we are still waiting for the last set of data to load.
    private var loading = true

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private val visibleThreshold = 10

    // The current offset index of data you have loaded
    private var currentPage = 1

    private var canLoadMore = true
    private var firstVisibleItem = 0
    private var totalItemCount = 0
    private var visibleItemCount = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        // The cast throws for a layout manager that is not a LinearLayoutManager; only a null
        // manager is tolerated.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        firstVisibleItem = -1
        if (layoutManager != null) {
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        }

        // Loading stays true until the item count grows past the last recorded total, so one page
        // is never requested twice while its data is still arriving.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Example: 30 items, 8 children, first visible 12 gives 30 - 8 = 22 <= 12 + 10, so page 2
        // is requested.
        if (canLoadMore && !loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // End has been reached
            currentPage++

            onLoadMore(currentPage)

            loading = true
        }
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(currentPage: Int)

    /**
     * dipanggil ketika halaman direfresh, untuk memastikan scroll bisa mengload page awal
     */
    fun resetState() {
        this.currentPage = 1
        this.previousTotal = 0
        // Setting loading to true lets the next item count growth record a new previousTotal from
        // zero.
        this.loading = true
    }
}
