/*
 * Lays out a grid of Detail offers with an optional header at position 0 and loading rows
 * elsewhere, both kept as null entries in details. getItemViewType picks the row kind from the
 * entry's nullness, its position and whether a Banner was set, and onBindViewHolder fills the
 * matching holder. A tap on an offer builds a Store from the Detail and routes it to the promo
 * listener when one is set, otherwise to the plain item listener. Fields are protected, so
 * subclasses share the same list, banner and listeners.
 */
package com.torberio.scoop.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.content.Banner;
import com.torberio.scoop.data.remote.model.content.Store;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.presentation.viewholder.HeaderViewHolder;
import com.torberio.scoop.presentation.viewholder.HeaderWithSubtitleViewHolder;
import com.torberio.scoop.presentation.viewholder.OfferViewHolder;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GridItemAdapter extends RecyclerView.Adapter {

    public static final int ITEM_HEADER = 0;
    public static final int ITEM_HEADER_WITH_SUBTITLE = 1;
    public static final int ITEM_CONTENT = 2;
    public static final int ITEM_PROGRESS = 3;

    /**
     * Supplies the title and subtitle for the subtitle header; it must be set before position 0 is
     * typed, since that header is chosen only when banner is non-null.
     */
    protected Banner banner;
    /**
     * Null entries are placeholder rows; the list constructors adopt the caller's list, so
     * addItems later grows that same list.
     */
    protected List<Detail> details = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    protected OnPromoItemClickedListener itemPromoClickListener;
    /**
     * Layout position of the last tapped offer.
     */
    protected int selectedItemIndex;

    public GridItemAdapter() {
    }

    public GridItemAdapter(List<Detail> details, OnItemClickListener itemClickListener) {
        this.details = details;
        this.itemClickListener = itemClickListener;
    }

    public GridItemAdapter(List<Detail> details, OnPromoItemClickedListener itemClickListener) {
        this.details = details;
        this.itemPromoClickListener = itemClickListener;
    }

    public void setItemBanner(Banner banner) {
        this.banner = banner;
    }

    public void addItems(List<Detail> detailList) {
        if (detailList == null) return;
        // The start index is the count before adding; a null list returns early without notifying.
        int startPosition = getItemCount();
        this.details.addAll(detailList);
        notifyItemRangeInserted(startPosition, detailList.size());
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemClickListener(OnPromoItemClickedListener itemClickListener) {
        this.itemPromoClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header, parent, false);
            viewHolder = new HeaderViewHolder(itemView);
        } else if (viewType == ITEM_HEADER_WITH_SUBTITLE) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_header_inspiration, parent, false);
            viewHolder = new HeaderWithSubtitleViewHolder(itemView);
        } else if (viewType == ITEM_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offer_grid, parent, false);
            viewHolder = new OfferViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HeaderWithSubtitleViewHolder) {
            HeaderWithSubtitleViewHolder inspirationHeaderViewHolder
                    = (HeaderWithSubtitleViewHolder) holder;
            inspirationHeaderViewHolder.txtTitle.setText(banner.title);
            inspirationHeaderViewHolder.txtSubtitle.setText(banner.subtitle);
            // The subtitle hides only when null; an empty string still leaves the view visible.
            inspirationHeaderViewHolder.txtSubtitle.setVisibility(banner.subtitle == null ?
                    View.GONE : View.VISIBLE);
        } else if (holder instanceof OfferViewHolder) {

            final Detail detail = this.details.get(position);
            final OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
            // The content-type badge is never shown in this adapter, and hiding it on each bind
            // clears state left on a recycled holder.
            offerViewHolder.contentType.setVisibility(View.GONE);

            // A non-empty direct image URL wins; otherwise the media base URL is joined with the
            // high-res thumbnail, a null thumbnail counting as empty, and with neither the loader
            // receives an empty string.
            String imageUrl = null;
            if (detail.getImageUrl() != null && !detail.getImageUrl().isEmpty()) {
                imageUrl = detail.getImageUrl();
            } else if (detail.getMediaBaseUrl() != null && !detail.getMediaBaseUrl().isEmpty()) {
                imageUrl = String.format("%s%s",
                        detail.getMediaBaseUrl(),
                        detail.getThumbHighres() == null ? "" : detail.getThumbHighres());
            }

            new GlideImageLoader().load(AppDelegate.getCurrentActivity(), offerViewHolder.imgCover,
                    imageUrl != null ? imageUrl : "");
            offerViewHolder.txtTitle.setText(detail.getName());

            offerViewHolder.containerOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken from the layout position at tap time, while the promo listener below
                    // receives the position captured when the row was bound.
                    selectedItemIndex = holder.getLayoutPosition();
                    Store store = new Store();
                    store.setId(detail.getId());
                    store.title = detail.getName();
                    if (detail.getHref() != null) store.href = detail.getHref();
                    // The promo listener takes priority; the plain listener is called without a
                    // null check.
                    if (itemPromoClickListener == null)

                        itemClickListener.onItemClicked(store, offerViewHolder.imgCover);
                    else
                        itemPromoClickListener.onPromoItemClicked(store, offerViewHolder.imgCover,
                                detail, position);
                }
            });
        } else if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: a null at 0 is the subtitle header when a banner exists, else the
        // plain header; a null past 0 is a progress row; anything else is an offer. For [null, d1,
        // d2, null] with a banner this gives header with subtitle, content, content, progress.
        if (this.details.get(position) == null && position == 0 && banner != null)
            return ITEM_HEADER_WITH_SUBTITLE;

        if (this.details.get(position) == null && position == 0)
            return ITEM_HEADER;

        if (this.details.get(position) == null && position > 0)
            return ITEM_PROGRESS;

        return ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        return this.details.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(Store store, ImageView image);
    }

    public interface OnPromoItemClickedListener {
        /**
         * startIndex receives the adapter position captured at bind time.
         */
        void onPromoItemClicked(Store store, ImageView image, Detail detail, int startIndex);
    }

    /**
     * Clears without notifying, so the view keeps showing the old rows until a notification
     * arrives.
     */
    public void resetAdapter() {
        details.clear();
    }

    /**
     * Returns the live list backing the adapter.
     */
    public List<Detail> getItem() {
        return details;
    }
}
