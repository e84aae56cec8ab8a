/*
 * Holds the views of one child row in an expandable filter list (a root container, a title text
 * and an icon), all filled in by ButterKnife when the holder is built.
 */
package com.torberio.scoop.presentation.viewholder.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class FilterChildViewHolder extends ChildViewHolder {
    @BindView(R.id.root_container) public RelativeLayout rootContainer;
    @BindView(R.id.txt_child_title) public TextView txtChildTitle;
    @BindView(R.id.img_child_icon) public ImageView imgChildIcon;

    public FilterChildViewHolder(View itemView) {
        super(itemView);
        // Binding right after super fills the three public fields from itemView before the holder
        // is used.
        ButterKnife.bind(this,itemView);
    }
}
