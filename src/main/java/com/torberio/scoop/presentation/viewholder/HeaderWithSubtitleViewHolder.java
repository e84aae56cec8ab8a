/*
 * Holds the title and subtitle text views of a header row, bound once in the constructor so both
 * texts can be set directly.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class HeaderWithSubtitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_title)
    public TextView txtTitle;

    @BindView(R.id.txt_subtitle)
    public TextView txtSubtitle;

    public HeaderWithSubtitleViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
