/*
 * Extends the offer row for library items with a filter overlay, a download frame and icon, an
 * action icon and a content-type icon.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torberio.scoop.R;

public class LibraryViewHolder extends OfferViewHolder{

    @BindView(R.id.view_filter)
    public View viewFilter;

    @BindView(R.id.frame_download)
    public FrameLayout frameDownload;

    @BindView(R.id.img_download)
    public ImageView imgDownload;

    @BindView(R.id.iv_action)
    public ImageView ivAction;

    @BindView(R.id.ivContentType)
    public ImageView imgContentType;

    /**
     * These fields are bound in the parent constructor, which binds against this object's runtime
     * class.
     */
    public LibraryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
