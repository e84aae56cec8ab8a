/*
 * Shows a grid of search results for a keyword taken from the launching intent, lets the user
 * search again from a search view that keeps a history, and pages in more results as the grid
 * scrolls down. The activity is the view for SearchImpl: it sends requests through
 * presenter.searchItems(keyword, offset, limit) and gets results and errors back through the
 * SearchResultView callbacks. A null entry in the adapter's item list is the loading row at the
 * end of the grid; loadMore adds it and the result, new-search and removal paths take it out. The
 * flags isRequesting and isLoadItem are shared by these callbacks: paging, snackbar retry and
 * onClickRetry send nothing while a request is pending, and both flags clear on results or on a
 * connection error.
 */
package com.torberio.scoop.presentation.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.activity.BaseActivity
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.implementation.SearchImpl
import com.torberio.scoop.manager.FirebaseAnalyticsManager
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.adapter.GridItemAdapter
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.NoConnectionView
import com.torberio.scoop.util.RecyclerViewDecorator
import com.torberio.scoop.util.ViewUtil
import com.torberio.scoop.view.SearchResultView
import com.google.android.material.snackbar.Snackbar
import com.lapism.searchview.Search
import com.lapism.searchview.database.SearchHistoryTable
import com.lapism.searchview.widget.SearchAdapter
import com.lapism.searchview.widget.SearchItem
import java.io.ByteArrayOutputStream
import java.io.Serializable

class SearchResultActivity : BaseActivity(), SearchResultView, NoConnectionView.OnRetryListener {

    // Views of activity_search_result, looked up by id on each use.
    private val root_container: ViewGroup get() = findViewById(R.id.root_container)
    private val search_view_result: com.lapism.searchview.widget.SearchView? get() = findViewById(R.id.search_view_result)
    private val rv_search_result: RecyclerView? get() = findViewById(R.id.rv_search_result)
    private val progress_bar: View? get() = findViewById(R.id.progress_bar)

    /**
     * Built on first use and laid over root_container at full size; its retry button calls
     * onClickRetry on this activity.
     */
    private val noConnectionView: NoConnectionView by lazy {
        val builder = NoConnectionView.Builder()
            .with(this)
            .layoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .parent(root_container)
            .retryListener(this)

        builder.build()
    }

    /**
     * Created once and indefinite, so it stays until dismissed; the callback added in loadView
     * then sets isParentalControlAlertDismiss, and the alert is not shown again by this activity.
     */
    private val snackBar: Snackbar by lazy {
        Snackbar.make(root_container, getString(R.string.scoop_dialog_search_parental_active), Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * On a tap, the tapped view is drawn into a bitmap and PNG-encoded, and the bytes go to
     * ItemDetailActivity with the item; the shared-element options are used only when
     * transitionBundleFromImageViewWithKey returns non-null.
     */
    private val searchResultAdapter: GridItemAdapter by lazy {
        GridItemAdapter(ArrayList()) { item, view ->
            view.buildDrawingCache()
            val myBitmap = view.drawingCache
            val bos = ByteArrayOutputStream()
            @Suppress("deprecation")
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bb = bos.toByteArray()

            val intent = Intent(this@SearchResultActivity, ItemDetailActivity::class.java)
            // The cast throws ClassCastException if the item does not implement Serializable.
            intent.putExtra("pref.detail.store.offer",item as Serializable)
            intent.putExtra("pref.detail.cover",bb)

            val options = transitionBundleFromImageViewWithKey(view, getString(R.string.detail_image_transition))
            if (options != null) {
                //This activity has transition.
                startActivity(intent, options)
            } else {
                //There is no transition
                startActivity(intent)
            }
        }
    }

    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(this)
    }

    private val presenter: SearchImpl by lazy { SearchImpl(this, TokenManager.getInstance(), CORService.getInstance()) }
    private val searchHistoryTable: SearchHistoryTable by lazy { SearchHistoryTable(this) }
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy { FirebaseAnalyticsManager() }

    /**
     * Recomputed on every read from the grid item size resource; it sets the span count, the
     * decorator columns and the page size.
     */
    private val columnCount: Int
        get() = ViewUtil.calculateNumberOfGridColumn(resources.getInteger(R.integer.grid_item_size))

    /**
     * True from loadMore until results or an error arrive, and handed to presenter.showMoreResult.
     */
    private var isLoadItem: Boolean = false
    private var isRequesting: Boolean = false
    /**
     * While true, showNoConnectionSnackBar creates no further snackbar.
     */
    private var isNoInternetConnection: Boolean = false
    private var isParentalControlAlertDismiss: Boolean = false
    private var keyword: String? = null
    /**
     * Offset is the adapter's item count when a page is asked for; limit is columnCount * 10, so 3
     * columns give 30 items per request.
     */
    private var offset: Int = 0
    private var limit: Int = 0
    /**
     * Result count from the response metadata, or 0 when it is missing.
     */
    private var totalItem: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)

