/*
 * Wraps a header row whose only bound element is the header layout, found by id when the holder is
 * created.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.layout_header)
    public View header;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
