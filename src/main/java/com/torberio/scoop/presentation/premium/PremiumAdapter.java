package com.torberio.scoop.presentation.premium;

import android.graphics.PorterDuff;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.presentation.adapter.GridItemAdapter;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;

import java.util.List;

/**
 * The grid of a premium section: the same rows as GridItemAdapter, with the loading row in the
 * premium gold, as the premium screens colour their progress bars.
 */
public class PremiumAdapter extends GridItemAdapter {

    public PremiumAdapter(List<Detail> details, OnItemClickListener itemClickListener) {
        super(details, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ProgressBarViewHolder) {
            ((ProgressBarViewHolder) holder).progressBar.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.gold), PorterDuff.Mode.MULTIPLY);
        }
    }
}
