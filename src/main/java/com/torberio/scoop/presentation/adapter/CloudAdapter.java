/*
 * Shows a grid of cloud items with a download overlay on each cell, plus indeterminate progress
 * rows wherever the list holds null. Binding reads each item's download status and message from
 * LibraryItemManager and picks the overlay and its icon. It loads the cover unless parental
 * control hides it, then registers a listener with the shared DownloadProgressRepository. Those
 * listeners only ask for matching rows to redraw, and the redraw rebinds through the same path, so
 * the status shown comes from the store rather than from callback arguments. Taps report only the
 * row's layout position to the OnItemClickListener.
 */
package com.torberio.scoop.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.constant.Status;
import com.torberio.scoop.data.local.model.CloudItem;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.listener.DownloaderListener;
import com.torberio.scoop.manager.DownloadProgressRepository;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.adapter.listener.OnItemClickListener;
import com.torberio.scoop.presentation.viewholder.CloudViewHolder;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CloudAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; a null entry in cloudItems maps to
     * ITEM_PROGRESS.
     */
    public static final int ITEM_CONTENT = 0;
    public static final int ITEM_PROGRESS = 1;

    /**
     * Backing rows; null entries stand for loading rows and are skipped by notifyDownloadRow.
     */
    private List<CloudItem> cloudItems;

    private OnItemClickListener itemClickListener;
    /**
     * Shared repository from getInstance, queried and subscribed per item id converted to a
     * string.
     */
    private DownloadProgressRepository dpr;

    //to avoid multiple listener from attached to one download id
    private ArrayList<String> arrayList;
    /**
     * Source of each item's download status and message, queried on every bind.
     */
    private LibraryItemManager libraryItemManager = new LibraryItemManager();

    public CloudAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        arrayList = new ArrayList<>();
        cloudItems = new ArrayList<>();
        dpr = DownloadProgressRepository.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == ITEM_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offer_grid, parent, false);
            viewHolder = new CloudViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CloudViewHolder) {
            final CloudViewHolder cloudViewHolder = (CloudViewHolder) holder;
            CloudItem cloudItem = cloudItems.get(position);

            // Only items whose type id equals 5 show the content-type badge; the badge is reset to
            // GONE otherwise because holders are recycled.
            if (cloudItem.realmGet$itemTypeId() == 5) {
                cloudViewHolder.imgContentType.setVisibility(View.VISIBLE);
            } else {
                cloudViewHolder.imgContentType.setVisibility(View.GONE);
            }

            cloudViewHolder.txtTitle.setText(cloudItem.realmGet$name());
            // Reads the layout position at click time, so the index stays right after rows were
            // inserted or removed since this bind.
            cloudViewHolder.containerOffer.setOnClickListener(view
                    -> itemClickListener.onItemClick(holder.getLayoutPosition()));
            setItemLabel(cloudViewHolder, cloudItem, position);
        } else if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    private void setItemLabel(CloudViewHolder cloudViewHolder, CloudItem cloudItem, final int position) {
        // The status is compared against Status.DownloadStatus ordinals, so the stored integer
        // must follow that enum's order.
        int downloadStatus = libraryItemManager.getDownloadStatus(cloudItem.realmGet$itemId());
        cloudViewHolder.txtDownloadProgress.setText(libraryItemManager.getDownloadMessage(cloudItem.realmGet$itemId()));

        if (downloadStatus == Status.DownloadStatus.COMPLETED.ordinal()) {
            cloudViewHolder.viewFilter.setVisibility(View.GONE);
            cloudViewHolder.frameDownload.setVisibility(View.GONE);
            cloudViewHolder.txtDownloadProgress.setVisibility(View.GONE);
        } else {
            cloudViewHolder.viewFilter.setVisibility(View.VISIBLE);
            cloudViewHolder.frameDownload.setVisibility(View.VISIBLE);
            cloudViewHolder.txtDownloadProgress.setVisibility(View.VISIBLE);

            // The stop icon needs both a DOWNLOADING status and a live manager in the repository;
            // a stored DOWNLOADING status without a manager shows the plain download icon.
            if (downloadStatus == Status.DownloadStatus.DOWNLOADING.ordinal()
                    && dpr.hasDownloadManager(String.valueOf(cloudItem.realmGet$itemId()))) {
                cloudViewHolder.imgDownload.setImageResource(R.drawable.ic_stop_download);
            } else {
                cloudViewHolder.imgDownload.setImageResource(R.drawable.ic_download);
            }
        }

        // Restriction applies only when the item is flagged and parental control is on; either one
        // alone leaves the cover loading normally.
        boolean isRestricted = cloudItem.realmGet$isRestricted() &&
                TokenManager.getInstance().isParentalControlEnabled();
        if (!isRestricted) {

            // A null thumbnail becomes an empty suffix, so the loader gets just the base URL; a
            // base of "m/" and a thumb of "a.jpg" give "m/a.jpg".
            String url = String.format("%s%s", cloudItem.realmGet$mediaBaseUrl(),
                    cloudItem.realmGet$thumbUrl() == null ? "" :
                            cloudItem.realmGet$thumbUrl());
            new GlideImageLoader().load(AppDelegate.getCurrentActivity(),
                    cloudViewHolder.imgCover, url);

        } else {
            // Forces the overlay visible even for a completed download, so a restricted item shows
            // the lock icon over a placeholder.
            cloudViewHolder.viewFilter.setVisibility(View.VISIBLE);
            cloudViewHolder.frameDownload.setVisibility(View.VISIBLE);
            cloudViewHolder.imgCover.setImageResource(R.drawable.ic_placeholder);
            cloudViewHolder.imgDownload.setImageResource(R.drawable.ic_parental_restricted);
        }

        // Runs on every bind; the guard inside keeps one download id from receiving more than one
        // listener.
        attachDownloadListener(cloudItem, position);
    }

    private void attachDownloadListener(CloudItem cloudItem, final int position) {
        final String downloadId = String.valueOf(cloudItem.realmGet$itemId());
        // Attaches only for ids that currently have a manager and are not yet in arrayList; the id
        // is recorded right after attaching, so rebinds triggered by this listener's own
        // notifications skip the block.
        if (dpr.hasDownloadManager(downloadId) && !arrayList.contains(downloadId)) {
            dpr.attachListener(downloadId, new DownloaderListener() {
                @Override
                public void onDownloadStart(String identifier) {
                    // The row is looked up by download id at callback time. Each callback just
                    // redraws that row, and setItemLabel then rereads the status from the store.
                    notifyDownloadRow(downloadId);
                }

                @Override
                public void onDownloadProgress(String identifier, int progress, Status.DownloadStatus status) {
                    notifyDownloadRow(downloadId);
                }

                @Override
                public void onDownloadComplete(String identifier, boolean isFileComplete) {
                    notifyDownloadRow(downloadId);
                    // Dropping the id lets a later bind attach a fresh listener if the repository
                    // still holds a manager for it.
                    arrayList.remove(identifier);
                }

                @Override
                public void onDownloadPause(String identifier) {
                    notifyDownloadRow(downloadId);
                }
            });
            arrayList.add(downloadId);
        }
    }

    /**
     * Linear scan that notifies every row whose item id matches, so repeated entries of one item
     * all refresh; null progress rows are skipped.
     */
    private void notifyDownloadRow(String downloadId) {
        for (int i = 0; i < cloudItems.size(); i++) {
            CloudItem item = cloudItems.get(i);
            if (item != null && downloadId.equals(String.valueOf(item.realmGet$itemId()))) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (cloudItems.get(position) == null)
            return ITEM_PROGRESS;

        return ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        return cloudItems.size();
    }

    /**
     * Appends without any notify call, so RecyclerView learns of the new row only through a later
     * notification.
     */
    public void addData(CloudItem item) {
        cloudItems.add(item);
    }

    public void addAllData(List<CloudItem> items) {
        // The start index is the old size: with 10 rows and 5 new items, positions 10 to 14 are
        // reported as inserted.
        int startPosition = cloudItems.size();
        cloudItems.addAll(items);
        notifyItemRangeInserted(startPosition, items.size());
    }

    public void removeData(CloudItem item) {
        // Removes the first equal entry, then reports the position equal to the new size, which is
        // the index the last row held before removal; removing a trailing null row from 11 rows
        // reports position 10.
        cloudItems.remove(item);
        notifyItemRemoved(cloudItems.size());
    }

    public void clearData() {
        cloudItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it bypass adapter notifications.
     */
    public List<CloudItem> getData() {
        return cloudItems;
    }

}
