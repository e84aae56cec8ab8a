/*
 * Extends the offer row with a content-type icon, a filter overlay, and a download frame with its
 * icon and progress text.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.torberio.scoop.R;

public class CloudViewHolder extends OfferViewHolder{

    @BindView(R.id.ivContentType)
    public ImageView imgContentType;

    @BindView(R.id.view_filter)
    public View viewFilter;

    @BindView(R.id.frame_download)
    public FrameLayout frameDownload;

    @BindView(R.id.img_download)
    public ImageView imgDownload;

    @BindView(R.id.txt_download_progress)
    public TextView txtDownloadProgress;

    /**
     * There is no bind call here because the parent constructor calls ButterKnife.bind with this
     * object. Its runtime class is CloudViewHolder, so these extra fields are filled in the same
     * call.
     */
    public CloudViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
