/*
 * Supplies a fixed set of four introduction pages, each an IntroductionFragment built from a
 * Bundle holding that page's title, subtitle and index.
 */
package com.torberio.scoop.presentation.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.presentation.introduction.IntroductionFragment;

public class IntroductionPageAdapter extends FragmentPagerAdapter {

    /**
     * Both string arrays need at least this many entries, or getSlideFragment throws
     * ArrayIndexOutOfBoundsException for the later pages.
     */
    public static final int PAGE_COUNT = 4;
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUBTITLE = "subtitle";
    public static final String KEY_POSITION = "position";


    /**
     * Resources are read through the application context obtained when the adapter is created.
     */
    private Context context = AppDelegate.getContext();

    public IntroductionPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private Fragment getSlideFragment(int position) {
        // Title and subtitle share the page index, so the two arrays must list their pages in the
        // same order.
        String title = context.getResources().getStringArray(R.array.scoop_introduction_titles_text)[position];
        String subtitle = context.getResources().getStringArray(R.array.scoop_introduction_subtitles_text)[position];
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SUBTITLE, subtitle);
        bundle.putInt(KEY_POSITION, position);
        return IntroductionFragment.newInstance(bundle);
    }

    @Override
    public Fragment getItem(int position) {
        return getSlideFragment(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
