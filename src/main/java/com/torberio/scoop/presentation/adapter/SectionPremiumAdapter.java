/*
 * Reuses SectionAdapter for premium section groups and changes only the row layout and the screen
 * a tap opens. Tapping a group starts SectionActivity from the current activity, passing the
 * group's id, its name and a premium flag set to true.
 */
package com.torberio.scoop.presentation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.remote.model.content.Section;
import com.torberio.scoop.presentation.section.SectionActivity;
import com.torberio.scoop.presentation.store.SectionAdapter;
import com.torberio.scoop.presentation.viewholder.SectionViewHolder;

import java.util.List;

public class SectionPremiumAdapter extends SectionAdapter {

    public SectionPremiumAdapter(List<Section> sectionGroups) {
        super(sectionGroups);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context from AppDelegate instead of the parent's. The parent supplies
        // only layout parameters and is not attached.
        View view = LayoutInflater.from(AppDelegate.getContext())
                .inflate(R.layout.item_section_gold, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    protected void startIntentToSectionActivity(Section sectionGroup) {
        Intent intent = new Intent(AppDelegate.getCurrentActivity(), SectionActivity.class);
        intent.putExtra("pref.store.sectiongroup.itemtype", sectionGroup.id);
        intent.putExtra("pref.store.sectiongroup.title", sectionGroup.name);
        intent.putExtra("pref.store.sectiongroup.isPremium", true);
        AppDelegate.getCurrentActivity().startActivity(intent);
    }
}
