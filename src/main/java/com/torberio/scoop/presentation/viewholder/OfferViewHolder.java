/*
 * Base holder for offer rows. It binds the container, cover image and title, plus a content-type
 * icon that may be absent from the layout. Subclasses rely on this constructor to run the bind,
 * which also fills their own annotated fields.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class OfferViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container_offer)
    public ConstraintLayout containerOffer;

    @BindView(R.id.listMode)
    public ImageView imgCover;

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    /**
     * Nullable because the layout may not contain this view, so check it before use.
     */
    @BindView(R.id.ivContentType)
    public @Nullable ImageView contentType;

    public OfferViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
