/*
 * Shows the user's library as grid cells with an overflow menu per item, plus indeterminate
 * progress rows where the list holds null. Each bind sets the title and badge, wires a tap that
 * records and reports the row's layout position, and wires a popup whose every menu choice reports
 * the item id and position to OnItemSelectedListener. setRestrictedOrPremiumItemLabel then decides
 * between a parental lock, a premium lock over the cover, or a plain cover. swapItem replaces all
 * data and redraws every row.
 */
package com.torberio.scoop.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.constant.Status;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.adapter.listener.OnItemClickListener;
import com.torberio.scoop.presentation.viewholder.LibraryViewHolder;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter {

    public static final int ITEM_CONTENT = 0;
    public static final int ITEM_PROGRESS = 1;

    private OnItemClickListener itemClickListener;
    private OnItemSelectedListener itemSelectedListener;
    /**
     * Null entries are progress rows; swapItem refills this same list instance.
     */
    private List<LibraryItem> libraryItems = new ArrayList<>();
    /**
     * Layout position of the last tapped cell, 0 before any tap; read through
     * getSelectedItemIndex.
     */
    private int selectedItemIndex;

    public LibraryAdapter(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == ITEM_CONTENT) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offer_grid, parent, false);
            viewHolder = new LibraryViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LibraryViewHolder) {
            final LibraryItem libraryItem = libraryItems.get(position);
            final Context context = holder.itemView.getContext();
            final LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            libraryViewHolder.ivAction.setVisibility(View.VISIBLE);
            libraryViewHolder.txtTitle.setText(libraryItem.realmGet$name());

            // Only items whose file type equals 5 show the content-type badge; recycled holders
            // need the explicit GONE.
            if (libraryItem.realmGet$fileType() == 5) {
                libraryViewHolder.imgContentType.setVisibility(View.VISIBLE);
            } else {
                libraryViewHolder.imgContentType.setVisibility(View.GONE);
            }

            libraryViewHolder.containerOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItemIndex = holder.getLayoutPosition();
                    // The position is read at click time, so it reflects moves made since this
                    // bind.
                    itemClickListener.onItemClick(holder.getLayoutPosition());
                }
            });

            libraryViewHolder.ivAction.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(context, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_collection, popup.getMenu());
                // Every item in the menu triggers the same callback, and returning false reports
                // the click as not handled to PopupMenu.
                popup.setOnMenuItemClickListener(item -> {
                    if (itemSelectedListener != null) {
                        // The id comes from the item captured at bind time, the position from the
                        // holder at selection time; without a listener the choice does nothing.
                        itemSelectedListener.onItemSelected(libraryItem.realmGet$id(),
                                libraryViewHolder.getLayoutPosition());
                    }
                    return false;
                });
                popup.show();
            });

            setRestrictedOrPremiumItemLabel(libraryViewHolder, libraryItem);
        } else if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    private void setRestrictedOrPremiumItemLabel(LibraryViewHolder libraryViewHolder,
                                                 LibraryItem libraryItem) {
        TokenManager tokenManager = TokenManager.getInstance();
        // The overlay starts visible and only the last branch hides it, so both locked cases keep
        // it.
        libraryViewHolder.viewFilter.setVisibility(View.VISIBLE);
        libraryViewHolder.frameDownload.setVisibility(View.VISIBLE);

        // Parental restriction is checked first, so a restricted buffet item shows the parental
        // icon over a placeholder rather than the premium icon.
        if (libraryItem.realmGet$isRestricted() && tokenManager.isParentalControlEnabled()) {
            libraryViewHolder.imgCover.setImageResource(R.drawable.ic_placeholder);
            libraryViewHolder.imgDownload.setImageResource(R.drawable.ic_parental_restricted);
        } else if (libraryItem.realmGet$ownedType() == Status.OwnedStatus.OWNED_ITEM_BUFFET.ordinal()
                && libraryItem.realmGet$productStatus() !=
                Status.ProductStatus.READY_FOR_READ.ordinal()) {

            // Buffet-owned items whose product status is not READY_FOR_READ still load their
            // cover, with the premium icon on top; both checks compare against enum ordinals.
            new GlideImageLoader().load(AppDelegate.getCurrentActivity(),
                    libraryViewHolder.imgCover, String.format("%s%s",
                            libraryItem.realmGet$mediaBaseUrl(),
                            libraryItem.realmGet$thumbImgUrl() != null ?
                                    libraryItem.realmGet$thumbImgUrl() : ""));
            libraryViewHolder.imgDownload.setImageResource(R.drawable.ic_premium_restricted);
        } else {
            // A null thumbnail path becomes empty, leaving the media base URL alone.
            new GlideImageLoader().load(AppDelegate.getCurrentActivity(),
                    libraryViewHolder.imgCover, String.format("%s%s",
                            libraryItem.realmGet$mediaBaseUrl(),
                            libraryItem.realmGet$thumbImgUrl() != null ?
                                    libraryItem.realmGet$thumbImgUrl() : ""));
            libraryViewHolder.viewFilter.setVisibility(View.GONE);
            libraryViewHolder.frameDownload.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (libraryItems.get(position) == null)
            return ITEM_PROGRESS;
        else
            return ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        return libraryItems.size();
    }

    public void swapItem(List<LibraryItem> items) {
        // Refills the existing list in place, so a list returned earlier by getItem sees the new
        // contents.
        if (libraryItems != null) {
            libraryItems.clear();
            libraryItems.addAll(items);
        } else {
            libraryItems = items;
        }
        // Redraws everything because old and new contents are not compared.
        notifyDataSetChanged();
    }

    public List<LibraryItem> getItem() {
        return libraryItems;
    }

    public int getSelectedItemIndex() {
        return selectedItemIndex;
    }

    /**
     * Builds a one-entry list adapter holding the remove label, inflated against the current
     * activity.
     */
    private ArrayAdapter<String> getQuickActionAdapter() {
        String[] userActionArray = new String[]{
                AppDelegate.getContext().getString(R.string.scoop_general_remove)
        };

        return new ArrayAdapter<>(AppDelegate.getCurrentActivity(),
                android.R.layout.simple_spinner_dropdown_item, userActionArray);
    }

    public interface OnItemSelectedListener {
        /**
         * itemId is the item's stored id, position its layout position when the menu item was
         * chosen.
         */
        void onItemSelected(long itemId, int position);

    }
}
