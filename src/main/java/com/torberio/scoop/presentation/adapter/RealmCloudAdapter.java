/*
 * Displays cloud items from a Realm collection as a grid of cover cards, and draws null entries as
 * loading spinners. getItemViewType picks the row kind and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder then fills a card with its title, cover image and restriction
 * overlay. A card click records its layout position and passes it to the registered listener.
 */
package com.torberio.scoop.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.local.model.CloudItem;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.manager.DownloadProgressRepository;
import com.torberio.scoop.presentation.adapter.listener.OnItemClickListener;
import com.torberio.scoop.presentation.viewholder.CloudViewHolder;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RealmCloudAdapter extends RealmRecyclerViewAdapter<CloudItem, RecyclerView.ViewHolder> {

    /** Item type */
    public static final int ITEM_CONTENT = 0, ITEM_PROGRESS = 1;
    private DownloadProgressRepository dpr;

    private OnItemClickListener itemClickListener;
    private LibraryItemManager libraryItemManager;
    /**
     * Layout position of the most recently clicked card, stored just before the listener is
     * notified.
     */
    private int selectedItemIndex;

    public RealmCloudAdapter(Context context, OrderedRealmCollection<CloudItem> data) {
        // The true flag asks the Realm adapter to follow changes in the live collection and
        // refresh its rows.
        super(context, data, true);
        libraryItemManager = new LibraryItemManager();
        dpr = DownloadProgressRepository.getInstance();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == ITEM_CONTENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offer_grid, parent, false);
            viewHolder = new CloudViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CloudViewHolder) {
            CloudViewHolder cloudViewHolder = (CloudViewHolder) holder;
            // Guards the get call below: with null or empty data nothing is bound, and the card
            // keeps whatever it showed before.
            if (getData() == null || getData().isEmpty()) return;
            final CloudItem item = getData().get(position);
            cloudViewHolder.txtTitle.setText(item.realmGet$name());

            // The cover URL is the media base URL followed by the thumb path. A null thumb path
            // becomes an empty string, so the request then uses the base URL alone.
            new GlideImageLoader().load(AppDelegate.getCurrentActivity(), cloudViewHolder.imgCover,
                    String.format("%s%s", item.realmGet$mediaBaseUrl(),
                            item.realmGet$thumbUrl() == null ? "" : item.realmGet$thumbUrl()));
            cloudViewHolder.containerOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder when the card is tapped, not from the
                    // bound position, so it matches where the card sits at that moment.
                    selectedItemIndex = holder.getLayoutPosition();
                    itemClickListener.onItemClick(holder.getLayoutPosition());
                }
            });
            setRestrictedItemLabel(cloudViewHolder, item);
        } else if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    /**
     * A restricted item shows the filter overlay, the download frame and the unverified icon. An
     * unrestricted item hides both views and clears the icon with resource 0. Each view is set on
     * both branches so a recycled holder does not keep the previous item's overlay.
     */
    private void setRestrictedItemLabel(CloudViewHolder viewHolder, CloudItem item) {
        viewHolder.viewFilter.setVisibility(item.realmGet$isRestricted() ? View.VISIBLE : View.GONE);
        viewHolder.frameDownload.setVisibility(item.realmGet$isRestricted() ? View.VISIBLE : View.GONE);
        viewHolder.imgDownload.setBackground(null);
        if (item.realmGet$isRestricted()) {
            viewHolder.imgDownload.setImageResource(R.drawable.ic_user_unverified);
        } else {
            viewHolder.imgDownload.setImageResource(0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks a loading row and yields ITEM_PROGRESS; every other element is a
        // content card. With null or empty data no get call is made.
        int viewType = ITEM_CONTENT;
        if (getData() != null && !getData().isEmpty()) {
            viewType = getData().get(position) == null ? ITEM_PROGRESS : ITEM_CONTENT;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null collection counts as zero rows.
        return getData() != null ? getData().size() : 0;
    }
}
