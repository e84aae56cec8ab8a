/*
 * Wraps a row whose only bound element is a ProgressBar, found by id when the holder is created.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class ProgressBarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.shimmer_tv_validate_payment)
    public ProgressBar progressBar;
    public ProgressBarViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
