/*
 * Holds the title text view of one section tile, bound when the holder is created so its title can
 * be set without searching the view tree.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SectionViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.txt_title)
    public TextView txtTitle;

    public SectionViewHolder(@NonNull final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
