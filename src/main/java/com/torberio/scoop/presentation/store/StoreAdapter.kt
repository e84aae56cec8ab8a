/*
 * Renders the store page as a vertical list with one row per entry of layoutItem.layoutList. Each
 * row's layoutType picks its content: a fixed grid of three sections, a banner carousel, or an
 * offer carousel with a "more" link. Banner and offer rows fetch their content from the row's href
 * through CORService. They fill the inner RecyclerView only if the holder still sits at the
 * position it had when the request went out. setItems and clear change the data without notifying
 * the adapter, so the caller must trigger the refresh.
 */
package com.torberio.scoop.presentation.store

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.remote.model.banner.BannerItem
import com.torberio.scoop.data.remote.model.content.Section
import com.torberio.scoop.data.remote.model.item.LayoutItem
import com.torberio.scoop.data.remote.model.item.StoreItem
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.presentation.activity.ItemMoreActivity
import com.torberio.scoop.presentation.offer.OfferAdapter
import com.torberio.scoop.presentation.viewholder.StoreViewHolder
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.LayoutType
import com.torberio.scoop.util.LoadMoreHref
import com.torberio.scoop.util.RecyclerViewDecorator
import com.torberio.scoop.util.SectionType
import com.torberio.scoop.util.ViewUtil
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import retrofit2.Call

