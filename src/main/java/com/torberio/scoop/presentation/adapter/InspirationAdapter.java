/*
 * Binds a list of Store entries into offer grid cells, each showing a cover loaded from the
 * store's image URL and its title, and forwards taps with the cover view to a single listener.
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
import com.torberio.scoop.data.remote.model.content.Store;
import com.torberio.scoop.presentation.viewholder.OfferViewHolder;
import com.torberio.scoop.util.image.GlideImageLoader;

import java.util.List;

public class InspirationAdapter extends RecyclerView.Adapter<OfferViewHolder> {

    /**
     * Held by reference from the constructor and never copied; the adapter sends no notifications
     * of its own, so changes appear only after an outside notify.
     */
    public List<Store> items;
    public OnItemClickListener itemClickListener;

    public InspirationAdapter(List<Store> listOfOffer) {
        items = listOfOffer;
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer_grid, parent, false);
        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final OfferViewHolder holder, int position) {
        final Store item = items.get(position);
        new GlideImageLoader().load(AppDelegate.getCurrentActivity(),
                                    holder.imgCover,
                                    item.getImgUrl());
        holder.txtTitle.setText(item.title);

        holder.containerOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Store captured at bind time together with this holder's cover view.
                itemClickListener.onItemClicked(item, holder.imgCover);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(Store store, ImageView image);
    }
}
