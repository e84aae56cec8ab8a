/*
 * Shows one introduction page: a title, a subtitle and three layered images whose drawables come
 * from a resource array chosen by the page position in the fragment's arguments. Arguments are
 * read in onCreate, before onCreateView uses them to fill the bound views. The root view is tagged
 * with the position for the activity's page transformer, and the typed array is held until
 * onDestroy recycles it.
 */
package com.torberio.scoop.presentation.introduction;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;

public class IntroductionFragment extends Fragment {

    @BindView(R.id.img_layer_1)
    ImageView imgLayer1;

    @BindView(R.id.img_layer_2)
    ImageView imgLayer2;

    @BindView(R.id.img_layer_3)
    ImageView imgLayer3;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_subtitle)
    TextView txtSubtitle;

    private String title;

    private String subtitle;

    private int position;

    private TypedArray images;

    /**
     * The bundle is expected to hold the "title", "subtitle" and "position" keys that
     * getBundleFromPagerAdapter reads.
     */
    public static IntroductionFragment newInstance(Bundle bundle) {
        IntroductionFragment fragment = new IntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getBundleFromPagerAdapter() {
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        subtitle = bundle.getString("subtitle");
        position = bundle.getInt("position");
        // Positions 0 to 3 each select their own image array, and any other value leaves images
        // unset.
        if (position == 0) {
            images = getResources().obtainTypedArray(R.array.scoop_introduction_page_1_images);
        } else if (position == 1) {
            images = getResources().obtainTypedArray(R.array.scoop_introduction_page_2_images);
        } else if (position == 2) {
            images = getResources().obtainTypedArray(R.array.scoop_introduction_page_3_images);
        } else if (position == 3) {
            images = getResources().obtainTypedArray(R.array.scoop_introduction_page_4_images);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getBundleFromPagerAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_introduction, container, false);
        ButterKnife.bind(this, view);

        txtTitle.setText(title);
        txtSubtitle.setText(subtitle);
        // Array entries 0, 1 and 2 map to layers 1, 2 and 3, so each array needs at least three
        // drawables.
        imgLayer1.setImageDrawable(images.getDrawable(0));
        imgLayer2.setImageDrawable(images.getDrawable(1));
        imgLayer3.setImageDrawable(images.getDrawable(2));
        // The page transformer casts this tag to Integer to pick the page's animation.
        view.setTag(position);

        return view;
    }

    @Override
    public void onDestroy() {
        if (images != null) {
            // recycle hands the TypedArray back to the resources, and setting the field to null
            // stops it from being used again afterwards.
            images.recycle();
            images = null;
        }
        super.onDestroy();
    }
}
