/*
 * Watches a RecyclerView's scrolling and asks a listener for more data when the visible items come
 * near either end of the list. On each scroll it reads the item count and the visible positions,
 * reports whether the view can still scroll up or down, then may fire one bottom request and one
 * top request. Two flags block repeat requests until the caller clears them through setLoaded and
 * setLoadedNext. setOnLoadMoreListener must be called before the first scroll.
 */
package com.torberio.scoop.presentation.uikit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class RecyclerViewLoadMoreScroll(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {
    private var totalItemCount = 0
    private var lastVisibleItem = 0
    private var firstVisibleItem = 0
    private var visibleThreshold = 5
    private var isLoadingPrev = false
    private var isLoadingNext = false
    private val isReverseLayout: Boolean
    private lateinit var mOnLoadMoreListener: RecyclerViewOnLoadMoreListener

    init {
        // GridLayoutManager is a LinearLayoutManager, so it is checked first.
        if (layoutManager is GridLayoutManager) {
            isReverseLayout = layoutManager.reverseLayout
            // A row holds spanCount items, so the threshold counts rows rather than items: with
            // spanCount 3 it becomes 15 items.
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is LinearLayoutManager) {
            isReverseLayout = layoutManager.reverseLayout
        } else if (layoutManager is StaggeredGridLayoutManager) {
            isReverseLayout = layoutManager.reverseLayout
            visibleThreshold *= layoutManager.spanCount
        } else {
            isReverseLayout = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        totalItemCount = layoutManager.itemCount
        if (layoutManager is StaggeredGridLayoutManager) {
            // A staggered grid reports one position per span. The largest last position and the
            // smallest first position stand for the whole view, and an empty first-position array
            // gives 0.
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)!!
            lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions)
            firstVisibleItem = layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: 0
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        }
        // The first argument is true when the view cannot scroll further up, meaning it is at the
        // top. The second is true when it cannot scroll further down, meaning it is at the bottom.
        mOnLoadMoreListener.onScrolled(!recyclerView.canScrollVertically(-1), !recyclerView.canScrollVertically(1))

        // check if is reached bottom
        val isReachBottom: Boolean = !isLoadingPrev && totalItemCount <= lastVisibleItem + visibleThreshold

        //check if is reached top
        val isReachTop: Boolean = !isLoadingNext && firstVisibleItem <= visibleThreshold
        // Near the end of the list, this calls onLoadMoreScrollUp and keeps isLoadingPrev true.
        // Example: with 40 items, the last visible item at 25 and a threshold of 15, 40 <= 40, so
        // it fires. The top and bottom checks are independent, so a short list can fire both on
        // one scroll.
        if (isReachBottom) {
            isLoadingPrev = true
            mOnLoadMoreListener.onLoadMoreScrollUp()
        }
        if (isReachTop) {
            isLoadingNext = true
            mOnLoadMoreListener.onLoadMoreScrollDown()
        }
    }

    /**
     * To determine what max number of last visible staggered grid view item
     *
     * @param lastVisibleItemPositions : passing values as integer array which will contains last item of each row or column.
     * @return max number of last visible item
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // Returns the largest entry, or 0 for an empty array; for example, [7, 9, 8] gives 9.
        var maxSize = 0
        var i = 0
        val lastVisibleItemPositionsSize: Int = lastVisibleItemPositions.size
        while (i < lastVisibleItemPositionsSize) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
            ++i
        }
        return maxSize
    }

    val loaded: Boolean
        get() = isLoadingPrev

    /**
     * Call it with no argument once the bottom-end data has loaded. This lets the next scroll near
     * the end send a new request.
     */
    fun setLoaded(isLoading: Boolean = false) {
        isLoadingPrev = isLoading
    }

    fun setLoadedNext(isLoading: Boolean = false) {
        isLoadingNext = isLoading
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: RecyclerViewOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    enum class OnScrolling {
        SCROLLING_UP, SCROLLING_DOWN
    }

    companion object {
        private const val LIMIT_LAST_VISIBLE_ITEM = 10
    }
}
