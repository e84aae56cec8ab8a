/*
 * Builds a header row that holds its own nested grid of section tiles. The constructor binds the
 * inner RecyclerView and fills a fixed list of sections with titles from string resources. It then
 * sets a grid layout whose column count comes from the screen width split across the sections.
 * Finally it adds a spacing decoration and the adapter.
 */
package com.torberio.scoop.presentation.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.content.Section;
import com.torberio.scoop.presentation.adapter.SectionPremiumAdapter;
import com.torberio.scoop.presentation.store.SectionAdapter;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.util.SectionType;
import com.torberio.scoop.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HeaderWithSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_section)
    public RecyclerView rvSection;

    public HeaderWithSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The list always holds exactly two entries, magazine first and book second.
        final List<Section> sections = new ArrayList<>();
        sections.add(new Section(SectionType.MAGAZINE.sectionType,
                AppDelegate.getContext().getString(R.string.section_magazine_title)));
        sections.add(new Section(SectionType.BOOK.sectionType,
                AppDelegate.getContext().getString(R.string.section_book_title)));

        final SectionAdapter sectionAdapter = new SectionPremiumAdapter(sections);

        final int sectionSize = sections.size();
        // This is integer division. On a 360 dp screen with two sections, each gets 180 dp; 361 dp
        // also gives 180 because the remainder is dropped. sectionSize cannot be zero here, since
        // two entries were just added.
        int sectionWidth = ViewUtil.getScreenWidthDp() / sectionSize;

        this.rvSection.setHasFixedSize(true);
        this.rvSection.setLayoutManager(new GridLayoutManager(AppDelegate.getContext(), getColumnCount(sectionWidth)));
        // The decoration receives the adapter's item count and the separator value read from an
        // integer resource.
        this.rvSection.addItemDecoration(new RecyclerViewDecorator(sectionAdapter.getItemCount(),
                AppDelegate.getContext().getResources().getInteger(R.integer.grid_section_separator),
                true, false));

        // Set last, after the layout manager and decoration are in place.
        this.rvSection.setAdapter(sectionAdapter);
    }

    /**
     * Delegates entirely: the column count is whatever ViewUtil returns for this width in dp.
     */
    private int getColumnCount(int sectionWidth) {
        return ViewUtil.calculateNumberOfGridColumn(sectionWidth);
    }
}