        intent?.putExtra("CurrentScreenName", "Search Results")
        intent?.putExtra("LastScreenName", "Search Results")
        keyword = intent?.getStringExtra("keyword")
        // Must run before loadView, which sends the first request with this offset and limit.
        resetOffsetAndLimit()
        isLoadItem = false
        isParentalControlAlertDismiss = false

        loadView()
    }

    override fun onResume() {
        super.onResume()
        sendAnalyticScreen("Search Result Page")
    }

    /**
     * Method to load views
     */
    private fun loadView() {
        noConnectionView.setupMessageView()

        // The keyword is stored before searching so that later paging and retries reuse the chosen
        // suggestion.
        searchAdapter.setOnSearchItemClickListener { _: Int, charSequence: CharSequence, _: CharSequence ->
            this@SearchResultActivity.keyword = charSequence.toString()
            searchItems(charSequence.toString())
        }

        search_view_result?.setOnLogoClickListener { onBackPressed() }
        search_view_result?.setText(keyword ?: "")
        search_view_result?.setOnQueryTextListener(object : Search.OnQueryTextListener {
            override fun onQueryTextSubmit(query: CharSequence): Boolean {
                keyword = query.toString()
                searchItems(keyword ?: "")
                return true
            }

            override fun onQueryTextChange(newText: CharSequence) {
            }
        })
        search_view_result?.setAdapter(searchAdapter)

        val gridLayoutManager = GridLayoutManager(this, columnCount)
        // Content cells take one column and the loading row spans all of them, so the loader sits
        // on its own line.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (searchResultAdapter.getItemViewType(position)) {
                    GridItemAdapter.ITEM_CONTENT -> 1
                    GridItemAdapter.ITEM_PROGRESS -> columnCount
                    else -> -1
                }
            }
        }

        rv_search_result?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.addItemDecoration(RecyclerViewDecorator(columnCount, recyclerView.resources.getInteger(R.integer.grid_list_separator), true, false))
            recyclerView.adapter = searchResultAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count; the presenter gets the item count and the
                    // number of items seen so far, e.g. last visible index 29 gives 30, along with
                    // totalItem.
                    if (dy > 0) {
                        val llm = recyclerView.layoutManager as GridLayoutManager?
                        presenter.showMoreResult(isLoadItem, llm?.itemCount ?: 0, llm?.let { it.findLastVisibleItemPosition() + 1 } ?: 0, totalItem)
                    }
                }
            })
        }

        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar?, event: Int) {
                this@SearchResultActivity.isParentalControlAlertDismiss = true
            }
        })

        // The first request goes out last, after the listeners and the adapter are attached.
        isRequesting = true
        firebaseAnalyticsManager.sendSearchKeyword(keyword ?: "")
        presenter.searchItems(keyword, offset, limit)
    }

    override fun showSearchResult(detailItem: DetailItem) {
        totalItem = detailItem.metaData?.resultset?.count ?: 0
        //Check whether progress item is exist or not
        if (searchResultAdapter.item.contains(null)) {
            val progressPosition = searchResultAdapter.item.indexOf(null)
            searchResultAdapter.item.remove(null)
            searchResultAdapter.notifyItemRemoved(progressPosition)
        }
        val insertStart = searchResultAdapter.itemCount
        searchResultAdapter.item.addAll(detailItem.detailItems)
        searchResultAdapter.notifyItemRangeInserted(insertStart, detailItem.detailItems.size)
        isRequesting = false
        isLoadItem = false
    }

    override fun showParentalControlAlert() {
        if (!isParentalControlAlertDismiss && !snackBar.isShown) {
            snackBar.show()
        }
    }

    /**
     * Called for the next page: offset is the count before the loader is added, so 30 items give
     * offset 30 with the loader at index 30; an empty list gets no loader.
     */
    override fun loadMore() {
        isLoadItem = true
        offset = searchResultAdapter.itemCount
        val progressPosition = searchResultAdapter.itemCount
        if (progressPosition > 0) {
            searchResultAdapter.item.add(null)
        }

        // Posting moves the insert notification and the request to a later main-thread pass,
        // outside any scroll callback still running; if a request is pending, the loader shows but
        // no request is sent.
        Handler().post {
            if (progressPosition > 0) {
                searchResultAdapter.notifyItemInserted(progressPosition)
            }
            if (isRequesting) {
                return@post
            }

            isRequesting = true
            presenter.searchItems(keyword, offset, limit)
        }
    }

    /**
     * Method to Reset offset and limit value
     */
    private fun resetOffsetAndLimit() {
        offset = 0
        limit = columnCount * 10
    }

    /**
     * Method to search item
     * @param query type String
     */
    private fun searchItems(query: String) {
        //Check whether progress item is exist or not
        if (searchResultAdapter.item.contains(null)) {
            searchResultAdapter.item.remove(null)
        }

        //Add new Query into search view suggestion list
        val item = SearchItem(this)
        item.title = query
        // The query is saved to the search history that feeds the suggestion list.
        searchHistoryTable.addItem(item)

        //Close search view
        search_view_result?.close()

        //Reset offset and limit value
        resetOffsetAndLimit()
        // The list is cleared and fully redrawn before the first page of the new query is
        // requested from offset 0.
        searchResultAdapter.resetAdapter()
        searchResultAdapter.notifyDataSetChanged()

        //Request data
        // A new query is sent even while an older request is pending; the presenter drops that
        // older request's late answer.
        isRequesting = true
        //Send Firebase
        firebaseAnalyticsManager.sendSearchKeyword(query)

        //Request api
        presenter.searchItems(query, offset, limit)
    }

    override fun showLoadingViews() {
        progress_bar?.visibility = View.VISIBLE
        rv_search_result?.visibility = View.GONE
    }

    override fun hideLoadingViews() {
        progress_bar?.visibility = View.GONE
        rv_search_result?.visibility = View.VISIBLE
    }

    /**
     * Hides the loader and the grid and clears both flags, so onClickRetry can send again.
     */
    override fun showNoConnectionView(image: Int, message: String) {
        progress_bar?.visibility = View.GONE
        rv_search_result?.visibility = View.GONE

        noConnectionView.apply {
            setImage(image)
            setMessage(message)
            showView()
        }

        isRequesting = false
        isLoadItem = false
    }

    override fun hideNoConnectionView() {
        // The hide is posted to the main thread and runs after the current pass.
        Handler().post { noConnectionView.hideView() }
    }

    /**
     * Both flags clear first; only one snackbar exists while isNoInternetConnection is set, and
     * the flag resets only on a swipe dismissal or a retry tap.
     */
    override fun showNoConnectionSnackBar(message: String) {
        isRequesting = false
        isLoadItem = false
        if (!isNoInternetConnection) {
            isNoInternetConnection = true
            val snackBar = Snackbar.make(root_container, message, Snackbar.LENGTH_INDEFINITE)
            snackBar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                        this@SearchResultActivity.isNoInternetConnection = false
                    }
                }
            })
            // Retry repeats the stored keyword, offset and limit, so the failed page is asked for
            // again unless a request is pending.
            snackBar.setAction(R.string.scoop_dialog_error_retry) {
                this@SearchResultActivity.isNoInternetConnection = false

                if (isRequesting) {
                    return@setAction
                }

                isRequesting = true
                presenter.searchItems(keyword, offset, limit)
            }
            snackBar.show()
        }
    }

    /**
     * Does nothing when there is no loading row.
     */
    override fun removeProgressBarItemViews() {
        if (!searchResultAdapter.item.contains(null)) {
            return
        }

        searchResultAdapter.item.remove(null)
        // After removal the item count equals the loader's old index when it was the last entry.
        searchResultAdapter.notifyItemRemoved(searchResultAdapter.itemCount)
    }

    /**
     * Repeats the last request with the stored keyword, offset and limit, unless one is already
     * pending.
     */
    override fun onClickRetry() {
        if (isRequesting) {
            return
        }

        isRequesting = true
        presenter.searchItems(keyword, offset, limit)
    }
}
