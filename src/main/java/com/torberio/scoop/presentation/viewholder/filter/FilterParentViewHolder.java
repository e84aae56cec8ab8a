/*
 * Holds the views of one group header row in an expandable filter list (a label, a value text and
 * an arrow image), bound by ButterKnife in the constructor.
 */
package com.torberio.scoop.presentation.viewholder.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class FilterParentViewHolder extends GroupViewHolder {
    @BindView(R.id.txt_parent_title_label) public TextView txtParentTitleLabel;
    @BindView(R.id.txt_parent_title_value) public TextView txtParentTitleValue;
    @BindView(R.id.img_arrow) public ImageView imgArrow;

    public FilterParentViewHolder(View itemView) {
        super(itemView);
        // Bound right after super so the fields are set before the holder is used.
        ButterKnife.bind(this,itemView);
    }
}
