/*
 * Lists section entries as cover cards with endless scrolling, and draws a null entry as a spinner
 * row. The constructor attaches a scroll listener. When the last visible row comes within
 * visibleThreshold of the end, it calls the load-more listener and sets isLoading so the call is
 * not repeated. setLoaded(false) allows the next request. New data is installed with swapItems,
 * and a card tap passes the entry and its cover image view to the click listener.
 */
package com.torberio.scoop.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.content.SectionEntry;
import com.torberio.scoop.presentation.adapter.listener.OnLoadMoreListener;
import com.torberio.scoop.presentation.viewholder.OfferViewHolder;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import java.util.List;

public class SectionItemAdapter extends RecyclerView.Adapter {

    public List<SectionEntry> sectionEntries;
    public OnItemClickListener itemClickListener;

    /**
     * View type of either loading content or progress.
     */
    public static final int VIEW_ITEM = 1, VIEW_PROG =0;

    /**
     * To handle calls triggered when user scrolls the list
     */
    private OnLoadMoreListener itemLoadListener;

    /**
     * Scroll related properties
     */
    private int visibleThreshold = 2;
    /**
     * Both values are refreshed from the layout manager on every scroll event and are read only by
     * the load-more check.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True between a load-more request and the setLoaded call that follows; while true, scrolling
     * triggers no further requests.
     */
    private boolean isLoading;

    public SectionItemAdapter(List<SectionEntry> entries, RecyclerView recyclerView) {
        sectionEntries = entries;
        // Only a LinearLayoutManager, including its subclass GridLayoutManager, gets the scroll
        // hook. With any other layout manager, load-more is never triggered.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 items and the last visible row at position 18, 20 <= 18 + 2
                    // holds, so the next page is requested; at position 17 it is not. isLoading is
                    // set even with no listener registered, which blocks later checks until
                    // setLoaded(false).
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (itemLoadListener != null) {
                            itemLoadListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener itemLoadListener) {
        this.itemLoadListener = itemLoadListener;
    }

    /**
     * Stores the argument directly in isLoading: false reopens the load-more check, and true keeps
     * it closed.
     */
    public void setLoaded(boolean isLoaded) {
        isLoading = isLoaded;
    }

    /**
     * Replaces only the list reference and sends no change notification, so rows update only after
     * the caller notifies the adapter.
     */
    public void swapItems(List<SectionEntry> sectionEntries) {
        this.sectionEntries = sectionEntries;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == VIEW_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offer_grid, parent, false);
            viewHolder = new OfferViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OfferViewHolder) {
            final SectionEntry sectionEntry = sectionEntries.get(position);
            final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
            // The cover URL is the base URL joined directly to the thumb path, with no separator
            // added.
            final String imageUrl = String.format("%s%s", sectionEntry.imageBaseUrl,
                    sectionEntry.imageThumb);
            GlideImageLoader imageLoader = new GlideImageLoader();
            imageLoader.load(AppDelegate.getCurrentActivity(), offerViewHolder.imgCover, imageUrl);
            offerViewHolder.txtTitle.setText(sectionEntry.title);
            offerViewHolder.containerOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set itemClickListener before any card is tapped, because it is called here
                    // without a null check.
                    itemClickListener.onItemClicked(sectionEntry,
                            offerViewHolder.imgCover);
                }
            });
        } else {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is a loading placeholder and maps to VIEW_PROG; onCreateViewHolder relies
        // on this to choose the holder.
        return sectionEntries.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public int getItemCount() {
        return sectionEntries.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(SectionEntry entry, ImageView imageView);
    }
}
