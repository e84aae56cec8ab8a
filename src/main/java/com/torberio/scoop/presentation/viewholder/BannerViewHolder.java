/*
 * Holds the card and image view of one banner row of a RecyclerView. Both are looked up once when
 * the holder is built, so later binding code can use them without searching the view tree again.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_banner)
    public CardView cardBanner;

    @BindView(R.id.linearLayout)
    public ImageView imgBanner;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
