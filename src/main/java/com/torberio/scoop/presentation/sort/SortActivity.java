/*
 * Shows the sort options for one item type and returns the tapped one to the caller. onCreate
 * reads the current SortResult and item type id from the intent and asks SortPresenter for the
 * options. showSortItems then shows the list the presenter derives from those options and the
 * current result. A tap has the presenter build a new SortResult from the list and index, which is
 * set as RESULT_OK before the activity finishes.
 */
package com.torberio.scoop.presentation.sort;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.data.remote.model.sort.Sort;
import com.torberio.scoop.data.remote.model.sort.SortResult;
import com.torberio.scoop.databinding.ActivitySortBinding;
import com.torberio.scoop.databinding.ItemSortBinding;
import com.torberio.scoop.presenter.SortPresenter;
import com.torberio.scoop.view.SortView;

import java.util.List;

/**
 * Lists the sort options of a section. A tap returns the chosen SortResult under
 * "pref.sort.result", the key the caller passed the current one in.
 */
public class SortActivity extends BaseActivity implements SortView {

    private ActivitySortBinding binding;
    private SortPresenter presenter;
    private SortResult sortResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySortBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sortResult = (SortResult) getIntent().getSerializableExtra("pref.sort.result");
        // A missing extra falls back to a new SortResult, so the presenter never gets null here.
        if (sortResult == null) sortResult = new SortResult();

        presenter = new SortPresenter(this);
        binding.rvSort.setLayoutManager(new LinearLayoutManager(this));
        // Without an item type id, 0 is passed.
        presenter.setupSortItems(getIntent().getIntExtra("pref.sort.itemtypeid", 0));
    }

    @Override
    public void showSortItems(List<Sort> sortItems) {
        final List<Sort> sorts = presenter.checkForExistingSelectedSort(sortItems, sortResult);
        binding.rvSort.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemSortBinding item = ItemSortBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The holder keeps only the root view; onBindViewHolder binds it again each time.
                return new RecyclerView.ViewHolder(item.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemSortBinding item = ItemSortBinding.bind(holder.itemView);
                Sort sort = sorts.get(position);
                item.txtSortTitle.setText(sort.title);
                // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows lay out
                // like the checked one.
                item.imgSortIcon.setVisibility(sort.isChecked ? View.VISIBLE : View.INVISIBLE);
                // The position is read at tap time so it matches the row's current place in sorts.
                holder.itemView.setOnClickListener(v -> onSortSelected(sorts, holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return sorts.size();
            }
        });
    }

    private void onSortSelected(List<Sort> sorts, int idx) {
        Intent intent = new Intent();
        intent.putExtra("pref.sort.result", presenter.setupSortResult(sorts, idx));
        setResult(RESULT_OK, intent);
        finish();
    }
}
