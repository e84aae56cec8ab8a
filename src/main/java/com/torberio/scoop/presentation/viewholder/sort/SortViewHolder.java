/*
 * Holds one row of a plain RecyclerView sort list, exposing its container, title and icon views as
 * public fields that ButterKnife fills when the holder is created.
 */
package com.torberio.scoop.presentation.viewholder.sort;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SortViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.root_container) public RelativeLayout rootContainer;
    @BindView(R.id.txt_sort_title) public TextView txtSortTitle;
    @BindView(R.id.img_sort_icon) public ImageView imgSortIcon;

    public SortViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