class StoreAdapter constructor(private val bannerClickListener: BannerAdapter.OnItemClickListener,
                               private val offerClickListener: OfferAdapter.OnItemClickListener) : RecyclerView.Adapter<StoreViewHolder>() {

    /**
     * Stays null until setItems is called, and while null getItemCount reports 0.
     */
    private var layoutItem: LayoutItem? = null
    /**
     * Sends no change notification, so the list redraws only when the caller notifies the adapter.
     */
    fun setItems(layoutItem: LayoutItem) {
        this.layoutItem = layoutItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return StoreViewHolder(inflater.inflate(R.layout.item_store, parent, false))
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val layout = layoutItem?.layoutList?.get(position)
        holder.run {
            // Holders are recycled, so these views are reset on every bind. txtMore then becomes
            // visible again only in the offer branch.
            layoutContent.visibility = View.VISIBLE
            txtTitle.text = layout?.title
            txtMore.visibility = View.GONE

            rvContent.run {
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
            }

            // letterSpacing exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                txtTitle.letterSpacing = 0.05f
            }

            // Types are matched against each enum's toString(), so the server string must equal
            // that text exactly. Any other value, null included, is treated as an offer row.
            when (layout?.layoutType) {
                LayoutType.SECTION.toString() -> {
                    // Section rows never show the title. Banner and offer rows show it only once
                    // their data arrives.
                    layoutTitle.visibility = View.GONE
                    setupSection(holder)
                }

                LayoutType.EDITOR_PICK_BANNER.toString() -> {
                    rvContent.layoutManager = LinearLayoutManager(AppDelegate.getContext(), LinearLayoutManager.HORIZONTAL, false)
                    setupBanner(holder, layout.href)
                }

                else -> {
                    rvContent.layoutManager = LinearLayoutManager(AppDelegate.getContext(), LinearLayoutManager.HORIZONTAL, false)
                    txtMore.run {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // Falls back to empty strings so the "more" screen still opens when
                            // the row lacks a title or href.
                            val title = layout?.title ?: ""
                            val href = layout?.href ?: ""
                            startIntentMoreActivity(title, href)
                        }
                    }

                    setupOffer(holder, layout?.href ?: "")
                }
            }
        }
    }

    private fun startIntentMoreActivity(title: String, href: String) {
        // Wraps the row's href in a LoadMoreHref, which goes into the intent next to the title.
        val loadMoreHref = LoadMoreHref(0, 0, href)
        val intent = Intent(AppDelegate.getCurrentActivity(), ItemMoreActivity::class.java)
        intent.putExtra("pref.store.more.title", title)
        intent.putExtra("pref.store.more.href", loadMoreHref)
        AppDelegate.getCurrentActivity().startActivity(intent)
    }

    override fun getItemCount(): Int {
        return layoutItem?.layoutList?.size ?: 0
    }

    private fun setupSection(holder: StoreViewHolder) {
        val sections = ArrayList<Section>()
        sections.add(Section(SectionType.MAGAZINE.sectionType, AppDelegate.getContext().getString(R.string.section_magazine_title)))
        sections.add(Section(SectionType.BOOK.sectionType, AppDelegate.getContext().getString(R.string.section_book_title)))
        sections.add(Section(SectionType.NEWSPAPER.sectionType, AppDelegate.getContext().getString(R.string.section_newspaper_title)))

        val adapter = SectionAdapter(sections)
        // Example: a 360 dp screen split over the 3 sections gives 120 dp each (integer division).
        // That width becomes the column count through calculateNumberOfGridColumn.
        val screenWidth = ViewUtil.getScreenWidthDp()
        val sectionWidth = screenWidth / sections.size

        holder.rvContent.run {
            layoutManager = GridLayoutManager(AppDelegate.getContext(), getColumnCount(sectionWidth))
            // A recycled holder keeps the spacing of its last row, which this one replaces.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            // The decorator receives the item count and the grid separator from resources.
            addItemDecoration(RecyclerViewDecorator(adapter.itemCount,
                    AppDelegate.getContext().resources.getInteger(R.integer.grid_section_separator),
                    true))

            setAdapter(adapter)
            visibility = View.VISIBLE
        }
    }

    private fun setupBanner(holder: StoreViewHolder, href: String) {
        // The request is asynchronous. All failure callbacks are empty, so on failure the row
        // keeps its title hidden and gets no adapter from this call. An answer that comes after the
        // holder was bound to another row is dropped.
        val position = holder.bindingAdapterPosition
        CORService.getInstance().requestLayoutBanners(href, object : ApiCallbackHandler<BannerItem> {
            override fun onResponseSuccess(responseCode: Int, response: BannerItem) {
                if (holder.bindingAdapterPosition != position) return
                val adapter = BannerAdapter(response)
                adapter.setOnItemClickListener(bannerClickListener)
                holder.layoutTitle.visibility = View.VISIBLE
                holder.rvContent.run {
                    while (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(RecyclerViewDecorator(adapter.itemCount,
                            AppDelegate.getContext().resources.getInteger(R.integer.grid_list_separator),
                            true))

                    setAdapter(adapter)
                    visibility = View.VISIBLE
                }
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {}

            override fun onPreExecute() {}

            override fun onFailure(call: Call<*>, throwable: Throwable) {}
        })
    }

    private fun setupOffer(holder: StoreViewHolder, href: String) {
        // Applies the same position guard as the banner request, and its empty failure callbacks
        // likewise leave the row untouched.
        val position = holder.bindingAdapterPosition
        CORService.getInstance().requestLayoutItems(href, object : ApiCallbackHandler<StoreItem> {
            override fun onResponseSuccess(responseCode: Int, response: StoreItem) {
                if (holder.bindingAdapterPosition != position) return
                // Snaps the horizontal offers to the start edge after a fling.
                GravitySnapHelper(Gravity.START).attachToRecyclerView(holder.rvContent)
                val adapter = OfferAdapter(response)
                adapter.setOnItemClickListener(offerClickListener)
                holder.layoutTitle.visibility = View.VISIBLE
                holder.rvContent.run {
                    // Clears decorations left by the holder's previous row so separators don't
                    // accumulate.
                    while (itemDecorationCount > 0) removeItemDecorationAt(0)
                    addItemDecoration(RecyclerViewDecorator(adapter.itemCount,
                            AppDelegate.getContext().resources.getInteger(R.integer.grid_list_separator),
                            true))

                    setAdapter(adapter)
                    visibility = View.VISIBLE
                }
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {}

            override fun onPreExecute() {}

            override fun onFailure(call: Call<*>, throwable: Throwable) {}
        })
    }

    private fun getColumnCount(sectionWidth: Int): Int {
        // Passes the per-section width in dp through to ViewUtil to get the grid span count.
        return ViewUtil.calculateNumberOfGridColumn(sectionWidth)
    }

    fun clear() {
        // Empties the shared list in place, so the caller's LayoutItem loses its entries too. The
        // adapter must be notified afterwards.
        layoutItem?.layoutList?.clear()
    }
}
