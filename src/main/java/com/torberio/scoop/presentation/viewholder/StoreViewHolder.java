/*
 * Holds one section row: a title layout with two text views, and a content layout that wraps a
 * nested RecyclerView. All five views are bound from itemView in the constructor.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class StoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_title)
    public RelativeLayout layoutTitle;
    @BindView(R.id.txt_title)
    public TextView txtTitle;
    @BindView(R.id.txt_more)
    public TextView txtMore;
    /**
     * A list inside the row; no adapter or layout manager is set here, so the code that binds the
     * row supplies both.
     */
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;

    public StoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
