/*
 * Shows a grid of a promotion's items, loaded page by page, and opens a detail screen when one is
 * tapped. The promotion comes from the fragment arguments, and its numeric payload selects which
 * items the view model fetches. Pages arrive on the view model's promoItems LiveData and are
 * appended to the adapter, with an analytics impression sent for each page. Scrolling down asks
 * the view model for the next page, using the current item count as the offset. A tap sends
 * analytics, snapshots the tapped image into bytes and starts the detail activity, with a
 * shared-element transition when one is available.
 */
package com.torberio.scoop.presentation.promo

import android.graphics.Bitmap
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.content.Store
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.presentation.adapter.GridItemAdapter
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.util.RecyclerViewDecorator
import com.torberio.scoop.util.ViewUtil

import java.io.ByteArrayOutputStream
import java.io.Serializable

class PromoItemsFragment : Fragment(), GridItemAdapter.OnPromoItemClickedListener {

    private val viewModel: PromoViewModel by lazy {  AppDelegate.getAppComponent().promoViewModel }
    private val itemAdapter: GridItemAdapter by lazy {  GridItemAdapter() }
    /**
     * Null when the argument is missing or is not a Promo, and the view then treats the promotion
     * as empty.
     */
    private val promo: Promo? by lazy {  arguments?.get("pref.store.requestPromoList.banner") as? Promo }
    private val promoBannerId: String by lazy {  arguments?.getString("pref.store.requestPromoList.bannerId") ?: "" }
    /**
     * This is a getter, so the column count is recomputed from the configured item size on every
     * read rather than cached.
     */
    private val columnCount: Int get() = ViewUtil.calculateNumberOfGridColumn(resources.getInteger(R.integer.grid_item_size))
    private val spacing: Int get() = AppDelegate.getContext().resources.getInteger(R.integer.grid_section_separator)
    /**
     * A page is ten rows of the grid, so with 3 columns each request asks for 30 items.
     */
    private val limit: Int get() = this.columnCount * 10
    // The page most recently appended, so a page re-delivered to a new view is not added again.
    private var lastPromoItems: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observing here, before the view exists, works because LiveData delivers only once the
        // view lifecycle is started, and by then requireView() in the observer succeeds.
        observeData()
        return inflater.inflate(R.layout.fragment_promo_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemAdapter.setItemClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.rvPromoItems)?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, columnCount)
            addItemDecoration(RecyclerViewDecorator(columnCount, spacing,true))
            adapter = itemAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) {
                        val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
                        val itemCount: Int = gridLayoutManager.itemCount
                        val lastVisibleItemPosition: Int = gridLayoutManager.findLastVisibleItemPosition()
                        // The last visible index is turned into a count, so if the last visible
                        // item has index 29, 30 is passed. The view model uses itemCount as the
                        // next request's offset.
                        viewModel.loadMoreItems(payload = promo?.payload?.toInt() ?: 0, itemCount = itemCount, lastItemPosition = lastVisibleItemPosition + 1, limit = limit)
                    }
                }
            })
        }

        // A blank or missing payload shows the empty layout and fetches nothing. The adapter
        // outlives the view, so the first page is requested only while the adapter is still empty.
        if (promo?.payload.isNullOrBlank()) {
            (requireView().findViewById<View?>(R.id.layoutEmptyPromo))?.visibility = View.VISIBLE
        } else if (itemAdapter.itemCount == 0) {
            viewModel.requestPromoItems(offset = 0, limit = limit, payload = promo?.payload?.toInt() ?: 0)
        }
    }

    private fun observeData() {
        viewModel.promoItems.observe(viewLifecycleOwner) { promoItems ->
            requireView().findViewById<ProgressBar?>(R.id.progressBar)?.visibility = View.GONE
            requireView().findViewById<RecyclerView?>(R.id.rvPromoItems)?.visibility = View.VISIBLE
            if (promoItems === lastPromoItems) return@observe
            lastPromoItems = promoItems
            // Each emission holds one page, so its items are appended to the adapter rather than
            // replacing what is already there.
            itemAdapter.addItems(promoItems ?: emptyList())
            viewModel.firebaseAnalyticsManager.sendProductImpressionPromoProductList(promoItems ?: emptyList(), promo ?: Promo())
        }
    }

    override fun onPromoItemClicked(store: Store?, imageView: ImageView?, detail: Detail, index: Int) {
        viewModel.firebaseAnalyticsManager.sendProductClicked(detail,index,promo ?: Promo())
        // The drawing-cache snapshot is compressed to PNG bytes for the detail screen, and without
        // an image view the byte array is empty.
        val cover = imageView?.apply{ buildDrawingCache() }
        val bitmap: Bitmap? = cover?.drawingCache
        val stream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val intent = Intent(AppDelegate.getCurrentActivity(), ItemDetailActivity::class.java)
        intent.putExtra("pref.detail.store.offer", (store as? Serializable))
        intent.putExtra("pref.detail.cover", byteArray)
        // The host activity must be a PromoActivity, and a missing activity throws before anything
        // is started.
        val promoActivity = activity ?: throw NullPointerException("null cannot be cast to non-null type com.torberio.scoop.presentation.promo.PromoActivity")
        (promoActivity as PromoActivity).transitionBundleFromImageViewWithKey(imageView, getString(R.string.detail_image_transition))?.apply {
            startActivity(intent, this)
        } ?: run { startActivity(intent) }
    }
}
