// Stand-in for the com.lapism.searchview library (not served by any registry), written for this
// project's callers: the suggestion list of widget.SearchView, built from the stored search
// history and narrowed to the entries that contain the typed text.
package com.lapism.searchview.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lapism.searchview.database.SearchHistoryTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /** Called with the row position, its title and its subtitle when a suggestion is tapped. */
    public interface OnSearchItemClickListener {
        void onSearchItemClick(int position, CharSequence title, CharSequence subtitle);
    }

    private final Context context;
    private final SearchHistoryTable historyTable;
    private final List<SearchItem> results = new ArrayList<>();
    private OnSearchItemClickListener listener;
    private CharSequence key = "";

    public SearchAdapter(Context context) {
        this.context = context;
        this.historyTable = new SearchHistoryTable(context);
        filter("");
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
        this.listener = listener;
    }

    /** Reloads the history and keeps the entries whose title contains the text, case-insensitively. */
    public void filter(CharSequence text) {
        key = text == null ? "" : text;
        String needle = key.toString().trim().toLowerCase(Locale.getDefault());
        results.clear();
        for (SearchItem item : historyTable.getAllItems()) {
            CharSequence title = item.getTitle();
            if (title == null || title.length() == 0) {
                continue;
            }
            if (needle.isEmpty() || title.toString().toLowerCase(Locale.getDefault()).contains(needle)) {
                results.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        row.setPadding(padH, padV, padH, padV);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setSingleLine(true);
        row.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_recent_history, 0, 0, 0);
        row.setCompoundDrawablePadding(padH);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchItem item = results.get(position);
        holder.text.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                SearchItem clicked = results.get(index);
                CharSequence subtitle = clicked.getSubtitle() == null ? "" : clicked.getSubtitle();
                listener.onSearchItemClick(index, clicked.getTitle(), subtitle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
