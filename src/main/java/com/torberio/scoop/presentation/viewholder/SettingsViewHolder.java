/*
 * Holds the two text views of one settings row so an adapter can set their text; both are looked
 * up from itemView when the holder is built.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class SettingsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_settings_name)
    public TextView txtSettingsTitle;
    @BindView(R.id.txt_settings_caption)
    public TextView txtSettingsCaption;

    public SettingsViewHolder(View itemView) {
        super(itemView);
        // Finds SettingsViewHolder_ViewBinding for this type and runs its constructor with
        // itemView as source, so both fields are set once this returns.
        ButterKnife.bind(this, itemView);
    }
}
